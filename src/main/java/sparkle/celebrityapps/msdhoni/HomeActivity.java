/*
 * Runs the main screen, a drawer menu whose entries swap a section fragment into the container
 * view, open another activity, or hand off to system settings, sharing or the store. onCreate has
 * to keep its order: it loads the titles, builds the view holder, wires the toolbar, menu and
 * drawer, then picks a first section from the saved state or the launching intent. The titles list
 * and the adapter are shared by that startup switch and by onOptionClicked, which select menu
 * items by position. onStart and onStop store whether the activity is started.
 */
package sparkle.celebrityapps.msdhoni;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;

import sparkle.celebrityapps.msdhoni.Activities.ChatActivity;
import sparkle.celebrityapps.msdhoni.Activities.LockActivity;
import sparkle.celebrityapps.msdhoni.Activities.SelfieActivity;
import sparkle.celebrityapps.msdhoni.Utils.IntentUtils;
import sparkle.celebrityapps.msdhoni.fragments.BiographyFragment;
import sparkle.celebrityapps.msdhoni.fragments.ContactFragment;
import sparkle.celebrityapps.msdhoni.fragments.LivePhotosFragment;
import sparkle.celebrityapps.msdhoni.fragments.NewsFragment;
import sparkle.celebrityapps.msdhoni.fragments.PhotosFragment;
import sparkle.celebrityapps.msdhoni.fragments.VideosFragment;
import sparkle.celebrityapps.navigationdrawer.views.DuoDrawerLayout;
import sparkle.celebrityapps.navigationdrawer.views.DuoMenuView;
import sparkle.celebrityapps.navigationdrawer.widgets.DuoDrawerToggle;

public class HomeActivity extends AppCompatActivity implements DuoMenuView.OnMenuClickListener {

    private MenuAdapter menuAdapter;
    private DrawerHolder views;
    /**
     * Menu positions index this list, so the order of R.array.menuOptions must match the cases in
     * onCreate and onOptionClicked.
     */
    private ArrayList<String> titles = new ArrayList<>();

    private AdView adView;


    TextView headerText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);
        // This must happen before setupMenu, which hands this same list to the adapter. The
        // startup switch reads titles 0 to 4 and onOptionClicked up to 8, so the array needs at
        // least nine entries.
        titles = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.menuOptions)));

        /////////BannerAd
        adView = findViewById(R.id.ad_banner);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        /////////BannerAd

        headerText = findViewById(R.id.header_text);

        // Built after setContentView because its constructor looks views up in that layout, and
        // before the setup calls, which read its fields.
        views = new DrawerHolder();
        setupToolbar();
        // This creates menuAdapter, which the section switch below needs; setupToolbar has to
        // precede setupDrawer because the toggle uses the toolbar.
        setupMenu();
        setupDrawer();
        // Saved state takes priority over intent extras, so a recreated activity ignores the
        // launching intent's value.
        Bundle extraBundle = savedInstanceState;
        if (savedInstanceState == null) {
            extraBundle = getIntent().getExtras();
        }
        // Open the section requested by the launching intent
        if (extraBundle != null && extraBundle.containsKey("SELECTEDVALUE")) {
            // Values 1 to 5 map to menu positions 0 to 4, e.g. 3 shows LivePhotosFragment, marks
            // item 2 and sets titles.get(2). The value 6 repeats the biography case and also opens
            // the drawer. Any other value shows nothing and marks no item.
            switch (extraBundle.getInt("SELECTEDVALUE")) {
                case 1:
                    showFragment(BiographyFragment.newInstance(), false);
                    menuAdapter.setItemSelected(0, true);
                    setTitle(titles.get(0));
                    break;
                case 2:
                    showFragment(new PhotosFragment(), false);
                    menuAdapter.setItemSelected(1, true);
                    setTitle(titles.get(1));
                    break;
                case 3:
                    showFragment(new LivePhotosFragment(), false);
                    menuAdapter.setItemSelected(2, true);
                    setTitle(titles.get(2));
                    break;
                case 4:
                    showFragment(new VideosFragment(), false);
                    menuAdapter.setItemSelected(3, true);
                    setTitle(titles.get(3));
                    break;
                case 5:
                    showFragment(new NewsFragment(), false);
                    menuAdapter.setItemSelected(4, true);
                    setTitle(titles.get(4));
                    break;
                case 6:
                    showFragment(BiographyFragment.newInstance(), false);
                    menuAdapter.setItemSelected(0, true);
                    setTitle(titles.get(0));
                    views.drawer.openDrawer();
                    break;
            }

        } else if (savedInstanceState == null) {
            // Without a value, the biography is shown but no menu item is marked selected and no
            // title is set. A recreated activity keeps the section its fragment manager restored.
            showFragment(BiographyFragment.newInstance(), false);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Stores 1 under this key while the activity is started; any reader has to use the same
        // spelling of the key.
        IntentUtils.saveInt(HomeActivity.this, "isAcitivityRunning", 1);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The value drops back to 0 once the activity is no longer visible.
        IntentUtils.saveInt(HomeActivity.this, "isAcitivityRunning", 0);
    }

    private void setupToolbar() {
        setSupportActionBar(views.toolbar);
    }

    private void setupDrawer() {

        DuoDrawerToggle drawerToggle = new DuoDrawerToggle(this, views.drawer, views.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        views.drawer.setDrawerListener(drawerToggle);
        drawerToggle.syncState();
    }

    private void setupMenu() {
        menuAdapter = new MenuAdapter(titles);
        views.menu.setOnMenuClickListener(this);
        views.menu.setAdapter(menuAdapter);
    }

    /**
     * replace drops whatever fragment is in the container. Every caller passes false, so sections
     * never pile up on the back stack, and Back leaves the activity instead of returning to an
     * earlier section.
     */
    private void showFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.replace(R.id.container, fragment).commit();
    }

    /**
     * These two callbacks are required by OnMenuClickListener; footer and header clicks have no
     * effect.
     */
    @Override
    public void onFooterClicked() {

    }

    @Override
    public void onHeaderClicked() {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // The header width is read once the window has focus, after layout has run; read in
            // onCreate, the view is not yet measured and gives 0.
            Log.d("Home", "" + headerText.getWidth());

        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onOptionClicked(int position, Object objectClicked) {

        // Positions 0 to 4 and 8 swap the fragment, set the title, mark the item and close the
        // drawer. Positions 5 to 7 start another activity and leave the drawer open, and 9 to 11
        // hand off outside this screen. For example, position 8 shows ContactFragment with
        // titles.get(8).
        switch (position) {
            case 0:
                setTitle(titles.get(position));
                menuAdapter.setItemSelected(position, true);
                showFragment(BiographyFragment.newInstance(), false);
                views.drawer.closeDrawer();
                break;

            case 1:
                setTitle(titles.get(position));
                menuAdapter.setItemSelected(position, true);
                showFragment(new PhotosFragment(), false);
                views.drawer.closeDrawer();
                break;

            case 2:
                setTitle(titles.get(position));
                menuAdapter.setItemSelected(position, true);
                showFragment(new LivePhotosFragment(), false);
                views.drawer.closeDrawer();
                break;

            case 3:
                setTitle(titles.get(position));
                menuAdapter.setItemSelected(position, true);
                showFragment(new VideosFragment(), false);
                views.drawer.closeDrawer();
                break;

            case 4:
                setTitle(titles.get(position));
                menuAdapter.setItemSelected(position, true);
                showFragment(new NewsFragment(), false);
                views.drawer.closeDrawer();
                break;

            case 5:
                startActivity(new Intent(HomeActivity.this, ChatActivity.class));
                // Called right after startActivity so the new screen uses these enter and exit
                // animations instead of the default transition.
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
            case 6:
                startActivity(new Intent(HomeActivity.this, SelfieActivity.class));
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
            case 7:
                startActivity(new Intent(HomeActivity.this, LockActivity.class));
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
            case 8:
                setTitle(titles.get(position));
                menuAdapter.setItemSelected(position, true);
                showFragment(new ContactFragment(), false);
                views.drawer.closeDrawer();
                break;
            case 9:
                try {
                    // Opens this app's details page in system settings. If no activity handles
                    // that, it falls back to the general application list, and a failure of that
                    // fallback is not caught.
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                    startActivity(intent);
                }
                break;
            case 10:
                try {
                    // The shared text is the app name line followed by the store link. Any
                    // failure, including a missing resource, is swallowed, so the click then does
                    // nothing.
                    String extraText = "\nShared via " + getResources().getString(R.string.celeb_name) + " App\n";
                    IntentUtils.shareText(HomeActivity.this, extraText + "https://play.google.com/store/apps/details?id=" + getPackageName());
                } catch (Exception ignored) {
                }
                break;
            case 11:
                String appPackageName = getPackageName();
                try {
                    // The market scheme needs an installed store app; without one, the https page
                    // of the same listing opens instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                break;
            default:
                // Positions outside 0 to 11 show the biography but change neither the title nor
                // the selected item.
                showFragment(BiographyFragment.newInstance(), false);
                views.drawer.closeDrawer();
                break;
        }
    }

    private class DrawerHolder {
        private DuoDrawerLayout drawer;
        private DuoMenuView menu;
        private Toolbar toolbar;

        DrawerHolder() {
            drawer = findViewById(R.id.drawer);

            // The menu view comes from the drawer itself, so the drawer has to be found first.
            menu = drawer.getMenuView();
            toolbar = findViewById(R.id.toolbar);
        }
    }

}
