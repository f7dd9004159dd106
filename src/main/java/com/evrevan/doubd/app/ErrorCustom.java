/*
 * Shows a modal error dialog with a message and a single exit button as soon as it is constructed.
 * The ErrorCustom object itself is never shown; it only supplies the layout inflater, while a
 * separately built AlertDialog is the window that appears. exitMode decides whether the exit
 * button also finishes the Activity.
 */
package com.evrevan.doubd.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evrevan.doubd.R;

public class ErrorCustom extends AlertDialog {

    public ErrorCustom(Context context, boolean isCancelable, boolean exitMode, String message) {
        super(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setCancelable(isCancelable);


        // The layout comes from this dialog's inflater but is placed in a second dialog built from
        // the builder, and that second dialog is the one users see.
        View layout = getLayoutInflater().inflate(R.layout.lyt_custom_error, null);
        builder.setView(layout);
        AlertDialog alertDialog = builder.create();
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

        // The text and the click listener are set after show(); they still apply because they act
        // on views of the layout that is already displayed.
        TextView tvErrorText = layout.findViewById(R.id.tvErrorText);
        Button exit = layout.findViewById(R.id.error_exit);
        tvErrorText.setText(message);

        // With exitMode the hosting Activity is finished as well as the dialog dismissed, so the
        // context must be an Activity.
        exit.setOnClickListener(view -> {
            alertDialog.dismiss();
            if(exitMode){
                ((Activity)context).finish();
            }
        });

        Log.d("ErrorAndroidMan", "Context"+context+":::Msg"+message);
    }
}
