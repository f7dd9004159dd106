/*
 * Robolectric tests of the home tab: the guest balance, the game list leading through the unlock
 * dialog to ScratchActivity, and the daily check-in. The check-in is paid by the server for a
 * logged-in user or into tmp_bal_point for a guest. collectDaily opens the check-in dialog, taps
 * Collect, expects the rewarded-ad dialog and closes it; tests then check the credited points and
 * whether both collect buttons are disabled. The last test drives DailyAdapter directly to show
 * that a day rebound as used ignores clicks.
 */
package com.evrevan.doubd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.evrevan.doubd.activity.ContainerMain;
import com.evrevan.doubd.activity.games.ScratchActivity;
import com.evrevan.doubd.adapter.DailyAdapter;
import com.evrevan.doubd.adapter.model.DailyItems;
import com.evrevan.doubd.adapter.model.JsonObjectViewModel;
import com.evrevan.doubd.utils.SharedPrefManager;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private String email;

    @Before
    public void setUp() throws Exception {
        AppHarness.setUp();
        email = AppHarness.email("ann");
    }

    private static String text(ContainerMain main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static void tapGame(ContainerMain main, int position) {
        RecyclerView games = main.findViewById(R.id.rvGameList);
        games.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.btnPlay).performClick();
        // Ten milliseconds of looper time let the tap's dialog or fragment appear.
        AppHarness.idleFor(10);
    }

    /** Opens the daily check-in, collects through the rewarded ad and closes the ad. */
    private static Dialog collectDaily(ContainerMain main) {
        main.findViewById(R.id.btnDailyChecking).performClick();
        AppHarness.idleFor(10);
        // The dialog opened by the click is the latest one shown.
        Dialog daily = ShadowDialog.getLatestDialog();
        daily.findViewById(R.id.btnCollect).performClick();
        // Collect must first open the rewarded ad, and closing that ad is what lets the collection
        // go ahead.
        assertTrue(AppHarness.dialogShows("YOUR_REWARDED_AD_UNIT_ID"));
        AppHarness.clickDialogText("Close");
        return daily;
    }

    @Test
    public void guestSeesStoredBalanceAndOpensAScratchGameThroughUnlock() throws Exception {
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).putString("tmp_bal_point", "2500");
        ContainerMain main = AppHarness.startContainer();
        assertEquals("2500", text(main, R.id.tvBalanceCoin));
        assertEquals("$2.50", text(main, R.id.tvBalanceDollar));
        // For a guest the home list holds 14 games, unlike the game tab's three.
        assertEquals(14, ((RecyclerView) main.findViewById(R.id.rvGameList)).getAdapter().getItemCount());

        tapGame(main, 0);
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container_menu);
        // The unlock screen is a DialogFragment in the home fragment's child manager, tagged
        // FullScreenDialog.
        DialogFragment unlock = (DialogFragment) home.getChildFragmentManager().findFragmentByTag("FullScreenDialog");
        unlock.getView().findViewById(R.id.btnUnlock).performClick();
        Intent scratch = shadowOf(main).getNextStartedActivity();
        assertEquals(ScratchActivity.class.getName(), scratch.getComponent().getClassName());
        // Unlock starts ScratchActivity with the balance as a string extra and an int NextRandom
        // between 99 and 999.
        assertEquals("2500", scratch.getStringExtra("Balance_Coin"));
        int next = scratch.getIntExtra("NextRandom", 0);
        assertTrue(next >= 99 && next <= 999);
    }

    @Test
    public void scratchSwitchedOffShowsItsMessage() throws Exception {
        AppHarness.setting("scratch", "false");
        ContainerMain main = AppHarness.startContainer();
        tapGame(main, 1);
        assertTrue(AppHarness.dialogShows("Scratch games are closed right now, try again later"));
        // With scratch switched off, tapping position 1 shows the message and no activity is
        // started.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void dailyCheckInPaysTheOpenDayOnceThenDisablesCollect() throws Exception {
        AppHarness.logIn(email);
        ContainerMain main = AppHarness.startContainer();
        Dialog daily = collectDaily(main);
        assertEquals(7, ((RecyclerView) daily.findViewById(R.id.rvDaily)).getAdapter().getItemCount());
        // Polls the server profile until it holds 50 points, the daily amount.
        AppHarness.waitFor("credit", () -> AppHarness.profile(email).optString("point").equals("50"));
        // Once the credit lands, Collect is disabled, and Collect 2x must be too.
        AppHarness.waitFor("collect disabled", () -> !daily.findViewById(R.id.btnCollect).isEnabled());
        assertFalse(daily.findViewById(R.id.btnCollect2x).isEnabled());
    }

    @Test
    public void dailyCheckInShowsTheServersRefusal() throws Exception {
        AppHarness.logIn(email);
        ContainerMain main = AppHarness.startContainer();
        // Claims today's bonus straight from the server with the profile's token before the app
        // does, so the app's own claim is refused and the balance stays at the single 50.
        AppHarness.post("daily_bonus.php", "email=" + email + "&hash=h-" + email + "&token=" + AppHarness.profile(email).getString("token"));
        collectDaily(main);
        AppHarness.waitFor("refusal", () -> AppHarness.dialogShows("Session expired, please reload the app"));
        assertEquals("50", AppHarness.profile(email).getString("point"));
    }

    @Test
    public void guestDailyCheckInCreditsTheStoredBalance() throws Exception {
        SharedPrefManager prefs = SharedPrefManager.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString("tmp_bal_point", "100");
        ContainerMain main = AppHarness.startContainer();
        collectDaily(main);
        // A guest collect adds 50 to the stored 100, and both the pref and the home balance must
        // read 150.
        assertEquals("150", prefs.getString("tmp_bal_point"));
        assertEquals("150", text(main, R.id.tvBalanceCoin));
    }

    @Test
    public void guestCollect2xPaysDoubleOnceAndAClosedDialogStopsListening() throws Exception {
        SharedPrefManager prefs = SharedPrefManager.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString("tmp_bal_point", "100");
        ContainerMain main = AppHarness.startContainer();
        main.findViewById(R.id.btnDailyChecking).performClick();
        AppHarness.idleFor(10);
        // Keeps this first dialog's list and adapter to compare after a reload.
        RecyclerView closedDays = ShadowDialog.getLatestDialog().findViewById(R.id.rvDaily);
        RecyclerView.Adapter<?> closedAdapter = closedDays.getAdapter();
        // Closes the first dialog without collecting; the next tap opens a new one.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnClose).performClick();

        main.findViewById(R.id.btnDailyChecking).performClick();
        AppHarness.idleFor(10);
        Dialog daily = ShadowDialog.getLatestDialog();
        daily.findViewById(R.id.btnCollect2x).performClick();
        AppHarness.clickDialogText("Close");
        // Collect 2x doubles the daily 50, taking 100 to 200.
        assertEquals("200", prefs.getString("tmp_bal_point"));
        assertFalse(daily.findViewById(R.id.btnCollect).isEnabled());
        assertFalse(daily.findViewById(R.id.btnCollect2x).isEnabled());

        JsonObjectViewModel model = new ViewModelProvider(main).get(JsonObjectViewModel.class);
        JSONObject before = model.getApiResponse().getValue();
        // Reloading publishes a new response object, and the wait compares by identity until it
        // changes.
        main.load_app_data("");
        AppHarness.waitFor("new app data", () -> model.getApiResponse().getValue() != before);
        // The closed dialog's list keeps its old adapter, so the reload did not rebind a dialog
        // that is no longer shown.
        assertSame(closedAdapter, closedDays.getAdapter());
    }

    @Test
    public void claimedDayReboundAsUsedTakesNoMoreClicks() {
        // Only create is run, which is enough lifecycle to serve as the adapter's context.
        ContainerMain main = Robolectric.buildActivity(ContainerMain.class).create().get();
        ArrayList<DailyItems> days = new ArrayList<>(List.of(new DailyItems("Day 1", "50", "open")));
        DailyAdapter adapter = new DailyAdapter(main, days);
        int[] clicks = {0};
        adapter.setOnItemClickListener(position -> clicks[0]++);
        // The holder is created and bound by hand with a FrameLayout parent, so no RecyclerView is
        // needed.
        DailyAdapter.ExampleViewHolder holder = adapter.createViewHolder(new FrameLayout(main), 0);
        adapter.bindViewHolder(holder, 0);
        holder.itemView.performClick();
        days.set(0, new DailyItems("Day 1", "50", "used"));
        adapter.bindViewHolder(holder, 0);
        holder.itemView.performClick();
        // Only the click before the rebind as used counts, and the used day's card has a stroke
        // width of 0.
        assertEquals(1, clicks[0]);
        assertEquals(0, ((MaterialCardView) holder.itemView.findViewById(R.id.cardRoot)).getStrokeWidth());
    }
}
