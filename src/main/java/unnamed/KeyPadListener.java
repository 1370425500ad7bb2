/*
 * Edits the search activity's shared query buffer by key kind, then mirrors the buffer into the
 * query view and schedules a search; voice kinds 0 and 1 return first, without touching the buffer
 * or scheduling.
 */
package unnamed;

import android.view.View;

import com.braravio.app.ui.SearchActivity;

/** Search keys: 0/1 voice search (TV key / phone field icon), 2 space, 3 backspace, 4 clear. */
public final class KeyPadListener implements View.OnClickListener {
    public final SearchActivity activity;
    public final int kind;

    public KeyPadListener(SearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        StringBuilder buffer = activity.queryBuffer;
        switch (kind) {
            case 0:
            case 1:
                activity.startVoiceSearch();
                return;
            case 2:
                buffer.append(' ');
                break;
            case 3:
                // Backspace on an empty query leaves the buffer unchanged but still refreshes the
                // view and reschedules the search.
                if (buffer.length() > 0) buffer.setLength(buffer.length() - 1);
                break;
            default:
                buffer.setLength(0);
                break;
        }
        activity.queryView.setText(buffer);
        activity.scheduleSearch();
    }
}
