/*
 * Binds the fragment_offer layout, whose LinearLayout root must contain one MaterialCardView with
 * the btnSP ID. inflate produces the view tree and passes it to bind, which finds that card and
 * wraps both the root and the card.
 */
package com.evrevan.doubd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.evrevan.doubd.R;

public final class FragmentOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView btnSP;

  private FragmentOfferBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView btnSP) {
    this.rootView = rootView;
    this.btnSP = btnSP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from it.
    // Attaching is left to the addView below.
    View root = inflater.inflate(R.layout.fragment_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnSP;
      // A view with this ID that is not a MaterialCardView throws ClassCastException at this
      // assignment rather than the missing-view error.
      MaterialCardView btnSP = ViewBindings.findChildViewById(rootView, id);
      if (btnSP == null) {
        break missingId;
      }

      return new FragmentOfferBinding((LinearLayout) rootView, btnSP);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
