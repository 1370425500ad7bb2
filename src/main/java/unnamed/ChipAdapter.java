/*
 * Binds a list of strings as selectable chip views. setItems replaces the list and the selection,
 * and a tap records the new selection, redraws every chip and then tells the listener the tapped
 * position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.animora.anm.R;

import java.util.ArrayList;
import java.util.List;

/** Horizontal strip of text chips (seasons, genres, filters, recent searches); one may be selected. */
public final class ChipAdapter extends RecyclerView.Adapter<ItemHolder> {
    public final OnChipSelectedListener listener;
    public List<String> items = new ArrayList<>();
    /**
     * -1 means no chip is selected.
     */
    public int selectedIndex = -1;

    public ChipAdapter(OnChipSelectedListener listener) {
        this.listener = listener;
    }

    public final void setItems(int selected, List<String> list) {
        this.selectedIndex = selected;
        // Copies the list, so later changes by the caller do not alter the chips.
        this.items = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chip, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        TextView chip = (TextView) holder.itemView;
        chip.setText(items.get(position));
        chip.setSelected(position == selectedIndex);
        chip.setOnClickListener(v -> {
            // Reads the position at tap time, since the holder may have been rebound or moved;
            // NO_POSITION during a pending update makes the tap do nothing.
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            selectedIndex = pos;
            notifyDataSetChanged();
            listener.onChipSelected(pos);
        });
    }
}
