package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

/** Hero swipes: a fling moves to the next or previous item and stops the auto advance. */
public final class HeroGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final HeroViewHolder holder;
    public final CarouselState state;

    public HeroGestureListener(HeroViewHolder holder, CarouselState state) {
        this.holder = holder;
        this.state = state;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (Math.abs(velocityX) <= Math.abs(velocityY)) return false;
        state.autoAdvance = false;
        holder.advanceBy(velocityX < 0 ? 1 : -1);
        return true;
    }
}
