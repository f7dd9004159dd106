/*
 * Robolectric tests of the game tab. openGameTab starts the container, closes the first-load
 * interstitial, switches to the game tab and waits for three games. play taps the first game,
 * closes the interstitial, checks the toast and the started link, then pauses, advances looper
 * time by the given seconds and resumes. Logged-in tests check the server's point total or its
 * log, and the guest test reads the stored balance.
 */
package com.evrevan.doubd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevan.doubd.activity.ContainerMain;
import com.evrevan.doubd.utils.SharedPrefManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    private String email;
    /**
     * Kept so that play can pause and resume the same activity the tab was opened in.
     */
    private ActivityController<ContainerMain> controller;
    private ContainerMain main;

    @Before
    public void setUp() throws Exception {
        AppHarness.setUp();
        email = AppHarness.email("ann");
    }

    /** Opens the Game tab of the container, closing the interstitial of the first load. */
    private void openGameTab() throws InterruptedException {
        // Built here instead of through startContainer because play needs the controller for pause
        // and resume.
        controller = Robolectric.buildActivity(ContainerMain.class).setup();
        main = controller.get();
        AppHarness.waitFor("interstitial", () -> AppHarness.dialogShows("YOUR_INTERSTITIAL_AD_UNIT_ID"));
        AppHarness.clickDialogText("Close");
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_game);
        AppHarness.waitFor("game list", () -> {
            RecyclerView games = main.findViewById(R.id.rvGameList);
            // The adapter can be set before its data arrives, so the wait is for exactly three
            // items.
            return games != null && games.getAdapter() != null && games.getAdapter().getItemCount() == 3;
        });
        AppHarness.idleFor(10);
    }

    /** Taps the first game, watches the interstitial and plays for the given seconds outside the app. */
    private void play(int seconds) {
        RecyclerView games = main.findViewById(R.id.rvGameList);
        games.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnPlay).performClick();
        AppHarness.clickDialogText("Close");
        assertEquals("Opening Game", ShadowToast.getTextOfLatestToast());
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals("https://games.example/play/1", link.getDataString());
        // The time between pause and resume is the play time the app measures: 45 seconds is paid
        // and 20 seconds is not.
        controller.pause();
        // The 1000L literal makes the millisecond product a long.
        AppHarness.idleFor(seconds * 1000L);
        controller.resume();
    }

    private String point() throws Exception {
        return AppHarness.profile(email).getString("point");
    }

    @Test
    public void longEnoughPlayIsPaidByTheServer() throws Exception {
        AppHarness.logIn(email);
        openGameTab();
        play(45);
        AppHarness.waitFor("reward popup", () -> AppHarness.dialogShows("You earned"));
        assertTrue(AppHarness.dialogShows("500"));
        // The server credited 500 points for 45 seconds of play.
        assertEquals("500", point());
    }

    @Test
    public void bonusReplyAfterLeavingTheTabStillShowsTheReward() throws Exception {
        AppHarness.logIn(email);
        openGameTab();
        play(45);
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_home);
        // Finishes the switch to home before waiting, so the reward reply arrives after the game
        // fragment has gone and must still produce the popup.
        main.getSupportFragmentManager().executePendingTransactions();
        AppHarness.waitFor("reward popup", () -> AppHarness.dialogShows("You earned"));
        assertEquals("500", point());
    }

    @Test
    public void tooShortPlayPaysNothing() throws Exception {
        AppHarness.logIn(email);
        openGameTab();
        play(20);
        // Gives any late reply 200 ms of looper time before asserting that nothing was paid.
        AppHarness.idleFor(200);
        assertFalse(AppHarness.dialogShows("You earned"));
        assertEquals("0", point());
    }

    @Test
    public void playLongerThanMaxPlayIsReportedAsMaxPlay() throws Exception {
        AppHarness.logIn(email);
        openGameTab();
        play(500);
        AppHarness.waitFor("reward popup", () -> AppHarness.dialogShows("You earned"));
        // Playing 500 seconds must be sent as d=120. The (?s) flag lets the match span the whole
        // log, and d=120 must be followed by a comma or a closing brace.
        assertTrue(Files.readString(Path.of("target/test-backend.log")).matches("(?s).*\\bd=120[,}].*"));
    }

    @Test
    public void guestPlayIsPaidLocally() throws Exception {
        openGameTab();
        play(45);
        assertTrue(AppHarness.dialogShows("You earned"));
        // A guest has no account on the server, so the payment lands in tmp_bal_point, which must
        // lie between 999 and 9999.
        int paid = Integer.parseInt(SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).getString("tmp_bal_point"));
        assertTrue(paid >= 999 && paid <= 9999);
    }

    @Test
    public void gamesSwitchedOffShowTheirMessage() throws Exception {
        // With games switched off, tapping play must show the closed message.
        AppHarness.setting("game", "false");
        openGameTab();
        RecyclerView games = main.findViewById(R.id.rvGameList);
        games.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnPlay).performClick();
        assertTrue(AppHarness.dialogShows("Web games are closed right now, try again later"));
    }
}
