/*
 * The horizontal list of channel cards inside one row of the channels grid.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.animora.anm.R;
import com.braravio.app.ui.ChannelsActivity;

import java.util.List;

/**
 * The item count is read live from the list passed in, so changes to that list show only after the
 * adapter is notified.
 */
public final class ChannelRowAdapter extends RecyclerView.Adapter<ItemHolder> {
    public final ChannelsActivity activity;
    public final List<Channel> channels;
    /**
     * Only forwarded to bindChannelCard; the adapter reads it nowhere else.
     */
    public final boolean recentRow;

    public ChannelRowAdapter(ChannelsActivity activity, List<Channel> channels, boolean recentRow) {
        this.activity = activity;
        this.channels = channels;
        this.recentRow = recentRow;
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching, because RecyclerView adds the view itself.
        return new SimpleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // Each card is bound with the whole row list and the recentRow flag, plus a fixed 0
        // argument.
        ChannelsActivity.bindChannelCard(activity, holder.itemView, channels.get(position), 0, channels, recentRow);
    }
}
