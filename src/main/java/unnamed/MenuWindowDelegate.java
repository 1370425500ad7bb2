package unnamed;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

/** Appcompat delegate part that owns the window and closes the action menu. */
public class MenuWindowDelegate {
    public Window window;

    public void closeMenu(MenuBuilder menu) {
        menu.close();
    }
}
