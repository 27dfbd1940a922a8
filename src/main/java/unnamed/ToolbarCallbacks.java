/*
 * Window decor contract used for toolbar handling. It covers the window callback and title, menu
 * inflation with a presenter, showing and hiding the overflow menu, and collapsing expanded action
 * views.
 */
package unnamed;

import android.view.Menu;
import android.view.Window;

/**
 * Window decor operations: window callback, title, menu and overflow menu handling.
 */
public interface ToolbarCallbacks {

    void setWindowCallback(Window.Callback cb);

    void setWindowTitle(CharSequence title);

    /**
     * The presenter is passed with the menu so that the implementation can attach it while
     * inflating.
     */
    void inflateMenu(Menu menu, final androidx.appcompat.view.menu.u5d8.u5d0 presenter);

    boolean isOverflowMenuShowing();

    boolean isMenuPrepared();

    void setIcon(int resId);

    void hideOverflowMenu();

    boolean showOverflowMenu();

    boolean hasExpandedActionView();

    void dismissPopupMenus();

    boolean collapseActionView();
}
