/*
 * Drives the Google sign-in flow of LoginActivity under Robolectric for four cases: a new user
 * entering a refer code, a known user, a server refusal and a cancelled sign-in. Each test gets a
 * fresh activity from setUp. signIn clicks the login button, takes the sign-in intent the activity
 * started and hands a result back for it, so the activity's own result handling runs. The tests
 * then wait on dialogs, started activities and profiles read through AppHarness.
 */
package com.evrevan.doubd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.evrevan.doubd.activity.ContainerMain;
import com.evrevan.doubd.utils.SharedPrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Rebuilt before each test; signIn and every assertion read views and started intents from
     * this instance.
     */
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        AppHarness.setUp();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Answers the intent the activity itself started, so its request code matches; the progress
     * view must already be visible right after the click. A null email means backing out, which
     * sends RESULT_CANCELED with no data. Any other email returns the extras email, id,
     * display_name and photo_url as the picked account.
     */
    private void signIn(String email, String id) {
        login.findViewById(R.id.btnLoginGoogle).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.progress).getVisibility());
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        Intent account = email == null ? null : new Intent().putExtra("email", email).putExtra("id", id)
                .putExtra("display_name", "Ann").putExtra("photo_url", "https://photos.example/ann.png");
        shadowOf(login).receiveResult(signIn, email == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, account);
    }

    /**
     * Drains the started-activity queue until it finds the given class. Every intent it passes is
     * consumed, matching or not, so a later call only sees newer starts. Intents without a
     * component, such as implicit views, are skipped. Called inside waitFor, so the check repeats
     * until the start happens.
     */
    static boolean started(Activity activity, Class<?> type) {
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) return true;
        }
        return false;
    }

    @Test
    public void newUserSignsInAndEntersAnotherUsersReferCode() throws Exception {
        String bob = AppHarness.email("bob");
        // Another account is registered first so that a real refer code exists for the new user to
        // type.
        AppHarness.post("go_login.php", "email=" + bob + "&hash=h-" + bob + "&name=Bob&avatar=none&aid=android");
        String bobCode = AppHarness.profile(bob).getString("refer_code");

        String ann = AppHarness.email("ann");
        signIn(ann, "g-ann");
        // The refer dialog is recognised by its code field. By the time it shows, the login must
        // already be stored with the picked email.
        AppHarness.waitFor("refer dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.etrReferCode) != null);
        assertTrue(SharedPrefManager.getInstance(login).isLoggedIn());
        assertEquals(ann, SharedPrefManager.getInstance(login).getMobile());

        EditText code = ShadowDialog.getLatestDialog().findViewById(R.id.etrReferCode);
        View submit = ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmitRefer);
        // An empty code is rejected on the field itself with an error text.
        submit.performClick();
        assertEquals("Refer Code is Empty!", String.valueOf(code.getError()));

        code.setText("NOPE1");
        submit.performClick();
        // An unknown code brings an alert, and the submit button stays enabled so the user can try
        // again.
        AppHarness.waitFor("refusal", () -> AppHarness.dialogShows("Refer code not found"));
        assertTrue(submit.isEnabled());

        code.setText(bobCode);
        submit.performClick();
        AppHarness.waitFor("container", () -> started(login, ContainerMain.class));
        // A valid code credits its owner, and the test expects that profile to hold 50 points.
        assertEquals("50", AppHarness.profile(bob).getString("point"));
    }

    @Test
    public void knownUserGoesStraightToContainer() throws Exception {
        String ann = AppHarness.email("ann");
        // The account is registered with the same id that signIn passes below. The refusal test
        // instead uses a different id for the same email.
        AppHarness.post("go_login.php", "email=" + ann + "&hash=g-ann&name=Ann&avatar=none&aid=android");
        signIn(ann, "g-ann");
        AppHarness.waitFor("container", () -> started(login, ContainerMain.class));
        // Once the container is started, the login screen must be finishing.
        assertTrue(login.isFinishing());
    }

    @Test
    public void serverRefusalShowsItsMessageAndTheButtonAgain() throws Exception {
        String ann = AppHarness.email("ann");
        AppHarness.post("go_login.php", "email=" + ann + "&hash=g-ann&name=Ann&avatar=none&aid=android");
        // Same email as registered but a different id, which must end in the server's refusal
        // alert.
        signIn(ann, "g-someone-else");
        AppHarness.waitFor("error alert", () -> AppHarness.dialogShows("This email is linked to another Google account"));
        // After a refusal the login button returns and the progress view hides, so the user can
        // sign in again.
        assertEquals(View.VISIBLE, login.findViewById(R.id.btnLoginGoogle).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void cancelledSignInShowsTheButtonAgain() {
        // A null email delivers RESULT_CANCELED with no account, which must give a toast and
        // restore the button.
        signIn(null, null);
        assertEquals("Sign in cancel", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, login.findViewById(R.id.btnLoginGoogle).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.progress).getVisibility());
    }
}
