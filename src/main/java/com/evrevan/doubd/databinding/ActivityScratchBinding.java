/*
 * Gives typed access to the scratch screen's views, including a ScratchView widget from a library
 * and a plain View. inflate builds the tree from the layout and passes it to bind, which checks
 * seven children in a fixed order. bind returns a holder only when all seven are present;
 * otherwise it throws, naming the first one not found.
 */
package com.evrevan.doubd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anupkumarpanwar.scratchview.ScratchView;
import com.evrevan.doubd.R;

public final class ActivityScratchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout lytDashBoard;

  @NonNull
  public final ScratchView scratchView;

  @NonNull
  public final TextView tvRewardAmount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWinCoin;

  /**
   * Typed only as View, so only generic View methods are available on it.
   */
  @NonNull
  public final View viewLock;

  private ActivityScratchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull LinearLayout lytDashBoard, @NonNull ScratchView scratchView,
      @NonNull TextView tvRewardAmount, @NonNull TextView tvTitle, @NonNull TextView tvWinCoin,
      @NonNull View viewLock) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.lytDashBoard = lytDashBoard;
    this.scratchView = scratchView;
    this.tvRewardAmount = tvRewardAmount;
    this.tvTitle = tvTitle;
    this.tvWinCoin = tvWinCoin;
    this.viewLock = viewLock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScratchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScratchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attaching, when requested, happens in the next step, so bind
    // sees the same root either way.
    View root = inflater.inflate(R.layout.activity_scratch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScratchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from btnClose through viewLock. If tvTitle and viewLock were both missing, the
    // break at tvTitle fires first, so the error names tvTitle.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.lytDashBoard;
      LinearLayout lytDashBoard = ViewBindings.findChildViewById(rootView, id);
      if (lytDashBoard == null) {
        break missingId;
      }

      id = R.id.scratchView;
      ScratchView scratchView = ViewBindings.findChildViewById(rootView, id);
      if (scratchView == null) {
        break missingId;
      }

      id = R.id.tvRewardAmount;
      TextView tvRewardAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAmount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWinCoin;
      TextView tvWinCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvWinCoin == null) {
        break missingId;
      }

      id = R.id.viewLock;
      View viewLock = ViewBindings.findChildViewById(rootView, id);
      if (viewLock == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if the layout's root has another type.
      return new ActivityScratchBinding((RelativeLayout) rootView, btnClose, lytDashBoard,
          scratchView, tvRewardAmount, tvTitle, tvWinCoin, viewLock);
    }
    // id still holds the value that failed, and its resource name becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
