/*
 * Tests the scratch card game ScratchActivity: a guest credited locally, a logged-in user credited
 * by the server, a server refusal and a network failure. open builds the activity from an intent
 * carrying the title, balance, next prize and token. scratch wipes the card by dispatching touch
 * events through the activity. After a reveal, the lock view blocks input while the win shows, so
 * the tests idle 2600 ms before the next scratch. Native graphics mode gives the card real
 * drawing.
 */
package com.evrevan.doubd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evrevan.doubd.activity.games.ScratchActivity;
import com.evrevan.doubd.utils.SharedPrefManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchTest {

    private SharedPrefManager prefs;

    @Before
    public void setUp() throws Exception {
        AppHarness.setUp();
        prefs = SharedPrefManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * NextRandom is the amount the next reveal wins, as the guest test shows: 100 plus 300 gives
     * 400. The guest test passes a null token.
     */
    private static ScratchActivity open(String balance, int nextRandom, String token) {
        return Robolectric.buildActivity(ScratchActivity.class, new Intent(RuntimeEnvironment.getApplication(), ScratchActivity.class)
                .putExtra("Scratch_Title", "Scratch & Match 02").putExtra("Balance_Coin", balance)
                .putExtra("NextRandom", nextRandom).putExtra("Token", token)).setup().get();
    }

    /** Scratches the whole card with the finger, row by row, through the activity's touch handling. */
    private static void scratch(ScratchActivity activity) {
        View card = activity.findViewById(R.id.scratchView);
        int[] at = new int[2];
        card.getLocationInWindow(at);
        // Steps down the card 8 pixels at a time, through y equal to the height. Each row gets a
        // down, a move across the full width and an up, in window coordinates, so the activity
        // routes them to the card.
        for (int y = 0; y <= card.getHeight(); y += 8) {
            long t = SystemClock.uptimeMillis();
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0], at[1] + y, 0));
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, at[0] + card.getWidth(), at[1] + y, 0));
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, at[0] + card.getWidth(), at[1] + y, 0));
        }
    }

    private static View unlockDialog(ScratchActivity activity) {
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FullScreenDialog")).getView();
    }

    private static String text(ScratchActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void guestRevealCreditsLocallyAndEveryThirdRevealAsksToUnlock() {
        // Starting balance 100 plus a prize of 300 must give 400, stored under tmp_bal_point.
        ScratchActivity activity = open("100", 300, null);
        assertEquals("Scratch & Match 02", text(activity, R.id.tvTitle));
        scratch(activity);
        assertEquals("400", prefs.getString("tmp_bal_point"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.viewLock).getVisibility());
        // A scratch while the lock shows must not credit again, so the stored value stays 400.
        scratch(activity);
        assertEquals("input is locked while the amount shows", "400", prefs.getString("tmp_bal_point"));

        // 2600 ms lets the win amount show and the lock clear before the next reveal.
        AppHarness.idleFor(2600);
        assertEquals("400", text(activity, R.id.tvWinCoin));
        assertEquals(View.GONE, activity.findViewById(R.id.viewLock).getVisibility());
        for (int reveal = 2; reveal <= 3; reveal++) {
            scratch(activity);
            AppHarness.idleFor(2600);
        }
        // Reveals 2 and 3 win amounts the activity picks itself. The test only expects at least 99
        // each, so at least 400 + 198 = 598.
        assertTrue(Integer.parseInt(prefs.getString("tmp_bal_point")) >= 400 + 2 * 99);
        assertEquals("locked until the dialog is answered", View.VISIBLE, activity.findViewById(R.id.viewLock).getVisibility());
        // The third reveal opens the unlock dialog. Choosing 2x clears the lock and brings up an
        // ad dialog, which the test closes.
        unlockDialog(activity).findViewById(R.id.btnUnlock2x).performClick();
        AppHarness.idleFor(100);
        assertEquals(View.GONE, activity.findViewById(R.id.viewLock).getVisibility());
        assertTrue(AppHarness.dialogShows("YOUR_REWARDED_AD_UNIT_ID"));
        AppHarness.clickDialogText("Close");

        for (int reveal = 4; reveal <= 6; reveal++) {
            scratch(activity);
            AppHarness.idleFor(2600);
        }
        // After reveals 4 to 6 the dialog shows again, and its close button must finish the
        // activity.
        unlockDialog(activity).findViewById(R.id.btnclose).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loggedInRevealIsCreditedByTheServerWithTheCurrentToken() throws Exception {
        String email = AppHarness.email("ann");
        AppHarness.logIn(email);
        JSONObject profile = AppHarness.profile(email);
        // The server's next_random is the prize the first reveal must win and the amount it must
        // credit.
        int first = profile.getInt("next_random");
        ScratchActivity activity = open("0", first, profile.getString("token"));

        scratch(activity);
        AppHarness.waitFor("first credit", () -> point(email) == first);
        AppHarness.idleFor(2600);
        assertEquals(String.valueOf(first), text(activity, R.id.tvWinCoin));
        // next_random is read again after the first credit, because the second reveal must win the
        // new value and be credited using the token as it now stands.
        int second = AppHarness.profile(email).getInt("next_random");
        scratch(activity);
        AppHarness.waitFor("second credit with the new token", () -> point(email) == first + second);
    }

    @Test
    public void serverRefusalKeepsTheCardRevealedAndUnlocked() throws Exception {
        String email = AppHarness.email("ann");
        AppHarness.logIn(email);
        // With a token the server does not accept, its refusal message shows, the lock clears and
        // the win amount stays 0.
        ScratchActivity activity = open("0", 200, "stale-token");
        scratch(activity);
        AppHarness.waitFor("refusal", () -> AppHarness.dialogShows("Session expired, please reload the app"));
        assertEquals(View.GONE, activity.findViewById(R.id.viewLock).getVisibility());
        AppHarness.idleFor(2600);
        assertEquals("0", text(activity, R.id.tvWinCoin));
    }

    @Test
    public void networkFailureUnlocksTheScreen() throws Exception {
        String email = AppHarness.email("ann");
        AppHarness.logIn(email);
        ScratchActivity activity = open("0", 200, AppHarness.profile(email).getString("token"));
        // Makes the harness server unreachable for the request below, which must end in the error
        // dialog with the screen unlocked.
        AppHarness.unreachable();
        scratch(activity);
        AppHarness.waitFor("error dialog", () -> AppHarness.dialogShows("Something Went Wrong!"));
        assertEquals(View.GONE, activity.findViewById(R.id.viewLock).getVisibility());
    }

    /**
     * Reads the server-side balance by parsing the profile's point field as an int.
     */
    private static int point(String email) {
        return Integer.parseInt(AppHarness.profile(email).optString("point"));
    }
}
