/*
 * Ties a toolbar's navigation button to a DuoDrawerLayout: a click flips the drawer, and as the
 * drawer's listener the toggle updates the button's content description after each open or close.
 * The constructor neither registers the toggle with the drawer nor sets a first description, so
 * the caller passes it to setDrawerListener and calls syncState.
 */
package sparkle.celebrityapps.navigationdrawer.widgets;

import android.app.Activity;
import android.view.View;
import android.widget.Toolbar;

import sparkle.celebrityapps.navigationdrawer.views.DuoDrawerLayout;

/**
 * Gives the toolbar a navigation button that opens a closed drawer and closes an open one.
 */
public class DuoDrawerToggle implements DuoDrawerLayout.DrawerListener {

    private final DuoDrawerLayout drawer;
    private final Toolbar toolbar;
    /**
     * These string resource ids become the button's accessibility label.
     */
    private final int openDescRes;
    private final int closeDescRes;

    public DuoDrawerToggle(Activity activity, final DuoDrawerLayout drawer, Toolbar toolbar, int openDescRes, int closeDescRes) {
        this.drawer = drawer;
        this.toolbar = toolbar;
        this.openDescRes = openDescRes;
        this.closeDescRes = closeDescRes;
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer.isDrawerOpen()) drawer.closeDrawer();
                else drawer.openDrawer();
            }
        });
    }

    public void syncState() {
        // The label names the button's next action, so an open drawer gets the close description.
        toolbar.setNavigationContentDescription(drawer.isDrawerOpen() ? closeDescRes : openDescRes);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        syncState();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        syncState();
    }
}
