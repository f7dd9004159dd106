/*
 * Typed access to the super bonus screen: two image views, btnClose and btnCollectReward, and the
 * layout lyt0064, all held under a LinearLayout root. inflate builds the tree and delegates to
 * bind. bind either returns all three children or throws with the name of the first missing id.
 */
package com.evrevan.doubd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.doubd.R;

public final class ActivitySuperBonusBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnCollectReward;

  @NonNull
  public final RelativeLayout lyt0064;

  private ActivitySuperBonusBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView btnCollectReward, @NonNull RelativeLayout lyt0064) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCollectReward = btnCollectReward;
    this.lyt0064 = lyt0064;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuperBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent, if given, only provides layout params for the root.
    View root = inflater.inflate(R.layout.activity_super_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuperBonusBinding bind(@NonNull View rootView) {
    int id;
    // Checks btnClose, then btnCollectReward, then lyt0064; the first null breaks out with id
    // still set to that view's id.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnCollectReward;
      ImageView btnCollectReward = ViewBindings.findChildViewById(rootView, id);
      if (btnCollectReward == null) {
        break missingId;
      }

      id = R.id.lyt0064;
      RelativeLayout lyt0064 = ViewBindings.findChildViewById(rootView, id);
      if (lyt0064 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivitySuperBonusBinding((LinearLayout) rootView, btnClose, btnCollectReward,
          lyt0064);
    }
    // The resource name lookup turns the numeric id into a readable name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
