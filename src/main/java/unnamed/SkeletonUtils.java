/*
 * Builds translucent rounded placeholder blocks inside a full-size vertical layout, laid out by
 * kind, and pulses a view's alpha until stopped. create picks the arrangement and calls block for
 * each rectangle; start and stop attach and clear the animation on whatever view the caller
 * passes, so both must get the same view.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

/** Loading placeholders: 1 poster grid, 3 list rows, 4 details page; start/stop pulse them. */
public final class SkeletonUtils {
    private SkeletonUtils() {
    }

    public static LinearLayout create(Context context, int kind) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = AccessCheck.dp(context, 16);
        root.setPadding(pad, pad, pad, pad);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Kind 1: three rows of three blocks; width 0 with weight 1 splits each row evenly into
        // thirds.
        if (kind == 1) {
            for (int r = 0; r < 3; r++) {
                LinearLayout row = new LinearLayout(context);
                for (int c = 0; c < 3; c++) row.addView(block(context, 0, 160, 1f));
                root.addView(row);
            }
        } else if (kind == 4) {
            // Kind 4: a full-width 200dp block, two narrower fixed-width bars, then four 64dp
            // rows.
            root.addView(block(context, -1, 200, 0f));
            root.addView(block(context, 220, 28, 0f));
            root.addView(block(context, 160, 16, 0f));
            for (int i = 0; i < 4; i++) root.addView(block(context, -1, 64, 0f));
        } else {
            // Any other kind, including 3, falls back to six 56dp rows.
            for (int i = 0; i < 6; i++) root.addView(block(context, -1, 56, 0f));
        }
        return root;
    }

    private static View block(Context context, int widthDp, int heightDp, float weight) {
        View view = new View(context);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(0x22FFFFFF);
        shape.setCornerRadius(AccessCheck.dp(context, 8));
        view.setBackground(shape);
        // A negative width means match parent; any other value is converted from dp.
        int width = widthDp < 0 ? ViewGroup.LayoutParams.MATCH_PARENT : AccessCheck.dp(context, widthDp);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, AccessCheck.dp(context, heightDp), weight);
        int margin = AccessCheck.dp(context, 4);
        params.setMargins(margin, margin, margin, margin);
        view.setLayoutParams(params);
        return view;
    }

    public static void start(View view) {
        // Fades between full and 40% opacity every 700 ms, reversing forever until stop clears it.
        AlphaAnimation pulse = new AlphaAnimation(1f, 0.4f);
        pulse.setDuration(700);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        view.startAnimation(pulse);
    }

    public static void stop(View view) {
        view.clearAnimation();
    }
}
