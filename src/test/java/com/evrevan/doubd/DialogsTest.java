/*
 * Robolectric tests of standalone dialogs, each shown over a LoginActivity: the HTML notice,
 * DialogMessage in three types, the five-star rating, and the error and success alerts. Texts are
 * read through AppHarness, which skips views that are not visible, so a GONE title or button is
 * absent from the joined text.
 */
package com.evrevan.doubd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.evrevan.doubd.app.ErrorCustom;
import com.evrevan.doubd.app.FiveStarRating;
import com.evrevan.doubd.app.ui.DialogMessage;
import com.evrevan.doubd.utils.SharedPrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        AppHarness.setUp();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void noticeRendersItsHtml() {
        // The markup is rendered rather than shown literally, so the bold tags drop out and the
        // plain sentence matches.
        CallBacks.showNotice(activity, "<b>Double</b> points today");
        assertTrue(AppHarness.dialogShows("Double points today"));
        AppHarness.clickDialogText("Close");
        assertFalse(AppHarness.dialogShows("Double points today"));
    }

    @Test
    public void dialogMessageShowsEachTypeWithTitleAndNextButton() {
        boolean[] closed = {false}, next = {false};
        // The expected text lists title, message, the default OK close label and the next label,
        // one per line, in view order.
        new DialogMessage(activity, "Saved", DialogMessage.Type.SUCCESS_CANCELABLE, v -> closed[0] = true)
                .title("Done").nextButton("Go on", v -> next[0] = true);
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(success).isCancelable());
        assertEquals("Done\nSaved\nOK\nGo on\n", AppHarness.dialogTexts());
        // Next fires its listener but leaves the dialog open, whereas the close button fires its
        // listener and dismisses the dialog.
        success.findViewById(R.id.btnNext).performClick();
        assertTrue(next[0] && success.isShowing());
        success.findViewById(R.id.btnClose).performClick();
        assertTrue(closed[0] && !success.isShowing());

        // No title or nextButton call is made, so both of those views must be GONE; the close
        // listener is null.
        new DialogMessage(activity, "Failed", DialogMessage.Type.ERROR_NOT_CANCELABLE, null);
        Dialog error = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(error).isCancelable());
        assertEquals(View.GONE, error.findViewById(R.id.tvTitle).getVisibility());
        assertEquals(View.GONE, error.findViewById(R.id.btnNext).getVisibility());

        // buttonText replaces the close label, and with no title only the message and Fine remain.
        new DialogMessage(activity, "Note", DialogMessage.Type.NORMAL_NOT_CANCEL, null).buttonText("Fine");
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        assertEquals("Note\nFine\n", AppHarness.dialogTexts());
    }

    @Test
    public void rateStoresTheMarkAndOpensTheStorePage() {
        new FiveStarRating(activity);
        // Clicking Rate must store 999 as the rating and start an activity whose data is the store
        // page for the app's package.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRate).performClick();
        assertEquals(999, SharedPrefManager.getInstance(activity).getRated());
        assertEquals("market://details?id=com.evrevan.doubd", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void errorAndSuccessAlertsCloseTheScreenWhenAsked() {
        // With these arguments, OK on the error alert leaves the activity running, while
        // showSuccess with false, true finishes it from the confirm button.
        new ErrorCustom(activity, true, false, "No network");
        assertTrue(AppHarness.dialogShows("No network"));
        AppHarness.clickDialogText("OK");
        assertFalse(activity.isFinishing());

        CallBacks.showSuccess(activity, "Well done", false, true);
        assertTrue(AppHarness.dialogShows("Well done"));
        // The confirm button is found by the SweetAlert library's own id, not by its text.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
