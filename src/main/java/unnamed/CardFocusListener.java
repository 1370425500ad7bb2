/*
 * TV focus on a channel card (kind 0): the focused card grows a little.
 */
package unnamed;

import android.view.View;

public final class CardFocusListener implements View.OnFocusChangeListener {
    public final int kind;

    public CardFocusListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        float scale = hasFocus ? 1.08f : 1f;
        v.animate().scaleX(scale).scaleY(scale).setDuration(120).start();
    }
}
