/*
 * Adapts four kinds of value to Glide's Resource interface, and kind decides how each method
 * treats value: 0 is an AnimatedImageDrawable, 1 a byte array, 2 a File, and any other number a
 * Bitmap. getSize and recycle branch the same way, and only the animated drawable needs cleanup on
 * recycle.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

import java.io.File;

public final class ResourceWrapper implements Resource {
    public final int kind;
    public final Object value;

    /**
     * This constructor does no null check, and kind must match the value's type, or the casts in
     * get, getSize and recycle throw ClassCastException.
     */
    public ResourceWrapper(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public ResourceWrapper(byte[] bytes) {
        this.kind = 1;
        Preconditions.checkNotNull(bytes, "Argument must not be null");
        this.value = bytes;
    }

    public ResourceWrapper(File file) {
        this.kind = 2;
        Preconditions.checkNotNull(file, "Argument must not be null");
        this.value = file;
    }

    @Override
    public final Class getResourceClass() {
        switch (this.kind) {
            case 0:
                return Drawable.class;
            case 1:
                return byte[].class;
            case 2:
                // Returns the file's runtime class rather than the literal File.class.
                return ((File) this.value).getClass();
            default:
                return Bitmap.class;
        }
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return (AnimatedImageDrawable) this.value;
            case 1:
                return (byte[]) this.value;
            case 2:
                return (File) this.value;
            default:
                return (Bitmap) this.value;
        }
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                // Assumes 4-byte ARGB_8888 pixels and doubles the result: a 100×50 drawable counts
                // as 4 × 50 × 100 × 2 = 40,000 bytes.
                return Util.getBytesPerPixel(Bitmap.Config.ARGB_8888) * ((AnimatedImageDrawable) this.value).getIntrinsicHeight() * ((AnimatedImageDrawable) this.value).getIntrinsicWidth() * 2;
            case 1:
                return ((byte[]) this.value).length;
            case 2:
                // A file counts as size 1 whatever its length.
                return 1;
            default:
                return Util.getBitmapByteSize((Bitmap) this.value);
        }
    }

    private final void clear() {
    }

    private final void reset() {
    }

    private final void dispose() {
    }

    @Override
    public final void recycle() {
        // Stopping the drawable and dropping its callbacks ends the animation; the other kinds
        // have nothing released here.
        switch (this.kind) {
            case 0:
                ((AnimatedImageDrawable) this.value).stop();
                ((AnimatedImageDrawable) this.value).clearAnimationCallbacks();
                return;
            default:
                return;
        }
    }
}
