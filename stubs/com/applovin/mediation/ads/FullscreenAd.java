// Stand-in for the AppLovin MAX SDK (ad service, not rebuilt): the shared part of the interstitial and
// rewarded ads. loadAd makes the ad ready; showing it opens a plain dialog naming the ad unit, whose
// "Open Ad" button counts as a click on the ad and whose "Close" button closes it.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

abstract class FullscreenAd implements MaxAd {

    private final String adUnitId;
    private final Activity activity;
    private boolean ready;
    MaxAdListener listener;

    FullscreenAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    /** Called when the user closes the ad, before onAdHidden. */
    void onClosed() {
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            if (listener != null) listener.onAdLoaded(this);
        });
    }

    public boolean isReady() {
        return ready;
    }

    void show(Activity host) {
        ready = false;
        AlertDialog dialog = new AlertDialog.Builder(host == null ? activity : host)
                .setTitle("Ad")
                .setMessage(adUnitId)
                .setCancelable(false)
                .setNeutralButton("Open Ad", null)
                .setPositiveButton("Close", (d, which) -> {
                    onClosed();
                    listener.onAdHidden(this);
                })
                .create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(v -> listener.onAdClicked(this));
        listener.onAdDisplayed(this);
    }
}
