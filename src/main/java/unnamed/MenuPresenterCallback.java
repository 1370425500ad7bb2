package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

/** Menu presenter callback (appcompat MenuPresenter.Callback shape). */
public interface MenuPresenterCallback {
    void dispatchItem(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onMenuOpened(MenuBuilder menu);
}
