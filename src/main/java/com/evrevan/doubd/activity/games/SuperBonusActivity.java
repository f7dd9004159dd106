/*
 * Runs a two-step bonus task against one server endpoint, using the token and task settings from
 * the launching intent. Tapping collect sends a "clm" request; on success an instruction dialog
 * shows the server's note and a Start button that opens a rewarded ad. The first click on that ad
 * starts countDownTimer, and when it runs out load_reward sends a "clmm" request. A successful
 * reply shows a reward popup whose buttons close the activity. Failures on either request only
 * show an error and leave the screen as it was.
 */
package com.evrevan.doubd.activity.games;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.evrevan.doubd.CallBacks;
import com.evrevan.doubd.R;
import com.evrevan.doubd.app.ErrorCustom;
import com.evrevan.doubd.app.MakeApiRequest;
import com.evrevan.doubd.constant.Constants;
import com.evrevan.doubd.databinding.ActivitySuperBonusBinding;
import com.evrevan.doubd.interfaces.MakeApiRequestImp;
import com.evrevan.doubd.utils.SharedPrefManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SuperBonusActivity extends AppCompatActivity {

    private ActivitySuperBonusBinding bnd;
    private CountDownTimer countDownTimer;
    private MaxRewardedAd rewardedAd;
    /**
     * task_minute only feeds the dialog text (default 2); task_duration is the total length given
     * to CountDownTimer, which reads it as milliseconds (default 60).
     */
    private int retryAttempt, task_minute, task_duration;
    /**
     * adClicked makes the task timer start once per activity, even if the ad is clicked repeatedly.
     */
    private boolean adClicked = false;
    /**
     * The intent's token is sent unchanged with both requests; nothing here replaces it.
     */
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bnd = ActivitySuperBonusBinding.inflate(getLayoutInflater());
        setContentView(bnd.getRoot());


        token = getIntent().getStringExtra("Token");
        task_minute = getIntent().getIntExtra("task_minute", 2);
        task_duration = getIntent().getIntExtra("task_duration", 60);

        bnd.btnClose.setOnClickListener(view -> finish());

        // Each tap sends a new claim request and, on success, opens a fresh instruction dialog.
        bnd.btnCollectReward.setOnClickListener(view -> {
            Map<String, String> params = new HashMap<>();
            params.put("email", SharedPrefManager.getInstance(SuperBonusActivity.this).getMobile());
            params.put("hash", SharedPrefManager.getInstance(SuperBonusActivity.this).getUserHash());
            params.put("token", token);
            // "clm" marks the start request; load_reward sends "clmm" to the same endpoint for
            // completion.
            params.put("ss", "clm");

            new MakeApiRequest(this, "https://rewards-host.example/v1/super_bonus.php", new MakeApiRequestImp() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        if (response.getBoolean("error")) {
                            CallBacks.showError(SuperBonusActivity.this, response.getString("message"), true, false);
                        } else {
                            String task_note = response.getString("task_note");

                            AlertDialog.Builder builder = new AlertDialog.Builder(SuperBonusActivity.this);
                            builder.setCancelable(true);
                            View mView = getLayoutInflater().inflate(R.layout.dialog_sb_inst, null);
                            builder.setView(mView);
                            AlertDialog mDialog = builder.create();
                            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            mDialog.show();

                            TextView txtMinuteStar = mView.findViewById(R.id.txtMinuteStar);
                            TextView tvNote = mView.findViewById(R.id.tvNote);

                            // The note arrives as HTML markup and is rendered rather than shown as
                            // raw text.
                            tvNote.setText(Html.fromHtml(task_note));
                            txtMinuteStar.setText(String.format("After installing the app, open it and use it for at minimum %d minutes", task_minute));

                            // Start only shows the ad when one is ready; the task timer waits for
                            // a click inside that ad.
                            mView.findViewById(R.id.btnStart).setOnClickListener(v -> {
                                show_reward_ads();
                            });

                            // Closing the instructions only dismisses the dialog; the activity
                            // stays open and collect can be tapped again.
                            mView.findViewById(R.id.btnPopClose).setOnClickListener(v -> mDialog.dismiss());

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    new ErrorCustom(SuperBonusActivity.this, true, false, "Something Went Wrong!" + error.getMessage());
                }

                @Override
                public void OnResponseError(JSONException er) {
                    new ErrorCustom(SuperBonusActivity.this, true, false, "Something Went Wrong!" + er.getMessage());
                }
            }, params, true);
        });


        Log.d("8080", "task_duration: " + task_duration);

        // Ticks every 1000 ms just log; onFinish fires once and triggers the completion request.
        countDownTimer = new CountDownTimer(task_duration, 1000) {
            @Override
            public void onTick(long l) {
                Log.d("8080", "countDownTimer: " + l * 1000);
            }

            @Override
            public void onFinish() {
                load_reward();
            }
        };

        rewardedAd = MaxRewardedAd.getInstance(Constants.reward_ads, SuperBonusActivity.this);

        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(final MaxAd maxAd) {
                // Rewarded ad is ready to be shown. rewardedAd.isReady() will now return 'true'
            }

            // Load failures are retried immediately with no delay.
            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                // Rewarded ad failed to load. Retry loading
                rewardedAd.loadAd();
            }

            @Override
            public void onAdDisplayed(final MaxAd maxAd) {

            }

            @Override
            public void onAdClicked(final MaxAd maxAd) {
                //start the task timer only on the first click
                if (!adClicked) {
                    Log.d("8080", "onAdClicked: ");
                    countDownTimer.start();
                } else {
                    Log.d("8080", "onAdClicked: " + "duplicate");
                }
                adClicked = true;

            }

            // A new ad is loaded after each close so Start can show one again.
            @Override
            public void onAdHidden(final MaxAd maxAd) {
                // Rewarded ad is hidden. Pre-load the next ad
                rewardedAd.loadAd();

            }

            @Override
            public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error) {

            }

            // Finishing the ad only logs here; crediting depends on the click and the timer.
            @Override
            public void onUserRewarded(final MaxAd maxAd, final MaxReward maxReward) {
                // Rewarded ad was displayed and the user should receive the reward
                Log.d("8080", "onUserRewarded: ");

            }
        });
        rewardedAd.loadAd();
    }

    public void show_reward_ads() {
        if (rewardedAd.isReady()) {
            rewardedAd.showAd(SuperBonusActivity.this);
        }
    }

    /**
     * Both buttons finish the activity, but the dialog is cancelable, so dismissing it another way
     * leaves the activity open.
     */
    private void rewardPopup(String note) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        View mView = getLayoutInflater().inflate(R.layout.dialog_sb_reward, null);
        builder.setView(mView);
        AlertDialog mDialog = builder.create();
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.show();

        TextView tvNote = mView.findViewById(R.id.tvNote);
        tvNote.setText(Html.fromHtml(note));

        mView.findViewById(R.id.btnOk).setOnClickListener(v -> finish());

        mView.findViewById(R.id.btnPopClose).setOnClickListener(v -> finish());


    }

    private void load_reward() {

        Map<String, String> params = new HashMap<>();
        params.put("email", SharedPrefManager.getInstance(SuperBonusActivity.this).getMobile());
        params.put("hash", SharedPrefManager.getInstance(SuperBonusActivity.this).getUserHash());
        params.put("token", token);
        params.put("ss", "clmm");

        new MakeApiRequest(this, "https://rewards-host.example/v1/super_bonus.php", new MakeApiRequestImp() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.getBoolean("error")) {
                        CallBacks.showError(SuperBonusActivity.this, response.getString("message"), true, false);
                    } else {
                        // The success message from the server is what the popup displays as its
                        // note.
                        rewardPopup(response.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                new ErrorCustom(SuperBonusActivity.this, true, false, "Something Went Wrong!" + error.getMessage());
            }

            @Override
            public void OnResponseError(JSONException er) {
                new ErrorCustom(SuperBonusActivity.this, true, false, "Something Went Wrong!" + er.getMessage());
            }
        }, params, true);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the timer so load_reward is not sent after the activity is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
