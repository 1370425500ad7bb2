package unnamed;

import android.view.View;

/** Hero runnables: 0 next item, 1 image back to full opacity, 2 logo failed so the title shows. */
public final class HeroTask implements Runnable {
    public final HeroViewHolder holder;
    public final int kind;

    public HeroTask(HeroViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                holder.advanceBy(1);
                return;
            case 1:
                holder.imageView.animate().alpha(1f).setDuration(220).start();
                return;
            default:
                holder.logoView.setVisibility(View.GONE);
                holder.titleView.setVisibility(View.VISIBLE);
        }
    }
}
