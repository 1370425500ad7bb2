/*
 * Shared UI helpers: device type (TV / large screen), dp conversion, toasts and image loading.
 * Also called UiUtil, of0 and Util at some call sites.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

public final class AccessCheck {
    private AccessCheck() {
    }

    public static boolean isTv(Context context) {
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK;
        if (mode == Configuration.UI_MODE_TYPE_TELEVISION) return true;
        PackageManager pm = context.getPackageManager();
        return pm.hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }

    public static int checkNonNegative(String name, int value) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    public static boolean hidesAds(Context context) {
        return isTv(context);
    }

    public static boolean isTelevision(Context context) {
        return isTv(context);
    }

    public static boolean isOnline(Context context) {
        return isTv(context);
    }

    public static boolean isTablet(Context context) {
        return isTv(context) || context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static int hashLong(long value) {
        return Long.hashCode(value);
    }

    public static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    public static int dpToPx(Context context, int value) {
        return dp(context, value);
    }

    public static void showToast(Context context, String message) {
        if (message == null || message.isEmpty()) return;
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    public static void loadImage(ImageView view, String url) {
        if (url == null || url.isEmpty()) {
            Glide.with(view).clear(view);
            view.setImageDrawable(null);
            return;
        }
        Glide.with(view).load(url).into(view);
    }

    /** Loads url into view; onFailure runs on the main thread when the load fails. */
    public static void loadImage(ImageView view, String url, Runnable onFailure) {
        Glide.with(view).load(url).listener(new com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable>() {
            @Override
            public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model,
                                        com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable> target, boolean first) {
                onFailure.run();
                return false;
            }

            @Override
            public boolean onResourceReady(android.graphics.drawable.Drawable resource, Object model,
                                           com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable> target,
                                           com.bumptech.glide.load.DataSource source, boolean first) {
                return false;
            }
        }).into(view);
    }

    public static void loadAvatar(ImageView view, String url) {
        if (url == null || url.isEmpty()) {
            loadImage(view, null);
            return;
        }
        Glide.with(view).load(url).circleCrop().into(view);
    }

    /** True when the view's activity is finishing or destroyed, so nothing should be loaded into it. */
    public static boolean shouldSkipLoad(android.view.View view) {
        Context c = view.getContext();
        while (c instanceof android.content.ContextWrapper && !(c instanceof android.app.Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
        return c instanceof android.app.Activity && (((android.app.Activity) c).isFinishing() || ((android.app.Activity) c).isDestroyed());
    }

    /** A wide backdrop image (same loader as loadImage). */
    public static void loadBackdrop(ImageView view, String url) {
        loadImage(view, url);
    }

    /** An episode still (same loader as loadImage). */
    public static void loadThumbnail(ImageView view, String url) {
        loadImage(view, url);
    }

    /** Loads url into view; onFailure runs when the load fails. */
    public static void loadImageThen(ImageView view, String url, Runnable onFailure) {
        loadImage(view, url, onFailure);
    }

    /** True for a content:// URI of the media store (Glide's MediaStoreUtil test). */
    public static boolean isMediaStoreUri(android.net.Uri uri) {
        return com.bumptech.glide.load.data.mediastore.MediaStoreUtil.isMediaStoreUri(uri);
    }
}
