/*
 * The player's episodes panel: one row per episode (image, code, title), the current one marked;
 * a tap hands the episode to the EpisodeSelectListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.animora.anm.R;

import java.util.List;

/**
 * Uses the episodes list and currentId as passed, without copying; later list changes show only
 * after a notify call on the adapter.
 */
public final class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.Holder> {
    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View view) {
            super(view);
        }
    }

    /**
     * A raw List whose elements must be Episode objects, since onBindViewHolder casts each one.
     */
    public final List episodes;
    public final String currentId;
    public final EpisodeSelectListener listener;

    public EpisodeAdapter(List episodes, String currentId, EpisodeSelectListener listener) {
        this.episodes = episodes;
        this.currentId = currentId;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets RecyclerView add the row itself while still using the parent's
        // layout params.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player_episode, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Episode episode = (Episode) episodes.get(position);
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.episode_code)).setText(episode.getLabel());
        ((TextView) v.findViewById(R.id.episode_title)).setText(episode.getTitle());
        AccessCheck.loadImage((ImageView) v.findViewById(R.id.episode_image), episode.stillUrl);
        // setSelected runs on every bind, so a recycled row loses the mark when its new episode is
        // not the current one.
        v.setSelected(episode.id.equals(currentId));
        // The listener is reset on each bind and captures this position's episode, so a recycled
        // row never acts on a stale episode.
        v.setOnClickListener(view -> listener.onSelected(episode));
    }
}
