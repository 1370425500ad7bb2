/*
 * A RelativeLayout that starts its assigned AnimationDrawable each time it is attached to a
 * window.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.RelativeLayout;

public final class AnimatedLayout extends RelativeLayout {
   public final static float[] CORNER_RADII = new float[] {
      5, 5, 5, 5,
      5, 5, 5, 5
   };
   public AnimationDrawable animation;

   public AnimatedLayout(Context context) {
      super(context);
   }

   @Override
   public final void onAttachedToWindow() {
      // A null animation is skipped, so the field only needs to be set before the view is
      // attached.
      AnimationDrawable animation = this.animation;
      if (animation != null) {
         animation.start();
      }
      super.onAttachedToWindow();
   }
}
