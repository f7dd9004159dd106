/*
 * Exercises the profile tab of ContainerMain for a logged-in user and for a guest. It checks the
 * shown name, balance and refer code, copying the code, withdrawing through the two listed payment
 * methods, and the privacy and terms links. openProfileTab starts the container through the
 * harness, switches the bottom navigation and waits until the methods list holds two entries.
 * withdraw taps a row's button and returns the latest dialog, which the tests fill in and submit.
 */
package com.evrevan.doubd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.evrevan.doubd.activity.ContainerMain;
import com.evrevan.doubd.adapter.model.JsonObjectViewModel;
import com.evrevan.doubd.utils.SharedPrefManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private ContainerMain main;

    @Before
    public void setUp() throws Exception {
        AppHarness.setUp();
    }

    private void openProfileTab() throws InterruptedException {
        main = AppHarness.startContainer();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_profile);
        AppHarness.waitFor("methods", () -> {
            RecyclerView methods = main.findViewById(R.id.rvMethods);
            return methods != null && methods.getAdapter() != null && methods.getAdapter().getItemCount() == 2;
        });
        // The adapter can report its two items before the rows are laid out; the extra idle lets
        // findViewHolderForAdapterPosition find them.
        AppHarness.idleFor(100);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Taps withdraw on a payment method and returns the withdraw dialog. */
    private Dialog withdraw(int position) {
        RecyclerView methods = main.findViewById(R.id.rvMethods);
        methods.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.btnWithdraw).performClick();
        AppHarness.idleFor(10);
        // Returns the latest dialog even when the tap opened none, as for a guest; those callers
        // check the toast and ignore the result.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void userSeesProfileCopiesCodeAndWithdraws() throws Exception {
        String email = AppHarness.email("ann");
        // A start balance of 6000 lets the 5000-point PayPal withdrawal succeed and leave 1000.
        // That 1000 is below the 10000 Binance asks for.
        AppHarness.setting("start_point", "6000");
        AppHarness.logIn(email);
        openProfileTab();
        assertEquals("Tester", text(R.id.tvLogUser));
        assertEquals("6000", text(R.id.tvBalanceCoin));
        String code = text(R.id.tvReferCode);
        assertEquals(AppHarness.profile(email).getString("refer_code"), code);
        assertTrue(text(R.id.referText).contains("get 50 point"));

        main.findViewById(R.id.btnCopyReferCode).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Dialog dialog = withdraw(0);
        assertTrue(AppHarness.dialogShows("PayPal Withdraw"));
        EditText receiver = dialog.findViewById(R.id.etrReceiver);
        dialog.findViewById(R.id.btnSubmit).performClick();
        // An empty receiver is caught on the field with an error text.
        assertEquals("Account is empty !", String.valueOf(receiver.getError()));

        receiver.setText("ann@pay.example");
        dialog.findViewById(R.id.btnSubmit).performClick();
        AppHarness.waitFor("success", () -> AppHarness.dialogShows("5000 points withdrawn to PayPal account ann@pay.example"));
        // The shown balance must drop from 6000 to 1000 after the 5000-point withdrawal.
        AppHarness.waitFor("new balance", () -> text(R.id.tvBalanceCoin).equals("1000"));

        Dialog binance = withdraw(1);
        ((EditText) binance.findViewById(R.id.etrReceiver)).setText("wallet-1");
        binance.findViewById(R.id.btnSubmit).performClick();
        // Binance refuses with a toast, since the 1000 left is under its 10000 minimum.
        AppHarness.waitFor("refusal", () -> "You need 10000 points to withdraw with Binance".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void guestSeesStoredBalanceAndIsAskedToLogIn() throws Exception {
        // A guest's balance comes from the stored tmp_bal_point value, here 777.
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).putString("tmp_bal_point", "777");
        openProfileTab();
        assertEquals("777", text(R.id.tvBalanceCoin));
        withdraw(0);
        assertEquals("Log In for Withdraw", ShadowToast.getTextOfLatestToast());

        // Pushes an error response into the activity-scoped view model. withdraw(1) below must
        // still find a second row, so the list keeps its methods.
        new ViewModelProvider(main).get(JsonObjectViewModel.class)
                .setApiResponse(new JSONObject().put("error", true).put("message", "Server busy"));
        AppHarness.idleFor(10);
        // Cleared so the next assertion sees the toast from the second tap, not the one left from
        // the first.
        ShadowToast.reset();
        withdraw(1);
        assertEquals("the grid keeps its methods", "Log In for Withdraw", ShadowToast.getTextOfLatestToast());
        // For a guest, tapping the name field must open LoginActivity.
        main.findViewById(R.id.tvLogUser).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyAndTermsOpenTheirLinks() throws Exception {
        openProfileTab();
        // Each button starts a view intent whose data string is the configured link.
        main.findViewById(R.id.btnPrivacy).performClick();
        assertEquals("https://privacy.example/", shadowOf(main).getNextStartedActivity().getDataString());
        main.findViewById(R.id.btnTerms).performClick();
        assertEquals("https://terms.example/", shadowOf(main).getNextStartedActivity().getDataString());
    }
}
