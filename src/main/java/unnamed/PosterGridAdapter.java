/*
 * RecyclerView adapter that binds MediaTitle entries to inflated poster cards. setItems copies the
 * given list and triggers a full rebind. onBindViewHolder sizes the card when itemWidth is
 * positive, fills the title and subtitle, loads the poster and sets a click that opens the details
 * screen with the poster view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.animora.anm.R;
import com.braravio.app.ui.DetailsActivity;

import java.util.ArrayList;

/** Poster cards of MediaTitle items (catalog, search, my list, related row); a tap opens the details. */
public final class PosterGridAdapter extends RecyclerView.Adapter<ItemHolder> {
    /**
     * A value of 0 or less keeps the sizes from the layout XML; see onBindViewHolder.
     */
    public int itemWidth;
    public boolean catalogMode;
    public ArrayList items = new ArrayList();

    public PosterGridAdapter(int itemWidth, boolean catalogMode) {
        this.itemWidth = itemWidth;
        this.catalogMode = catalogMode;
    }

    public final void setItems(ArrayList list) {
        // Copied, so later changes to the caller's list do not reach the adapter until the next
        // setItems.
        this.items = new ArrayList(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poster, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        MediaTitle title = (MediaTitle) items.get(position);
        View card = holder.itemView;
        ImageView poster = card.findViewById(R.id.poster_image);
        if (itemWidth > 0) {
            ViewGroup.LayoutParams params = card.getLayoutParams();
            params.width = itemWidth;
            card.setLayoutParams(params);
            // Gives a 2:3 poster through integer arithmetic: a width of 200 gives a height of 300,
            // and 201 gives 603 / 2 = 301.
            poster.getLayoutParams().height = itemWidth * 3 / 2;
        }
        ((TextView) card.findViewById(R.id.poster_title)).setText(title.title);
        ((TextView) card.findViewById(R.id.poster_subtitle)).setText(title.getSubtitle());
        AccessCheck.loadImage(poster, title.posterUrl);
        card.setContentDescription(title.title);
        // Each bind captures this position's title and poster view, so a recycled card opens the
        // item it currently shows.
        card.setOnClickListener(v -> DetailsActivity.start(v.getContext(), title, poster));
    }
}
