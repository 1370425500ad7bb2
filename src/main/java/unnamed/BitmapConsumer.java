/*
 * Callback that receives a decoded Bitmap together with the Glide BitmapPool.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public interface BitmapConsumer {
    void deliverBitmap(BitmapPool pool, Bitmap bitmap);
}
