/*
 * Looks up the device's country through the public ip-api.com JSON service. When the reported
 * countryCode is in blockCountry, it shows a non-cancelable dialog asking the user to connect a
 * VPN, and the dialog's button opens Constants.TELEGRAM. The request is built and queued in the
 * constructor through MakeApiRequest with isAddRequestQueue set to true, and every outcome is
 * handled in the anonymous callback. Parse errors and network errors are dropped, so on any
 * failure no dialog appears.
 */
package com.evrevan.doubd.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.VolleyError;
import com.evrevan.doubd.R;
import com.evrevan.doubd.constant.Constants;
import com.evrevan.doubd.interfaces.MakeApiRequestImp;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class GeoLocationTask {

    /**
     * Country codes that trigger the dialog. They are matched exactly against countryCode, case
     * included.
     */
    private final String[] blockCountry = new String[]{"BD"};

    public GeoLocationTask(Context mCtx){
        new MakeApiRequest(mCtx, "http://ip-api.com/json/", new MakeApiRequestImp() {
            @Override
            public void onResponse(JSONObject finalResponse) {

                try {
                    // Only a "success" status is acted on, and any other status skips everything
                    // silently. getString throws JSONException when a key is missing, and the
                    // catch below handles it.
                    if(finalResponse.getString("status").equals("success")){
                        if(Arrays.asList(blockCountry).contains(finalResponse.getString("countryCode"))){
                            if(mCtx != null){
                                AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
                                builder.setCancelable(false);

                                // Inflate the layout
                                LayoutInflater inflater = ((Activity) mCtx).getLayoutInflater();
                                View dialogView = inflater.inflate(R.layout.dialog_error, null);
                                builder.setView(dialogView);

                                TextView titleTextView = dialogView.findViewById(R.id.tvTitle);
                                TextView messageTextView = dialogView.findViewById(R.id.tvMessage);
                                Button btnClose = dialogView.findViewById(R.id.btnClose);

                                titleTextView.setText("Connect VPN");
                                btnClose.setText("How To Work");
                                messageTextView.setText("এই App এ কাজ করতে হলে VPN Connect করে কাজ করতে হবে।" +
                                        " কাজের নিয়ম জানতে নিচের বাটনে ক্লিক করুন।");


                                final AlertDialog alertDialog = builder.create();
                                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                                // Showing is skipped when the Activity is finishing, so no window
                                // is added to a closing Activity.
                                if (!((Activity) mCtx).isFinishing()) {
                                    alertDialog.show();
                                }

                                // The button opens the link but does not dismiss the dialog, and
                                // since the dialog is not cancelable it stays on screen.
                                btnClose.setOnClickListener(v -> {
                                    mCtx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.TELEGRAM)));
                                });

                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // Both error callbacks are empty, so invalid JSON and network failures end the check
            // quietly with no dialog.
            @Override
            public void OnResponseError(JSONException e) {

            }

            @Override
            public void onError(VolleyError error) {
            }
        },true);
    }

}
