/*
 * Binds the dialog_withdraw layout: a RelativeLayout root holding two Buttons, an EditText and
 * three TextViews, each exposed as a public final field. inflate creates the view tree and hands
 * it to bind, and bind can also be called on a tree inflated elsewhere. Lookups run in field order
 * and stop at the first missing view, so a layout lacking several of them reports only the
 * earliest.
 */
package com.evrevan.doubd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.doubd.R;

public final class DialogWithdrawBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etrReceiver;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvMethodLabel;

  @NonNull
  public final TextView tvReceiveLabel;

  private DialogWithdrawBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnSubmit, @NonNull EditText etrReceiver, @NonNull TextView tvAmount,
      @NonNull TextView tvMethodLabel, @NonNull TextView tvReceiveLabel) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.etrReceiver = etrReceiver;
    this.tvAmount = tvAmount;
    this.tvMethodLabel = tvMethodLabel;
    this.tvReceiveLabel = tvReceiveLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. The caller must add getRoot() to a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true. Attaching is done by the
    // explicit addView below, and bind still receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.dialog_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // etrReceiver is typed EditText, so a view with this ID of another class throws
      // ClassCastException here rather than the missing-view error.
      id = R.id.etrReceiver;
      EditText etrReceiver = ViewBindings.findChildViewById(rootView, id);
      if (etrReceiver == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvMethodLabel;
      TextView tvMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodLabel == null) {
        break missingId;
      }

      id = R.id.tvReceiveLabel;
      TextView tvReceiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveLabel == null) {
        break missingId;
      }

      return new DialogWithdrawBinding((RelativeLayout) rootView, btnClose, btnSubmit, etrReceiver,
          tvAmount, tvMethodLabel, tvReceiveLabel);
    }
    // Reached only through a break. If btnClose and btnSubmit exist but etrReceiver does not, id
    // holds R.id.etrReceiver and the exception text carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
