package unnamed;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

/** Appcompat delegate part that owns the window and closes the action menu. */
public class I3 {
    public Window z;

    public void q(MenuBuilder menu) {
        menu.close();
    }
}
