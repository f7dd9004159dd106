/*
 * Holds the views of one daily item layout: a MaterialCardView, two image views, an inner relative
 * layout and two text views under a RelativeLayout root. inflate creates the tree from the layout,
 * and bind resolves all six children by id. bind returns a holder only when every child is found;
 * otherwise it throws with the first missing name.
 */
package com.evrevan.doubd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.evrevan.doubd.R;

public final class AdapterDailyItemBinding implements ViewBinding {
  /**
   * Private; reach the outer view through getRoot, which returns this exact object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardRoot;

  @NonNull
  public final ImageView img00;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final RelativeLayout lytUpper;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvTitle;

  private AdapterDailyItemBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardRoot, @NonNull ImageView img00, @NonNull ImageView imgCheck,
      @NonNull RelativeLayout lytUpper, @NonNull TextView tvCoin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.img00 = img00;
    this.imgCheck = imgCheck;
    this.lytUpper = lytUpper;
    this.tvCoin = tvCoin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDailyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attaching, so the root gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDailyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself rather than parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.adapter_daily_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDailyItemBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in the order cardRoot, img00, imgCheck, lytUpper, tvCoin, tvTitle; if
    // imgCheck is missing, the later three are never searched.
    missingId: {
      id = R.id.cardRoot;
      MaterialCardView cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.img00;
      ImageView img00 = ViewBindings.findChildViewById(rootView, id);
      if (img00 == null) {
        break missingId;
      }

      id = R.id.imgCheck;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.lytUpper;
      RelativeLayout lytUpper = ViewBindings.findChildViewById(rootView, id);
      if (lytUpper == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a RelativeLayout.
      return new AdapterDailyItemBinding((RelativeLayout) rootView, cardRoot, img00, imgCheck,
          lytUpper, tvCoin, tvTitle);
    }
    // id names the lookup that broke out, for example R.id.imgCheck, and getResourceName renders
    // it as package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
