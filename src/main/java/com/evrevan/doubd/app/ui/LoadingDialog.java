/*
 * Wraps one untitled, non-cancelable Dialog holding the loading layout on a transparent window, so
 * only the layout itself is drawn; callers pair show with hide, and hide dismisses it.
 */
package com.evrevan.doubd.app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;

import com.evrevan.doubd.databinding.LoadingLayoutBinding;

/**
 * Non-cancelable dialog over loading_layout, shown while a request runs.
 */
public class LoadingDialog {

    private final Dialog dialog;

    public LoadingDialog(Context context) {
        dialog = new Dialog(context);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(LoadingLayoutBinding.inflate(LayoutInflater.from(context)).getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.dismiss();
    }
}
