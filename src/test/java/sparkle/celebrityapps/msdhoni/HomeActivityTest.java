/*
 * Robolectric tests for HomeActivity, which they build from the package's launch intent. launch
 * can add a SELECTEDVALUE extra and then idles the main looper so posted work finishes before any
 * check. option, tap and assertSection find menu rows by child index inside the drawer's menu. The
 * tests cover the first screen, how SELECTEDVALUE maps to sections, option taps, highlighting in
 * MenuAdapter, the intents started for chat, settings, share and rating and their fallbacks, the
 * navigation button, and a preference flag tied to start and stop.
 */
package sparkle.celebrityapps.msdhoni;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

import sparkle.celebrityapps.msdhoni.Activities.ChatActivity;
import sparkle.celebrityapps.msdhoni.fragments.BiographyFragment;
import sparkle.celebrityapps.msdhoni.fragments.VideosFragment;
import sparkle.celebrityapps.navigationdrawer.views.DuoDrawerLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The store link that the share text and the rating fallback are expected to carry.
     */
    private final String store = "https://play.google.com/store/apps/details?id=sparkle.celebrityapps.msdhoni";

    private ActivityController<HomeActivity> launch(Integer selected) {
        // Only the extras matter here, because buildActivity names HomeActivity itself.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (selected != null) intent.putExtra("SELECTEDVALUE", selected);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        // Idling runs posted work, such as fragment transactions, before the test checks anything.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static ViewGroup option(HomeActivity home, int position) {
        DuoDrawerLayout drawer = home.findViewById(R.id.drawer);
        // Child 0 of the menu's inner layout is the header, so option n is child n + 1.
        return (ViewGroup) ((ViewGroup) drawer.getMenuView().getChildAt(0)).getChildAt(1 + position);
    }

    private static Intent tap(HomeActivity home, int position) {
        option(home, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns and gives null when the tap started
        // nothing.
        return shadowOf(home).getNextStartedActivity();
    }

    private static void assertSection(HomeActivity home, Class<?> section, int position, String title) {
        assertTrue(section.isInstance(home.getSupportFragmentManager().findFragmentById(R.id.container)));
        assertEquals(title, title(home));
        // All 12 rows are checked, so the row at position must be the only one selected.
        for (int i = 0; i < 12; i++) assertEquals(i == position, option(home, i).isSelected());
    }

    private static String title(HomeActivity home) {
        return ((Toolbar) home.findViewById(R.id.toolbar)).getTitle().toString();
    }

    private static View navigationButton(HomeActivity home, String description) {
        ArrayList<View> buttons = new ArrayList<>();
        // Finds the button by the content description that DuoDrawerToggle sets; get(0) throws if
        // nothing matches.
        home.findViewById(R.id.toolbar).findViewsWithText(buttons, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return buttons.get(0);
    }

    private static boolean drawerOpen(HomeActivity home) {
        return ((DuoDrawerLayout) home.findViewById(R.id.drawer)).isDrawerOpen();
    }

    @Test
    public void launchShowsToolbarMenuAdAndBiography() {
        HomeActivity home = launch(null).get();
        assertEquals("MS Dhoni", title(home));
        String[] titles = home.getResources().getStringArray(R.array.menuOptions);
        for (int i = 0; i < 12; i++) {
            // DuoOptionView adds the icon first and the title second, so child 1 is the title and
            // child 0 the icon.
            assertEquals(titles[i], ((TextView) option(home, i).getChildAt(1)).getText().toString());
            assertNotNull(((ImageView) option(home, i).getChildAt(0)).getDrawable());
        }
        // The banner reads "Ad" once loadAd has run, so this shows that an ad was requested.
        assertEquals("Ad", ((TextView) home.findViewById(R.id.ad_banner)).getText().toString());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof BiographyFragment);
    }

    @Test
    public void selectedValueShowsThatSection() {
        // SELECTEDVALUE is not a menu position: 4 maps to position 3, Videos.
        HomeActivity home = launch(4).get();
        assertSection(home, VideosFragment.class, 3, "Videos");
        assertFalse(drawerOpen(home));
    }

    @Test
    public void selectedValueSixOpensTheDrawerAndUnknownValuesShowNoSection() {
        // Value 6 shows Biography at position 0 and opens the drawer, while 7 maps to no section
        // and leaves the container empty.
        HomeActivity home = launch(6).get();
        assertSection(home, BiographyFragment.class, 0, "Biography");
        assertTrue(drawerOpen(home));
        assertNull(launch(7).get().getSupportFragmentManager().findFragmentById(R.id.container));
    }

    @Test
    public void tappedOptionShowsItsSectionAndClosesTheDrawer() {
        // Starts with the drawer open so the test can see that the tap closes it.
        HomeActivity home = launch(6).get();
        tap(home, 3);
        assertSection(home, VideosFragment.class, 3, "Videos");
        assertFalse(drawerOpen(home));
    }

    @Test
    public void menuHighlightsTheSelectedRowWhenViewsAreAskedForAgainOrRecycled() {
        MenuAdapter adapter = new MenuAdapter(new ArrayList<>(Arrays.asList(app.getResources().getStringArray(R.array.menuOptions))));
        FrameLayout list = new FrameLayout(app);
        // The first row is asked for again with its own view as convertView, so it has to be
        // reused.
        View first = adapter.getView(0, null, list);
        adapter.getView(0, first, list);
        View second = adapter.getView(1, null, list);
        // Selecting row 1 highlights only the view showing it.
        adapter.setItemSelected(1, true);
        assertTrue(second.isSelected());
        assertFalse(first.isSelected());
        adapter.setItemSelected(0, true);
        // Row 0 is selected, but the recycled view now shows row 2, so it must lose the highlight.
        adapter.getView(2, first, list);
        assertFalse(first.isSelected());
    }

    @Test
    public void chatOptionOpensItsScreenWithTheAnimations() {
        HomeActivity home = launch(null).get();
        // Option 5 starts ChatActivity.
        Intent chat = tap(home, 5);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The tap has to set the enter and exit animations for the move to the new screen.
        assertEquals(R.anim.enter, shadowOf(home).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.exit, shadowOf(home).getPendingTransitionExitAnimationResourceId());
        // ChatActivity takes its title from its manifest label.
        assertEquals("Chat", Robolectric.buildActivity(ChatActivity.class, chat).setup().get().getActionBar().getTitle());
    }

    @Test
    public void settingsOpensThisAppsDetails() {
        Intent settings = tap(launch(null).get(), 9);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent points at this app through a package: URI.
        assertEquals("package:sparkle.celebrityapps.msdhoni", settings.getDataString());
    }

    @Test
    public void shareOffersTheStoreLink() {
        Intent chooser = tap(launch(null).get(), 10);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        // The text is a newline, the credit line, a newline and then the store link.
        assertEquals("\nShared via MS Dhoni App\n" + store, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateUsOpensTheStoreApp() {
        // The rating option asks for the store app through the market: scheme.
        assertEquals("market://details?id=sparkle.celebrityapps.msdhoni", tap(launch(null).get(), 11).getDataString());
    }

    @Test
    public void settingsAndRateUsFallBackWhenNoActivityAnswers() {
        HomeActivity home = launch(null).get();
        // With checkActivities(true), startActivity throws for intents that nothing resolves, so
        // only the two targets registered below can start.
        shadowOf(app).checkActivities(true);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "system";
        info.activityInfo.name = "system.Answer";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS), info);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(store)), info);
        // When the app-details screen can't resolve, settings falls back to the list of all apps.
        assertEquals(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS, tap(home, 9).getAction());
        // When no store app answers, rating falls back to the store's web link.
        assertEquals(store, tap(home, 11).getDataString());
    }

    @Test
    public void navigationButtonOpensAndClosesTheDrawer() {
        HomeActivity home = launch(null).get();
        navigationButton(home, "Open navigation drawer").performClick();
        assertTrue(drawerOpen(home));
        // After the drawer opens, the button's description changes to its close label, so finding
        // it by that label also checks syncState.
        navigationButton(home, "Close navigation drawer").performClick();
        assertFalse(drawerOpen(home));
    }

    @Test
    public void runningFlagFollowsStartAndStop() {
        ActivityController<HomeActivity> controller = launch(null);
        // The default of -1 makes a missing key fail; a running activity has stored 1.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("isAcitivityRunning", -1));
        // Pausing before stopping follows the lifecycle order; after stop the flag must read 0.
        controller.pause().stop();
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(app).getInt("isAcitivityRunning", -1));
    }
}
