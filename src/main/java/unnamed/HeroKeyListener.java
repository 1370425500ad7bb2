package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.braravio.app.ui.CatalogActivity;

/** D-pad down on the catalog hero moves focus to the first grid card. */
public final class HeroKeyListener implements View.OnKeyListener {
    public final CatalogActivity activity;

    public HeroKeyListener(CatalogActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_DPAD_DOWN || event.getAction() != KeyEvent.ACTION_DOWN) return false;
        View first = activity.grid.getChildAt(0);
        return first != null && first.requestFocus();
    }
}
