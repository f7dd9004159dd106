/*
 * Runs a scratch-card game that credits coins each time the card is fully revealed, starting from
 * the token, balance, next amount and title passed in the launching intent. A reveal calls
 * givePointToUser, which shows the floating amount, plays a sound and locks touches. A logged-in
 * user's reward is then confirmed by the server through load_reward; otherwise the new balance is
 * stored locally. After a successful grant, countDownTimer re-masks the card and unlocks input.
 * Every third round it first shows a full-screen dialog whose unlock buttons may show a preloaded
 * rewarded ad.
 */
package com.evrevan.doubd.activity.games;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.anupkumarpanwar.scratchview.ScratchView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.evrevan.doubd.CallBacks;
import com.evrevan.doubd.R;
import com.evrevan.doubd.app.ErrorCustom;
import com.evrevan.doubd.app.MakeApiRequest;
import com.evrevan.doubd.app.ui.FullScreenDialogFragment;
import com.evrevan.doubd.constant.Constants;
import com.evrevan.doubd.databinding.ActivityScratchBinding;
import com.evrevan.doubd.interfaces.MakeApiRequestImp;
import com.evrevan.doubd.utils.AudioPlayer;
import com.evrevan.doubd.utils.SharedPrefManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ScratchActivity extends AppCompatActivity {

    private ActivityScratchBinding bnd;
    private CountDownTimer countDownTimer;
    /**
     * revealedSingle keeps one reveal from granting more than once and is cleared only when the
     * timer re-masks the card; touchLock is set while a reward is on screen and read by
     * dispatchTouchEvent.
     */
    private boolean revealedSingle, touchLock = false;
    private Animation slideUp;
    //play reward sound
    private AudioPlayer success_1;
    /**
     * token is sent with each server claim and replaced by the one each successful response
     * returns; balanceCoin holds the shown balance as a decimal string, so Integer.parseInt throws
     * NumberFormatException if the extra is missing or not numeric.
     */
    private String token, balanceCoin;
    /**
     * nextRandom is the amount the next reveal adds; tempPlay counts granted reveals and decides
     * which rounds open the dialog.
     */
    private int nextRandom, tempPlay = 0;
    private MaxRewardedAd rewardedAd;
    private int retryAttempt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bnd = ActivityScratchBinding.inflate(getLayoutInflater());
        setContentView(bnd.getRoot());

        //get value from intent
        token = getIntent().getStringExtra("Token");
        balanceCoin = getIntent().getStringExtra("Balance_Coin");
        nextRandom = getIntent().getIntExtra("NextRandom", 0);

        bnd.btnClose.setOnClickListener(view -> finish());

        bnd.tvTitle.setText(getIntent().getStringExtra("Scratch_Title"));

        //show balance
        bnd.tvWinCoin.setText(balanceCoin);

        //scratch stroke width
        bnd.scratchView.setStrokeWidth(15);

        //scratch card reveal listener
        bnd.scratchView.setRevealListener(new ScratchView.IRevealListener() {
            @Override
            public void onRevealed(ScratchView scratchView) {
                if (!revealedSingle) {
                    givePointToUser();
                    revealedSingle = true;
                }
            }

            @Override
            public void onRevealPercentChangedListener(ScratchView scratchView, float v) {

            }
        });

        //re-mask the card after a short delay
        countDownTimer = new CountDownTimer(2500, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                revealedSingle = false;
                bnd.scratchView.mask();
                // tempPlay is incremented before the timer starts, so the first check sees 1;
                // rounds 3, 6, 9 and so on open the dialog, and every other round unlocks input at
                // once.
                if (tempPlay % 3 == 0) {
                    FullScreenDialogFragment dialog = new FullScreenDialogFragment();
                    dialog.show(getSupportFragmentManager(), "FullScreenDialog");
                    // Both unlock buttons release the lock before trying the ad, so if no ad is
                    // ready the card is still usable; until a button is pressed, touchLock stays
                    // set.
                    View.OnClickListener unlock = view -> {
                        rewardShow(false);
                        show_reward_ads();
                    };
                    dialog.setUnlockListener(unlock);
                    dialog.setUnlockListener_2x(unlock);
                    // Declining the dialog ends the game screen instead of unlocking it.
                    dialog.setNotNowListener(view ->
                            finish()
                    );
                } else {
                    rewardShow(false);
                }
            }
        };

        //reward show sound
        success_1 = new AudioPlayer(ScratchActivity.this, R.raw.success_1);

        //rewarded show animation
        slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        // The amount slides up, this listener then starts the fade-out, and the fade-out's end
        // hides the view, so the two animations always run in that order.
        slideUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bnd.tvRewardAmount.startAnimation(fadeOut);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bnd.tvRewardAmount.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        //load ads
        rewardedAd = MaxRewardedAd.getInstance(Constants.reward_ads, this);

        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(final MaxAd maxAd) {
                // Rewarded ad is ready to be shown. rewardedAd.isReady() will now return 'true'
            }

            // A failed load is retried at once with no delay, so each failure triggers another
            // load request.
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

            }

            // Loading again after the ad closes keeps an ad ready for the next third round.
            @Override
            public void onAdHidden(final MaxAd maxAd) {
                // Rewarded ad is hidden. Pre-load the next ad
                rewardedAd.loadAd();
            }

            @Override
            public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error) {

            }

            @Override
            public void onUserRewarded(final MaxAd maxAd, final MaxReward maxReward) {
                // Rewarded ad was displayed and the user should receive the reward
            }
        });
        rewardedAd.loadAd();
    }

    public void show_reward_ads() {
        // When no ad is loaded this does nothing and nothing is queued to show later.
        if (rewardedAd.isReady()) {
            rewardedAd.showAd(ScratchActivity.this);
        }
    }

    private void givePointToUser() {
        tempPlay++;
        // rewardShow runs before nextRandom is replaced, so the floating amount shows the value
        // being granted now, not the next one.
        rewardShow(true);
        if (SharedPrefManager.getInstance(this).isLoggedIn()) {
            load_reward();
        } else {
            // Example for a guest: balance "500" and nextRandom 120 give 620, which is saved as
            // tmp_bal_point "620", while the counter runs from 500 to 620 over 2600 ms.
            int last_bal = Integer.parseInt(balanceCoin) + nextRandom;
            SharedPrefManager.getInstance(this).putString("tmp_bal_point", String.valueOf(last_bal));
            CallBacks.counterTextView(bnd.tvWinCoin, Integer.parseInt(balanceCoin), last_bal, 2600, "");
            balanceCoin = String.valueOf(last_bal);

            // Guests get their next amount from CallBacks.generateRandom with bounds 99 and 999;
            // logged-in users get it from the server instead.
            nextRandom = CallBacks.generateRandom(99, 999);
            countDownTimer.start();
        }

    }

    //show and hide rewarded point
    private void rewardShow(boolean show) {
        if (show) {
            touchLock = true;
            bnd.viewLock.setVisibility(View.VISIBLE);
            // The amount counts up from 0 to nextRandom over 1000 ms with a "+" prefix while the
            // slide-up plays.
            CallBacks.counterTextView(bnd.tvRewardAmount, 0, nextRandom, 1000, "+");
            bnd.tvRewardAmount.setVisibility(View.VISIBLE);
            bnd.tvRewardAmount.startAnimation(slideUp);
            success_1.play();
        } else {
            touchLock = false;
            bnd.viewLock.setVisibility(View.GONE);
            bnd.tvRewardAmount.setVisibility(View.GONE);
        }
    }

    //api setup
    private void load_reward() {
        String url = "https://rewards-host.example/v1/scratch_bonus.php";
        Map<String, String> params = new HashMap<>();
        // The account's stored mobile value is sent under the "email" key, together with its hash
        // and the current token.
        params.put("email", SharedPrefManager.getInstance(ScratchActivity.this).getMobile());
        params.put("hash", SharedPrefManager.getInstance(ScratchActivity.this).getUserHash());
        params.put("token", token);

        new MakeApiRequest(ScratchActivity.this, url, new MakeApiRequestImp() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // On a server refusal, a malformed answer or a network error the lock is
                    // released and the timer is not started, so the card stays revealed with input
                    // re-enabled.
                    if (response.getBoolean("error")) {
                        rewardShow(false);
                        CallBacks.showError(ScratchActivity.this, response.getString("message"), true, false);
                    } else {
                        // Unlike the guest path, this credit is not written to tmp_bal_point; the
                        // shown balance comes only from this running sum.
                        int last_bal = Integer.parseInt(balanceCoin) + nextRandom;
                        CallBacks.counterTextView(bnd.tvWinCoin, Integer.parseInt(balanceCoin), last_bal, 2600, "");
                        // Each success hands back a new token, which the next claim must send.
                        token = response.getString("token");
                        balanceCoin = String.valueOf(last_bal);
                        nextRandom = response.getInt("next_point");

                        countDownTimer.start();
                    }
                } catch (JSONException e) {
                    rewardShow(false);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                rewardShow(false);
                new ErrorCustom(ScratchActivity.this, true, false, "Something Went Wrong!" + error.getMessage());
            }

            @Override
            public void OnResponseError(JSONException er) {
                rewardShow(false);
                new ErrorCustom(ScratchActivity.this, true, false, "Something Went Wrong!" + er.getMessage());
            }
        }, params, true);
    }

    //block all touches while the reward is being shown
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true consumes every event before any view receives it, so even the close
        // button does nothing while a reward is shown.
        if (touchLock) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps a pending onFinish from re-masking the card or opening the dialog after
        // the activity is gone.
        countDownTimer.cancel();
        success_1.stop();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The sound is stopped whenever the screen leaves the foreground, not only on destroy.
        super.onPause();
        success_1.stop();
    }
}
