/*
 * Builds and shows a non-cancelable rating prompt at construction time. Close only dismisses the
 * prompt. Rate dismisses it, stores 999 through SharedPrefManager.putRated and then hands off to
 * CallBacks.rateUs.
 */
package com.evrevan.doubd.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.evrevan.doubd.CallBacks;
import com.evrevan.doubd.R;
import com.evrevan.doubd.utils.SharedPrefManager;

public class FiveStarRating {

    public FiveStarRating(Context context){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Because the dialog is not cancelable, back presses and outside taps do nothing, so one
        // of the two buttons must be used.
        builder.setCancelable(false);

        // Inflate the layout
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_rating, null);
        builder.setView(dialogView);

        final AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        alertDialog.show();
        View btnClose = dialogView.findViewById(R.id.btnClose);
        View btnRate = dialogView.findViewById(R.id.btnRate);

        btnClose.setOnClickListener(view1 -> alertDialog.dismiss());
        btnRate.setOnClickListener(v -> {
            alertDialog.dismiss();
            // The rating is recorded before rateUs runs, so the stored value is already in place
            // when that call starts.
            SharedPrefManager.getInstance(context).putRated(999);
            CallBacks.getInstance(context).rateUs();
        });
    }

}
