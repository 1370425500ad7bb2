/*
 * A content frame for a panel that lets a PanelDelegate handle keys first and closes the panel
 * when a press lands outside it. Events the delegate does not take go on to the normal
 * ContentFrameLayout handling.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.ContentFrameLayout;

public final class DialogFrameLayout extends ContentFrameLayout {
    public final PanelDelegate delegate;

    public DialogFrameLayout(PanelDelegate delegate, ContextThemeWrapper themedContext) {
        super(themedContext, null);
        this.delegate = delegate;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // A true result from the delegate consumes the key, so the rest of the view tree never
        // sees it.
        if (this.delegate.handleKeyEvent(keyEvent)) {
            return true;
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // a touch outside the panel (with a small margin) closes it
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                this.delegate.closePanel(this.delegate.getPanelState(0), true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final void setBackgroundResource(int resId) {
        // Loading through AppCompatResources resolves the id with the AppCompat library's drawable
        // loader instead of the platform one.
        setBackgroundDrawable(AppCompatResources.getDrawable(getContext(), resId));
    }
}
