package com.evrevan.doubd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evrevan.doubd.activity.ContainerMain;
import com.evrevan.doubd.activity.games.ScratchActivity;
import com.evrevan.doubd.utils.SharedPrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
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
        AppHarness.idleFor(10);
    }

    /** Opens the daily check-in, collects through the rewarded ad and closes the ad. */
    private static Dialog collectDaily(ContainerMain main) {
        main.findViewById(R.id.btnDailyChecking).performClick();
        AppHarness.idleFor(10);
        Dialog daily = ShadowDialog.getLatestDialog();
        daily.findViewById(R.id.btnCollect).performClick();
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
        assertEquals(14, ((RecyclerView) main.findViewById(R.id.rvGameList)).getAdapter().getItemCount());

        tapGame(main, 0);
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container_menu);
        DialogFragment unlock = (DialogFragment) home.getChildFragmentManager().findFragmentByTag("FullScreenDialog");
        unlock.getView().findViewById(R.id.btnUnlock).performClick();
        Intent scratch = shadowOf(main).getNextStartedActivity();
        assertEquals(ScratchActivity.class.getName(), scratch.getComponent().getClassName());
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
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void dailyCheckInPaysTheOpenDayOnceThenDisablesCollect() throws Exception {
        AppHarness.logIn(email);
        ContainerMain main = AppHarness.startContainer();
        Dialog daily = collectDaily(main);
        assertEquals(7, ((RecyclerView) daily.findViewById(R.id.rvDaily)).getAdapter().getItemCount());
        AppHarness.waitFor("credit", () -> AppHarness.profile(email).optString("point").equals("50"));
        AppHarness.waitFor("collect disabled", () -> !daily.findViewById(R.id.btnCollect).isEnabled());
        assertFalse(daily.findViewById(R.id.btnCollect2x).isEnabled());
    }

    @Test
    public void dailyCheckInShowsTheServersRefusal() throws Exception {
        AppHarness.logIn(email);
        ContainerMain main = AppHarness.startContainer();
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
        assertEquals("150", prefs.getString("tmp_bal_point"));
        assertEquals("150", text(main, R.id.tvBalanceCoin));
    }
}
