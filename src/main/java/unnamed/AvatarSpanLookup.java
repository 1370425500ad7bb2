/*
 * Category headers of the avatar grid take the whole row; avatars take one column.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import com.braravio.app.ui.AvatarsActivity;

public final class AvatarSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final AvatarsActivity activity;
    public final int columns;

    public AvatarSpanLookup(AvatarsActivity activity, int columns) {
        this.activity = activity;
        this.columns = columns;
    }

    @Override
    public final int getSpanSize(int position) {
        return ((AvatarItem) this.activity.avatars.get(position)).avatarId == null ? this.columns : 1;
    }
}
