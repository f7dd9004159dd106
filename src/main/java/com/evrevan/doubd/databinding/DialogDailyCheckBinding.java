/*
 * Binds the views of the daily check-in layout. inflate builds the view tree and hands it to bind.
 * bind looks up each required child by id and returns a binding holding all five, or throws naming
 * the first id it could not find.
 */
package com.evrevan.doubd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.doubd.R;

/**
 * Holds the views of R.layout.dialog_daily_check; every field is set once in bind and is never
 * null.
 */
public final class DialogDailyCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnCollect;

  @NonNull
  public final Button btnCollect2x;

  @NonNull
  public final RecyclerView rvDaily;

  @NonNull
  public final TextView tvRewardAmount;

  private DialogDailyCheckBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnCollect, @NonNull Button btnCollect2x, @NonNull RecyclerView rvDaily,
      @NonNull TextView tvRewardAmount) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCollect = btnCollect;
    this.btnCollect2x = btnCollect2x;
    this.rvDaily = rvDaily;
    this.tvRewardAmount = tvRewardAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailyCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the parent only supplies layout params;
    // attaching is done by hand below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_daily_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyCheckBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the id being
    // searched. The lookups run in field order, so with both btnCollect and rvDaily absent, only
    // btnCollect is reported.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnCollect;
      Button btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btnCollect2x;
      Button btnCollect2x = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect2x == null) {
        break missingId;
      }

      id = R.id.rvDaily;
      RecyclerView rvDaily = ViewBindings.findChildViewById(rootView, id);
      if (rvDaily == null) {
        break missingId;
      }

      id = R.id.tvRewardAmount;
      TextView tvRewardAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAmount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind needs a view whose root is a LinearLayout; any
      // other root type throws ClassCastException here.
      return new DialogDailyCheckBinding((LinearLayout) rootView, btnClose, btnCollect,
          btnCollect2x, rvDaily, tvRewardAmount);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, such as one
    // ending in id/btnCollect, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
