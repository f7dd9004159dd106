/*
 * Hosts the bottom-navigation fragments and drives the app's ad and server-data flow. onCreate
 * starts the Unity, Facebook and AppLovin ad SDKs, shows the home fragment, and begins loading one
 * interstitial and one rewarded ad. Fragments call show_reward_ads or show_fullscreen_ads with a
 * callback, which is kept in a field until the ad listeners report "complete" or "failed" to it,
 * and each listener reloads the next ad. Each onResume fetches app data and publishes it through
 * the shared view model, then app_update_check reacts to the account status, maintenance and
 * version flags.
 */
package com.evrevan.doubd.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.VolleyError;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AdSettings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.evrevan.doubd.CallBacks;
import com.evrevan.doubd.R;
import com.evrevan.doubd.adapter.model.JsonObjectViewModel;
import com.evrevan.doubd.app.ErrorCustom;
import com.evrevan.doubd.app.GeoLocationTask;
import com.evrevan.doubd.app.MakeApiRequest;
import com.evrevan.doubd.app.ui.LoadingDialog;
import com.evrevan.doubd.constant.Constants;
import com.evrevan.doubd.databinding.ContainerMainBinding;
import com.evrevan.doubd.fragment.GameFragment;
import com.evrevan.doubd.fragment.HomeFragment;
import com.evrevan.doubd.fragment.OfferFragment;
import com.evrevan.doubd.fragment.ProfileFragment;
import com.evrevan.doubd.interfaces.MakeApiRequestImp;
import com.evrevan.doubd.interfaces.RewardAdsImp;
import com.evrevan.doubd.utils.SharedPrefManager;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class ContainerMain extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener, MaxAdListener {

    private ContainerMainBinding binding;
    private LoadingDialog loadingDialog;
    private JsonObjectViewModel viewModel;
    /**
     * False until the first onResume, which requests the "all" data set. Later resumes send an
     * empty fetch value.
     */
    private boolean singleLoadData = false;
    private MaxInterstitialAd interstitialAd;
    /**
     * Counts consecutive interstitial load failures for the exponential backoff. A successful load
     * resets it to zero.
     */
    private int retryAttempt;
    private MaxRewardedAd rewardedAd;
    /**
     * Callbacks of the pending rewarded and interstitial requests. Each is cleared when its ad is
     * hidden, so only the latest requester of each kind is told the result.
     */
    private RewardAdsImp rewardAdsImp_local,fullAdsImp_local;
    /**
     * Set when the first interstitial load triggers an automatic show, so that happens once per
     * instance of this activity.
     */
    private boolean firstAdsShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
                Log.d("8080", "onInitializationComplete: unity");
            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
                Log.d("8080", "onInitializationFailed: "+s);
            }
        });


        binding = ContainerMainBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // An empty array turns on no data processing options for the Facebook ads SDK.
        AdSettings.setDataProcessingOptions(new String[] {});

        AppLovinSdk.getInstance( this ).getSettings().setVerboseLogging( true );
        // Set before initializeSdk so the SDK starts with MAX mediation.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this);

        // GDPR data privacy consent
        AppLovinPrivacySettings.setHasUserConsent(true, this);

        // The home fragment is loaded directly. The navigation listener is attached afterwards, so
        // this first load does not go through onNavigationItemSelected.
        loadMenu(new HomeFragment());

        binding.navigation.setOnNavigationItemSelectedListener(this);

        loadingDialog = new LoadingDialog(this);

        // Init ViewModel
        viewModel = new ViewModelProvider(this).get(JsonObjectViewModel.class);

        // This activity is the interstitial's listener, so the MaxAdListener methods further down
        // handle its events.
        interstitialAd = new MaxInterstitialAd(Constants.inter_ads, this );
        interstitialAd.setListener(ContainerMain.this);

        // Auto load the first ad
        interstitialAd.loadAd();

        //Rewarded Ad AppLovin

        rewardedAd = MaxRewardedAd.getInstance(Constants.reward_ads, this );

        // Each failure path here reloads the rewarded ad at once, without the interstitial's
        // backoff, and reports "failed" when a requester is set.
        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Rewarded ad is hidden. Pre-load the next ad
                rewardedAd.loadAd();
                // Reports completion to whichever caller last requested a rewarded ad once, then
                // reloads for the next request.
                rewardAdsImp_local.onResponse("complete");
                rewardAdsImp_local = null;
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // Rewarded ad failed to load
                rewardedAd.loadAd();
                if (rewardAdsImp_local != null)
                    rewardAdsImp_local.onResponse("failed");
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                rewardedAd.loadAd();
                if (rewardAdsImp_local != null)
                    rewardAdsImp_local.onResponse("failed");
            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {

            }
        });

        // Load the first ad
        rewardedAd.loadAd();

    }

    /**
     * The callback is stored before readiness is checked. When no ad is ready nothing is shown, so
     * the caller hears nothing unless a later load or display failure reports "failed" to it.
     */
    public void show_reward_ads(RewardAdsImp rewardAdsImp){
        this.rewardAdsImp_local = rewardAdsImp;
        if (rewardedAd.isReady()) {
            rewardedAd.showAd(ContainerMain.this);
        }
    }

    /**
     * Same pattern for the interstitial. A null callback, as used by the automatic first show,
     * means nobody is notified.
     */
    public void show_fullscreen_ads(RewardAdsImp rewardAdsImp){
        this.fullAdsImp_local = rewardAdsImp;
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
    }
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Fragment fragment = null;

        if (item.getItemId() == R.id.navigation_home) {
            fragment = new HomeFragment();
        } else if (item.getItemId() == R.id.navigation_game) {
            fragment = new GameFragment();
        } else if (item.getItemId() == R.id.navigation_offer) {
            fragment = new OfferFragment();
        } else if (item.getItemId() == R.id.navigation_profile) {
            fragment = new ProfileFragment();
        }

        return loadMenu(fragment);
    }

    /**
     * Replaces whatever fragment_container_menu holds and returns whether a fragment was given.
     */
    public boolean loadMenu(Fragment fragment) {
        //switching fragment
        if (fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container_menu, fragment)
                    .commit();
            return true;
        }
        return false;
    }

    /**
     * Shows the loading dialog and requests app_data.php with the given fetch value. Every
     * callback hides the dialog, and only a JSON response reaches the view model and the status
     * checks.
     */
    public void load_app_data(String fetch){
        loadingDialog.show();

        String url;
        // For logged-in users the stored username hash goes into the query before the fetch
        // parameter.
        if (SharedPrefManager.getInstance(this).isLoggedIn()) {

            url = Constants.Root_API + "app_data.php" + SharedPrefManager.getInstance(this).getUsernameHash() + "&fetch=" + fetch;

        }else {
            url = Constants.Root_API + "app_data.php?fetch=" + fetch;
        }

        new MakeApiRequest(this, url, new MakeApiRequestImp() {
            @Override
            public void onResponse(JSONObject jsonObject) {

                // Set ViewModel
                viewModel.setApiResponse(jsonObject);

                loadingDialog.hide();
                // Runs after the view model is updated, so fragments get the data even when a
                // blocking dialog follows.
                app_update_check(jsonObject);
            }

            @Override
            public void onError(VolleyError error) {

                loadingDialog.hide();

                new ErrorCustom(ContainerMain.this, true, false, "Something Went Wrong!" + error);

            }

            @Override
            public void OnResponseError(JSONException err) {

                // A response that is not valid JSON only hides the dialog and shows no message.
                loadingDialog.hide();

            }
        }, true);
    }

    /**
     * Reads the response flags in order. The first missing key or wrong type throws JSONException,
     * which is only logged, so every later check is skipped. Nothing runs when "error" is true.
     */
    private void app_update_check(JSONObject jsonObject){
        try {
            if (!jsonObject.getBoolean("error")) {

                if (!jsonObject.getBoolean("bd_allow")){

                    new GeoLocationTask(this);

                }

                if (jsonObject.getBoolean("login")) {

                    // Status comes as a string in the first profile_data entry. Only 0 and 3 act
                    // here, and any other value goes on to the app_data checks.
                    int profile_status = Integer.parseInt(jsonObject.getJSONArray("profile_data").getJSONObject(0).getString("status"));

                    switch (profile_status) {
                        // Status 0 shows the non-cancelable block layout, and no way to dismiss it
                        // is set here.
                        case 0:

                            final Dialog dialog = new Dialog(ContainerMain.this);
                            dialog.setCancelable(false);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.block_layout);
                            dialog.show();
                            break;
                        // Status 3 shows a warning whose only button ends the process with
                        // System.exit.
                        case 3:

                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(ContainerMain.this, SweetAlertDialog.WARNING_TYPE);
                            sweetAlertDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
                            sweetAlertDialog.setTitleText("Account In-Active!");
                            sweetAlertDialog.setContentText("We're Reviewing Your Account");
                            sweetAlertDialog.setCancelable(false);
                            sweetAlertDialog.setConfirmClickListener(sweetAlertDialog1 -> {
                                sweetAlertDialog1.dismissWithAnimation();
                                System.exit(0);
                            });
                            sweetAlertDialog.show();
                            break;
                    }
                }

                if (jsonObject.has("app_data")) {

                    // Only the first app_data entry is read. force_update, version and dlink are
                    // all read before the maintenance check, so a missing one skips that check
                    // too.
                    JSONObject cred = jsonObject.getJSONArray("app_data").getJSONObject(0);

                    int force_update = cred.getInt("force_update");
                    String new_version = cred.getString("version");
                    String dlink = cred.getString("dlink");

                    // Maintenance 1 takes priority over any update prompt, and its CLOSE button
                    // exits the process.
                    if (cred.getInt("maintenance") == 1) {

                        AlertDialog alertDialog = new AlertDialog.Builder(ContainerMain.this).create();
                        alertDialog.setTitle(" ");
                        alertDialog.setCancelable(false);
                        alertDialog.setMessage("App Under Maintenance. We will be back soon");
                        alertDialog.setButton(Dialog.BUTTON_POSITIVE, "CLOSE", (dialog, which) -> System.exit(0));
                        alertDialog.show();

                    } else {

                        // Any string difference triggers the prompt, not only a higher version.
                        // For example, server "1.2" against installed "1.2.0" still prompts.
                        if (!new_version.equals(CallBacks.getInstance(ContainerMain.this).appVersionName())) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(ContainerMain.this);
                            // A forced update (1) makes the dialog non-cancelable and does not
                            // make the Later button visible, which leaves only the update action.
                            if (force_update == 1) {
                                builder.setCancelable(false);
                            }

                            View view = ContainerMain.this.getLayoutInflater().inflate(R.layout.lyt_update, null);

                            builder.setView(view);

                            AlertDialog dialog = builder.create();
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.show();

                            final TextView tvText = view.findViewById(R.id.tvText);

                            tvText.setText(String.format("New Version Available %s", new_version));

                            final Button later = view.findViewById(R.id.later);
                            if (force_update != 1) {
                                later.setVisibility(View.VISIBLE);
                                later.setOnClickListener(v -> dialog.dismiss());
                            }


                            // Opens dlink in whichever app handles it. The dialog stays open, so a
                            // forced prompt is still there on return.
                            view.findViewById(R.id.update).setOnClickListener(v -> {
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(dlink));
                                startActivity(i);
                            });

                        }
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        if (!firstAdsShow) {
            show_fullscreen_ads(null);
            firstAdsShow = true;
        }
        retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

        // The pending interstitial requester is told "failed" but its callback is kept, so a later
        // failure reports to it again.
        if (fullAdsImp_local!=null)
            fullAdsImp_local.onResponse("failed");
        retryAttempt++;
        // Delay is 2 to the power min(6, retryAttempt) seconds: 2 s after the first failure, then
        // 4 s and 8 s, capped at 64 s from the sixth failure on.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd();
            }
        }, delayMillis );
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        if (fullAdsImp_local!=null)
            fullAdsImp_local.onResponse("failed");
        interstitialAd.loadAd();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        if (fullAdsImp_local!=null)
            fullAdsImp_local.onResponse("complete");
        fullAdsImp_local = null;
        interstitialAd.loadAd();

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("8080", "onResume: ");
        if (!singleLoadData) {
            load_app_data("all");
            singleLoadData = true;
        }else {
            load_app_data("");
        }


    }
}
