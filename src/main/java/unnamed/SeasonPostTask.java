/*
 * Runnable posted after layout, by kind: 3 scrolls the player's episodes list to a row and
 * focuses it; 1 focuses chip n of the details seasons strip; 0 is the audio-focus change of
 * AudioFocusListener.
 */
package unnamed;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.animora.anm.R;

public final class SeasonPostTask implements Runnable {
    public final int value;
    public final int kind;
    public final Object target;

    public SeasonPostTask(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        RecyclerView list;
        switch (kind) {
            case 1:
                list = ((Activity) target).findViewById(R.id.details_seasons);
                break;
            case 3:
                list = (RecyclerView) target;
                list.scrollToPosition(value);
                break;
            default:
                return;
        }
        if (list == null) return;
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(value);
        if (holder != null) holder.itemView.requestFocus();
    }
}
