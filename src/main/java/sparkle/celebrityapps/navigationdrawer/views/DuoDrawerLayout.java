/*
 * Keeps the open or closed state in one flag and moves the content child at once, with no
 * animation: by the menu's declared width when opening, and back to 0 when closing. After each
 * move it tells an optional listener, passing the menu view.
 */
package sparkle.celebrityapps.navigationdrawer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the menu (first child) behind the content (second child); opening the drawer slides the
 * content aside by the menu's width.
 */
public class DuoDrawerLayout extends FrameLayout {

    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    private DrawerListener listener;
    /**
     * Only slide sets this; it is not read back from the content's translation.
     */
    private boolean open;

    public DuoDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DuoMenuView getMenuView() {
        // The first child must be a DuoMenuView, or this cast throws ClassCastException.
        return (DuoMenuView) getChildAt(0);
    }

    public boolean isDrawerOpen() {
        return open;
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    public void openDrawer() {
        slide(true);
    }

    public void closeDrawer() {
        slide(false);
    }

    private void slide(boolean open) {
        this.open = open;
        // The offset is the menu's layout-params width, not its measured width; a menu declared
        // 600 px wide moves the content 600 px to the right.
        getChildAt(1).setTranslationX(open ? getMenuView().getLayoutParams().width : 0);
        // The listener hears every call, even one that changes nothing, such as closeDrawer on a
        // drawer that is already closed.
        if (listener == null) return;
        if (open) listener.onDrawerOpened(getMenuView());
        else listener.onDrawerClosed(getMenuView());
    }
}
