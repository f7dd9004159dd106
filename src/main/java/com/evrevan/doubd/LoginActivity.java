/*
 * Google sign-in screen that exchanges a Google account for a backend session. A user already
 * stored as logged in is sent straight to ContainerMain. Otherwise the button starts the Google
 * sign-in intent, its result returns through onActivityResult, and a successful account is posted
 * to the login endpoint. A good reply is saved through SharedPrefManager and leads either to a
 * refer-code dialog or to the main screen. While a request is pending the button is hidden behind
 * a progress view, and every failure path shows the button again.
 */
package com.evrevan.doubd;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.VolleyError;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.evrevan.doubd.activity.ContainerMain;
import com.evrevan.doubd.app.ErrorCustom;
import com.evrevan.doubd.app.MakeApiRequest;
import com.evrevan.doubd.app.ui.LoadingDialog;
import com.evrevan.doubd.databinding.ActivityLoginMainBinding;
import com.evrevan.doubd.interfaces.MakeApiRequestImp;
import com.evrevan.doubd.utils.SharedPrefManager;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Activity serves as its own connection-failure listener because enableAutoManage is handed
 * this for both arguments.
 */
public class LoginActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener {

    //Google API
    private GoogleApiClient googleApiClient;
    /**
     * Request code that ties the sign-in intent to its result in onActivityResult.
     */
    private static final int RC_SIGN_IN = 1;

    //The Binding View
    private ActivityLoginMainBinding bnd;
    /**
     * Created only on the not-logged-in path; it is used solely by the refer-code dialog.
     */
    private LoadingDialog loadingDialog;

    //on Activity create
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bnd = ActivityLoginMainBinding.inflate(getLayoutInflater());
        setContentView(bnd.getRoot());

        // bypass auth next window
        if (SharedPrefManager.getInstance(this).isLoggedIn()) {
            // Finishing before the main screen opens keeps this login screen out of the back
            // stack.
            this.finish();
            startActivity(new Intent(this, ContainerMain.class));
        } else {
            //For Init Loading
            loadingDialog = new LoadingDialog(this);

            //Google Api Build
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build();
            // enableAutoManage binds the client's connection to this Activity's lifecycle and
            // sends connection failures to onConnectionFailed.
            googleApiClient = new GoogleApiClient.Builder(this)
                    .enableAutoManage(this, this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build();
            //To Do Google Login
            bnd.btnLoginGoogle.setOnClickListener(view -> {
                // Hiding the button while sign-in runs stops a second launch; the failure
                // callbacks make it visible again.
                bnd.btnLoginGoogle.setVisibility(View.GONE);
                bnd.progress.setVisibility(View.VISIBLE);
                Intent iGooSign = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
                startActivityForResult(iGooSign, RC_SIGN_IN);
            });

        }
    }

    //For Register Activity Result
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the sign-in request is handled; other results are ignored.
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }

    }

    //For Google Sign In Response
    private void handleSignInResult(GoogleSignInResult result) {
        // A failed or cancelled sign-in returns the screen to its idle state.
        if (result.isSuccess()) {
            userLoginGoogle(result); // Auth Method
        } else {
            bnd.btnLoginGoogle.setVisibility(View.VISIBLE);
            bnd.progress.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "Sign in cancel", Toast.LENGTH_LONG).show();
        }
    }

    //For Google Sign In Failed
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Shows the button again so the user can retry after the client fails to connect.
        bnd.btnLoginGoogle.setVisibility(View.VISIBLE);
        bnd.progress.setVisibility(View.GONE);
        Toast.makeText(this, "SignIn "+connectionResult.getErrorMessage(), Toast.LENGTH_SHORT).show();

    }

    //Google Login Posting
    private void userLoginGoogle(GoogleSignInResult result) {
        // "none" is sent when the account has no photo or its URL does not parse.
        String profileImage = "none";
        if (result.getSignInAccount().getPhotoUrl() != null) {
            try {
                profileImage = String.valueOf(new URL(result.getSignInAccount().getPhotoUrl().toString()));
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("email", result.getSignInAccount().getEmail());
        // The hash field carries the Google account id, and aid is always "android".
        params.put("hash", result.getSignInAccount().getId());
        params.put("name", result.getSignInAccount().getDisplayName());
        params.put("avatar",profileImage);
        params.put("aid","android");

        new MakeApiRequest(this, "https://backend.example/app/v1/go_login.php", new MakeApiRequestImp() {
            @Override
            public void onResponse(JSONObject result) {
                try {
                    // The reply must hold a boolean "error"; a missing key throws JSONException
                    // and lands in the catch below.
                    if (!result.getBoolean("error")) {
                        // The stored email and hash come from the server reply, not from the
                        // Google account. If saving returns false, nothing navigates and only the
                        // button is restored.
                        if (SharedPrefManager.getInstance(getApplicationContext()).userLoginAdd(1,
                                result.getString("email"), result.getString("hash"), true
                        )) {
                            // A from value of 2 opens the refer-code dialog; any other value opens
                            // ContainerMain, and finishAffinity clears this task's activities so
                            // back cannot return here.
                            if (result.getInt("from") == 2) {
                                showReferSubmit(); // For Refer Submit option
                            } else {
                                startActivity(new Intent(getApplicationContext(), ContainerMain.class));
                                finishAffinity();
                            }
                        }
                    } else {
                        //Login Failed
                        showError(result.getString("message"));
                    }
                    // Runs after every branch, including the refer-dialog path, where the
                    // non-cancelable dialog covers the restored button.
                    bnd.btnLoginGoogle.setVisibility(View.VISIBLE);
                    bnd.progress.setVisibility(View.GONE);
                } catch (JSONException e) {
                    e.printStackTrace();
                    bnd.btnLoginGoogle.setVisibility(View.VISIBLE);
                    bnd.progress.setVisibility(View.GONE);
                   Toast.makeText(LoginActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(VolleyError result) {
                bnd.btnLoginGoogle.setVisibility(View.VISIBLE);
                bnd.progress.setVisibility(View.GONE);
                // A network failure resets the UI and shows the Volley error through ErrorCustom.
                new ErrorCustom(LoginActivity.this, true, false, "Something Went Wrong!" + result);
            }


            @Override
            public void OnResponseError(JSONException e) {
                bnd.btnLoginGoogle.setVisibility(View.VISIBLE);
                bnd.progress.setVisibility(View.GONE);
            }
        }, params, true);

    }

    //For New user refer submit option
    private void showReferSubmit() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        // The dialog cannot be dismissed, so submitting a code is the only way on from it.
        alert.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.dialog_refer_submit, null);
        alert.setView(view);
        final AlertDialog alertDialog = alert.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

        EditText etrReferCode= view.findViewById(R.id.etrReferCode);
        TextView btnSubmitRefer = view.findViewById(R.id.btnSubmitRefer);

        btnSubmitRefer.setOnClickListener(v -> {
            // The code is trimmed, and validateRefer checks the same trimmed text.
            String referCode = etrReferCode.getText().toString().trim();
            if (validateRefer(etrReferCode)) {
                // The button stays disabled while a request is in flight to stop duplicate
                // submissions; every failure path enables it again.
                btnSubmitRefer.setEnabled(false);
                loadingDialog.show();
                Map<String, String> params = new HashMap<>();
                // The email and hash fields are read back from SharedPrefManager through getMobile
                // and getUserHash.
                params.put("email", SharedPrefManager.getInstance(LoginActivity.this).getMobile());
                params.put("hash", SharedPrefManager.getInstance(LoginActivity.this).getUserHash());
                params.put("refer", referCode);
                new MakeApiRequest(LoginActivity.this, "https://backend.example/app/v1/refer_submit.php", new MakeApiRequestImp() {
                    @Override
                    public void onResponse(JSONObject result) {
                        loadingDialog.hide();
                        try {
                            // An accepted code closes the dialog and moves to the main screen with
                            // the task cleared.
                            if (!result.getBoolean("error")) {
                                alertDialog.dismiss();
                                startActivity(new Intent(LoginActivity.this, ContainerMain.class));
                                finishAffinity();
                            } else {
                                btnSubmitRefer.setEnabled(true);
                                showError(result.getString("message"));
                            }
                        } catch (JSONException e) {
                            btnSubmitRefer.setEnabled(true);
                            e.printStackTrace();
                        }
                        loadingDialog.hide();
                    }

                    @Override
                    public void onError(VolleyError result) {
                        btnSubmitRefer.setEnabled(true);
                        loadingDialog.hide();
                        new ErrorCustom(LoginActivity.this, true, false, "Something Went Wrong!" + result);
                    }

                    @Override
                    public void OnResponseError(JSONException e) {
                        btnSubmitRefer.setEnabled(true);
                        loadingDialog.hide();
                    }
                }, params, true);
            }
        });
    }

    private boolean validateRefer(EditText etrReferCode) {
        // Whitespace-only input counts as empty and marks the field with an error; valid input
        // clears any earlier error.
        if(etrReferCode.getText().toString().trim().isEmpty()){
            etrReferCode.setError("Refer Code is Empty!");
            return false;
        }
        etrReferCode.setError(null);
        return true;
    }

    //Error Show In This Activity
    public void showError(String message) {
        // Unlike CallBacks.showError, this dialog takes the default cancel behaviour and has no
        // confirm action.
        new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                .setTitleText(" ")
                .setContentText(message)
                .show();
    }
}
