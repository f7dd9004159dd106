/*
 * Robolectric tests of the container activity against the backend the harness runs. Each test
 * appends settings, optionally logs in, starts the container, and then checks the balance views,
 * the bottom-navigation tabs, or which dialogs appear for account status, maintenance, version, an
 * unreachable server and country. Settings are appended, so a second startContainer in the same
 * test sees the values written after the first start.
 */
package com.evrevan.doubd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.evrevan.doubd.activity.ContainerMain;
import com.evrevan.doubd.fragment.GameFragment;
import com.evrevan.doubd.fragment.HomeFragment;
import com.evrevan.doubd.fragment.OfferFragment;
import com.evrevan.doubd.fragment.ProfileFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ContainerMainTest {

    private String email;

    @Before
    public void setUp() throws Exception {
        AppHarness.setUp();
        email = AppHarness.email("ann");
    }

    @Test
    public void loadsTheUsersDataIntoHomeAndSwitchesTabs() throws Exception {
        // start_point sets the balance a new signup gets. Here 1500 coins shows as $1.50, and
        // HomeTest's 2500 shows as $2.50, so a dollar is 1000 coins.
        AppHarness.setting("start_point", "1500");
        AppHarness.logIn(email);
        ContainerMain main = AppHarness.startContainer();
        assertEquals("1500", ((TextView) main.findViewById(R.id.tvBalanceCoin)).getText().toString());
        assertEquals("$1.50", ((TextView) main.findViewById(R.id.tvBalanceDollar)).getText().toString());
        // The first load of the container also shows the interstitial dialog.
        assertTrue("interstitial on first load", AppHarness.dialogShows("YOUR_INTERSTITIAL_AD_UNIT_ID"));

        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        // tabs and items are parallel arrays: selecting items[i] must put a fragment of class
        // tabs[i] into the menu container. Home comes last, so the loop also checks switching
        // back.
        Class<?>[] tabs = {GameFragment.class, OfferFragment.class, ProfileFragment.class, HomeFragment.class};
        int[] items = {R.id.navigation_game, R.id.navigation_offer, R.id.navigation_profile, R.id.navigation_home};
        for (int i = 0; i < items.length; i++) {
            navigation.setSelectedItemId(items[i]);
            // Advancing the looper by 10 ms lets the fragment transaction commit before the
            // container is queried.
            AppHarness.idleFor(10);
            assertEquals(tabs[i], main.getSupportFragmentManager().findFragmentById(R.id.fragment_container_menu).getClass());
        }
    }

    @Test
    public void blockedAndReviewedUsersGetTheirDialogs() throws Exception {
        AppHarness.logIn(email);
        // Status 0 yields the blocked dialog and status 3 yields the in-active one, as the
        // assertions show.
        AppHarness.setting("status." + email, "0");
        AppHarness.startContainer();
        assertTrue(AppHarness.dialogShows("Your account has been blocked"));

        // dialogShows scans every shown dialog that is still showing, so the blocked dialog is
        // dismissed first; otherwise the second start's check would still find it.
        ShadowDialog.getShownDialogs().forEach(Dialog::dismiss);
        AppHarness.setting("status." + email, "3");
        AppHarness.startContainer();
        assertTrue(AppHarness.dialogShows("Account In-Active!"));
        assertFalse(AppHarness.dialogShows("Your account has been blocked"));
    }

    @Test
    public void maintenanceWinsOverTheUpdateDialog() throws Exception {
        // Maintenance and a new version are both set, and only the maintenance dialog may appear.
        AppHarness.setting("maintenance", "1");
        AppHarness.setting("version", "2.0");
        AppHarness.startContainer();
        assertTrue(AppHarness.dialogShows("App Under Maintenance. We will be back soon"));
        assertFalse(AppHarness.dialogShows("New Version Available"));
    }

    @Test
    public void otherVersionOffersTheUpdateWithLaterUnlessForced() throws Exception {
        AppHarness.setting("version", "2.0");
        AppHarness.startContainer();
        assertTrue(AppHarness.dialogShows("New Version Available 2.0"));
        assertTrue(AppHarness.dialogShows("Later"));

        ShadowDialog.getShownDialogs().forEach(Dialog::dismiss);
        // With force_update on, the update dialog keeps Update but loses the Later button.
        AppHarness.setting("force_update", "1");
        AppHarness.startContainer();
        assertTrue(AppHarness.dialogShows("Update"));
        assertFalse(AppHarness.dialogShows("Later"));
    }

    @Test
    public void unreachableServerShowsTheErrorDialog() throws Exception {
        // api.host now points at a port whose probe socket was just closed, so the container's
        // app-data request fails.
        AppHarness.unreachable();
        // Built directly rather than through startContainer, which would wait for app data that
        // never comes.
        Robolectric.buildActivity(ContainerMain.class).setup();
        AppHarness.waitFor("error dialog", () -> AppHarness.dialogShows("Something Went Wrong!"));
    }

    @Test
    public void geoLookupAsksForVpnOnlyInBlockedCountry() throws Exception {
        // bd_allow false restricts country BD. The US start idles 100 ms and still must not ask
        // for a VPN.
        AppHarness.setting("bd_allow", "false");
        AppHarness.setting("country", "US");
        AppHarness.startContainer();
        AppHarness.idleFor(100);
        assertFalse(AppHarness.dialogShows("Connect VPN"));

        // A second start, now reporting BD, must show the VPN dialog with its How To Work text and
        // no Next button.
        AppHarness.setting("country", "BD");
        AppHarness.startContainer();
        AppHarness.waitFor("vpn dialog", () -> AppHarness.dialogShows("Connect VPN"));
        assertTrue(AppHarness.dialogShows("How To Work"));
        assertFalse("no dead Next button", AppHarness.dialogShows("Next"));
    }
}
