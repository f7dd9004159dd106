/*
 * Tests the super bonus for a logged-in user, reached from the Offer tab of ContainerMain. One
 * test claims the reward through the instructions dialog, two ad opens and the task timer; the
 * other checks a refused claim. openFromOfferTab keeps clicking the bonus button until an activity
 * start is queued, then builds SuperBonusActivity from that intent. setUp logs in a fresh account
 * before each test.
 */
package com.evrevan.doubd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evrevan.doubd.activity.ContainerMain;
import com.evrevan.doubd.activity.games.SuperBonusActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SuperBonusTest {

    private String email;

    @Before
    public void setUp() throws Exception {
        AppHarness.setUp();
        email = AppHarness.email("ann");
        AppHarness.logIn(email);
    }

    /** Opens the super bonus from the Offer tab as the app does. */
    private SuperBonusActivity openFromOfferTab() throws InterruptedException {
        ContainerMain main = AppHarness.startContainer();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_offer);
        AppHarness.idleFor(10);
        // The click is repeated inside the wait because the button starts nothing until the offer
        // data has loaded. peek leaves the intent queued for the read below.
        AppHarness.waitFor("offer data", () -> {
            main.findViewById(R.id.btnSP).performClick();
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SuperBonusActivity.class.getName(), intent.getComponent().getClassName());
        // The offer must pass a 60000 ms task duration; the two 30000 ms idles in the claim test
        // add up to it.
        assertEquals(60000, intent.getIntExtra("task_duration", 0));
        return Robolectric.buildActivity(SuperBonusActivity.class, intent).setup().get();
    }

    @Test
    public void claimAdClickAndTaskTimerLeadToTheReward() throws Exception {
        SuperBonusActivity bonus = openFromOfferTab();
        bonus.findViewById(R.id.btnCollectReward).performClick();
        AppHarness.waitFor("instructions", () -> AppHarness.dialogShows("Install the partner app"));
        assertTrue(AppHarness.dialogShows("at minimum 2 minutes"));
        // Start leads to the ad step. Each Open Ad followed by 30 s of idling, together 60 s, runs
        // out the 60000 ms task timer.
        AppHarness.clickDialogText("Start");
        AppHarness.clickDialogText("Open Ad");
        AppHarness.idleFor(30000);
        AppHarness.clickDialogText("Open Ad");
        AppHarness.idleFor(30000);
        AppHarness.waitFor("reward popup", () -> AppHarness.dialogShows("Congratulations! 500 points added."));
        // Only one reward may be given: the profile holds 500, not 1000.
        assertEquals("one timer, one reward", "500", AppHarness.profile(email).getString("point"));
        AppHarness.clickDialogText("OK");
        assertTrue(bonus.isFinishing());
    }

    @Test
    public void refusedClaimShowsTheServersMessageAndCloseLeaves() throws Exception {
        SuperBonusActivity bonus = openFromOfferTab();
        // The bonus is claimed once with the activity's own token before the app tries. The app's
        // claim must then be refused with the server's message.
        AppHarness.post("daily_bonus.php", "email=" + email + "&hash=h-" + email + "&token="
                + bonus.getIntent().getStringExtra("Token"));
        bonus.findViewById(R.id.btnCollectReward).performClick();
        AppHarness.waitFor("refusal", () -> AppHarness.dialogShows("Session expired, please reload the app"));
        View close = bonus.findViewById(R.id.btnClose);
        // Size is checked because performClick works even on a view that was never laid out, so it
        // alone would not prove the button shows.
        assertTrue("the Close button shows", close.getWidth() > 0 && close.getHeight() > 0);
        close.performClick();
        assertTrue(bonus.isFinishing());
    }
}
