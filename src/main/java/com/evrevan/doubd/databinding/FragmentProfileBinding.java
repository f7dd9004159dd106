/*
 * Binds the fragment_profile layout: a RelativeLayout root with ten required children, from a
 * CircleImageView and a RecyclerView to plain TextViews and LinearLayouts, all exposed as public
 * final fields. A caller inflates through inflate or passes an existing tree to bind, then reads
 * the children from the fields. bind searches the children in the order the fields are declared
 * and stops at the first one absent, so a layout missing several views reports only the earliest
 * in that order. Construction happens only after every lookup has succeeded, so no field of a
 * built instance is null.
 */
package com.evrevan.doubd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.doubd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCopyReferCode;

  /**
   * btnDeveloper, btnPrivacy and btnTerms are typed LinearLayout. Their resource IDs must sit on
   * LinearLayout elements, or the assignments in bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout btnDeveloper;

  @NonNull
  public final LinearLayout btnPrivacy;

  @NonNull
  public final LinearLayout btnTerms;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final TextView referText;

  @NonNull
  public final RecyclerView rvMethods;

  @NonNull
  public final TextView tvBalanceCoin;

  @NonNull
  public final TextView tvLogUser;

  @NonNull
  public final TextView tvReferCode;

  private FragmentProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCopyReferCode, @NonNull LinearLayout btnDeveloper,
      @NonNull LinearLayout btnPrivacy, @NonNull LinearLayout btnTerms,
      @NonNull CircleImageView imgAvatar, @NonNull TextView referText,
      @NonNull RecyclerView rvMethods, @NonNull TextView tvBalanceCoin, @NonNull TextView tvLogUser,
      @NonNull TextView tvReferCode) {
    this.rootView = rootView;
    this.btnCopyReferCode = btnCopyReferCode;
    this.btnDeveloper = btnDeveloper;
    this.btnPrivacy = btnPrivacy;
    this.btnTerms = btnTerms;
    this.imgAvatar = imgAvatar;
    this.referText = referText;
    this.rvMethods = rvMethods;
    this.tvBalanceCoin = tvBalanceCoin;
    this.tvLogUser = tvLogUser;
    this.tvReferCode = tvReferCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is then called on it. Inflation
    // itself never attaches.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnCopyReferCode;
      TextView btnCopyReferCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyReferCode == null) {
        break missingId;
      }

      id = R.id.btnDeveloper;
      LinearLayout btnDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (btnDeveloper == null) {
        break missingId;
      }

      id = R.id.btnPrivacy;
      LinearLayout btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btnTerms;
      LinearLayout btnTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnTerms == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      // The view with this ID must be a CircleImageView from the de.hdodenhof library, or this
      // assignment throws ClassCastException.
      CircleImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.referText;
      TextView referText = ViewBindings.findChildViewById(rootView, id);
      if (referText == null) {
        break missingId;
      }

      id = R.id.rvMethods;
      RecyclerView rvMethods = ViewBindings.findChildViewById(rootView, id);
      if (rvMethods == null) {
        break missingId;
      }

      id = R.id.tvBalanceCoin;
      TextView tvBalanceCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceCoin == null) {
        break missingId;
      }

      id = R.id.tvLogUser;
      TextView tvLogUser = ViewBindings.findChildViewById(rootView, id);
      if (tvLogUser == null) {
        break missingId;
      }

      id = R.id.tvReferCode;
      TextView tvReferCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReferCode == null) {
        break missingId;
      }

      return new FragmentProfileBinding((RelativeLayout) rootView, btnCopyReferCode, btnDeveloper,
          btnPrivacy, btnTerms, imgAvatar, referText, rvMethods, tvBalanceCoin, tvLogUser,
          tvReferCode);
    }
    // Example: if every lookup through referText succeeds but rvMethods is absent, id still holds
    // R.id.rvMethods and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
