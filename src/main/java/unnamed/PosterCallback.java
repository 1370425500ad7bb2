/*
 * A Glide request listener that runs the same fallback runnable whether the image loads or fails,
 * so the caller's follow-up happens once the load settles either way. Both callbacks return false,
 * so Glide still carries out its usual handling of the target after the runnable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** Details poster load: runs the fallback when the image is ready or has failed. */
public final class PosterCallback implements RequestListener<Drawable> {
    public final Runnable fallback;
    public final int kind;

    public PosterCallback(Runnable fallback, int kind) {
        this.fallback = fallback;
        this.kind = kind;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        fallback.run();
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        fallback.run();
        return false;
    }
}
