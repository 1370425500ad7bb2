/*
 * A category chip picked on the channels screen (kind 1): 0 is "Todos", n the n-th category.
 */
package unnamed;

import com.braravio.app.ui.ChannelsActivity;

public final class ChipSelectListener implements OnChipSelectedListener {
    public final ChannelsActivity activity;
    public final int kind;

    public ChipSelectListener(ChannelsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChipSelected(int index) {
        activity.selectedGroup = index;
        activity.rebuildRows(true);
    }
}
