/*
 * Binds the method item layout, a MaterialCardView root with an image and three text views. bind
 * looks up btnWithdraw, imgMethod, tvAmount and tvSubAmount in that order. It returns a holder
 * with all four, or throws naming the first that is absent; inflate feeds a freshly built tree
 * into bind.
 */
package com.evrevan.doubd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.evrevan.doubd.R;

public final class AdapterMethodItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Declared as a TextView, so only TextView methods apply, including the click listener inherited
   * from View.
   */
  @NonNull
  public final TextView btnWithdraw;

  @NonNull
  public final ImageView imgMethod;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvSubAmount;

  private AdapterMethodItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView btnWithdraw, @NonNull ImageView imgMethod, @NonNull TextView tvAmount,
      @NonNull TextView tvSubAmount) {
    this.rootView = rootView;
    this.btnWithdraw = btnWithdraw;
    this.imgMethod = imgMethod;
    this.tvAmount = tvAmount;
    this.tvSubAmount = tvSubAmount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the card root itself, which bind requires.
    View root = inflater.inflate(R.layout.adapter_method_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMethodItemBinding bind(@NonNull View rootView) {
    int id;
    // On a missing tvAmount, the break skips tvSubAmount and leaves id equal to R.id.tvAmount.
    missingId: {
      id = R.id.btnWithdraw;
      TextView btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.imgMethod;
      ImageView imgMethod = ViewBindings.findChildViewById(rootView, id);
      if (imgMethod == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvSubAmount;
      TextView tvSubAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubAmount == null) {
        break missingId;
      }

      // The root must be a MaterialCardView or the cast throws ClassCastException.
      return new AdapterMethodItemBinding((MaterialCardView) rootView, btnWithdraw, imgMethod,
          tvAmount, tvSubAmount);
    }
    // Builds the message from the resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
