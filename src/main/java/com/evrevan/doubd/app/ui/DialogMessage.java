package com.evrevan.doubd.app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evrevan.doubd.R;

/**
 * Builds and immediately shows a message dialog whose layout and cancelability come from Type.
 * SUCCESS, ERROR or NORMAL picks the layout, and the CANCELABLE/CANCEL or NOT variant decides
 * whether back presses or outside taps close it. The title and the second button start hidden, and
 * the chained calls buttonText, title and nextButton change the views of the dialog that is
 * already shown. The close button dismisses the dialog and then runs the optional listener.
 */
public class DialogMessage {

    public enum Type {
        SUCCESS_CANCELABLE,
        SUCCESS_NOT_CANCELABLE,
        ERROR_CANCELABLE,
        ERROR_NOT_CANCELABLE,
        NORMAL_CANCEL,
        NORMAL_NOT_CANCEL
    }

    private Type localTypeState;
    private View dialogView;
    private TextView tvTitle;
    private Button btnClose;
    private Button btnNext;

    public DialogMessage(Context context, String message, Type localTypeState, View.OnClickListener onClickListener) {

        this.localTypeState = localTypeState;

        // Chained calls need a non-null context: with null, nothing is built and the view fields
        // stay null.
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            // Set cancelable/not cancelable based on the type
            if (localTypeState == Type.SUCCESS_CANCELABLE
                    || localTypeState == Type.ERROR_CANCELABLE || localTypeState == Type.NORMAL_CANCEL) {
                builder.setCancelable(true);
            } else if (localTypeState == Type.SUCCESS_NOT_CANCELABLE
                    || localTypeState == Type.ERROR_NOT_CANCELABLE || localTypeState == Type.NORMAL_NOT_CANCEL) {
                builder.setCancelable(false);
            }

            Activity activity = (Activity) context;
            // Inflate the layout based on the type
            LayoutInflater inflater = activity.getLayoutInflater();

            if (localTypeState == Type.SUCCESS_CANCELABLE || localTypeState == Type.SUCCESS_NOT_CANCELABLE) {
                dialogView = inflater.inflate(R.layout.dialog_success, null);
            } else if (localTypeState == Type.ERROR_CANCELABLE || localTypeState == Type.ERROR_NOT_CANCELABLE) {
                dialogView = inflater.inflate(R.layout.dialog_error, null);
            } else if (localTypeState == Type.NORMAL_CANCEL || localTypeState == Type.NORMAL_NOT_CANCEL) {
                dialogView = inflater.inflate(R.layout.dialog_normal, null);
            }

            builder.setView(dialogView);

            // All three layouts are searched with the same ids, so each must contain tvTitle,
            // btnClose, btnNext and tvMessage.
            tvTitle = dialogView.findViewById(R.id.tvTitle);
            btnClose = dialogView.findViewById(R.id.btnClose);
            btnNext = dialogView.findViewById(R.id.btnNext);

            tvTitle.setVisibility(View.GONE);
            btnNext.setVisibility(View.GONE);

            final AlertDialog alertDialog = builder.create();
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Showing is skipped on a finishing Activity, but the message and the close listener
            // are still set.
            if (!activity.isFinishing()) {
                alertDialog.show();
            }

            TextView messageTextView = dialogView.findViewById(R.id.tvMessage);
            messageTextView.setText(message);

            // The dialog is dismissed before the caller's listener runs, and the listener receives
            // the close button as its view.
            btnClose.setOnClickListener(view -> {
                alertDialog.dismiss();
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
            });
        }
    }

    public DialogMessage buttonText(String buttonText) {
        btnClose.setText(buttonText);
        return this;
    }

    /**
     * Calling title reveals the title view that the constructor hid; without this call the dialog
     * shows no title.
     */
    public DialogMessage title(String titleText) {
        tvTitle.setText(titleText);
        tvTitle.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * The next button only runs the given listener. It does not dismiss the dialog, unlike the
     * close button.
     */
    public DialogMessage nextButton(String nextButtonText, View.OnClickListener listener) {
        btnNext.setOnClickListener(listener);
        btnNext.setText(nextButtonText);
        btnNext.setVisibility(View.VISIBLE);
        return this;
    }

}
