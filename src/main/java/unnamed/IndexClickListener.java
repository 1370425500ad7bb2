/*
 * Click handler for one hero dot: on click it asks the HeroViewHolder to show the item at the
 * stored index, passing true as the second argument.
 */
package unnamed;

import android.view.View;

/** A hero dot: shows its item. */
public final class IndexClickListener implements View.OnClickListener {
    public final int index;
    public final int kind;
    public final HeroViewHolder holder;

    public IndexClickListener(int index, int kind, HeroViewHolder holder) {
        this.index = index;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.showItem(index, true);
    }
}
