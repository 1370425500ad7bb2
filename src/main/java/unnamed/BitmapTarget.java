/*
 * Holds a Glide-loaded frame bitmap and, when it arrives, posts itself to a Handler as message 1
 * at a fixed time. Clearing the load drops the bitmap reference, as Glide requires once a resource
 * is released.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BitmapTarget extends CustomTarget {
    public final long scheduledTime;
    public Bitmap bitmap;
    public final int frameIndex;

    public final Handler handler;

    public BitmapTarget(Handler handler, int frameIndex, long scheduledTime) {
        this.handler = handler;
        this.frameIndex = frameIndex;
        this.scheduledTime = scheduledTime;
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        this.bitmap = (Bitmap) resource;
        Handler handler = this.handler;
        // sendMessageAtTime uses the uptimeMillis time base, so scheduledTime must be on that
        // clock. The target is the message object, so the handler can read bitmap and frameIndex
        // from it.
        handler.sendMessageAtTime(handler.obtainMessage(1, this), this.scheduledTime);
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        this.bitmap = null;
    }
}
