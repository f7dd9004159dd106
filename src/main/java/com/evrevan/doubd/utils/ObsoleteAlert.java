/*
 * Constructing an ObsoleteAlert at once shows a non-cancelable error dialog asking the user to
 * install the original APK. Pressing OK finishes the activity. The context must be an Activity,
 * because the confirm listener casts it and any other context type throws ClassCastException when
 * OK is pressed.
 */
package com.evrevan.doubd.utils;

import android.app.Activity;
import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class ObsoleteAlert {
    public ObsoleteAlert(Context context){
        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Obsolete APK!")
                .setContentText("Please Install Original APK")
                .setConfirmText("OK");
        dialog.setCancelable(false);
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener()
                {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        ((Activity) context).finish();
                    }
                });
        dialog.show();
    }
}
