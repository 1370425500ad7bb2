/*
 * Forwards a child drawable's invalidate, schedule and unschedule requests to the owning
 * drawable. It acts on the owner itself rather than on the child, so a child's redraw or
 * animation step repaints and schedules through the container.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableCallbackAdapter implements Drawable.Callback {

    public final Drawable owner;

    public DrawableCallbackAdapter(Drawable owner) {
        this.owner = owner;
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        this.owner.invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        this.owner.scheduleSelf(runnable, when);
    }

    @Override
    public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        this.owner.unscheduleSelf(runnable);
    }

}
