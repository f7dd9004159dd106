/*
 * Binds the fragment_home layout: a LinearLayout root with an ImageView, a RecyclerView and three
 * TextViews, each exposed as a public final field. Views come from inflate, which inflates the
 * layout and delegates to bind, or from bind on a view already inflated. bind checks the five
 * children in a fixed order and builds the binding only when all are present, so no field of a
 * constructed instance is null.
 */
package com.evrevan.doubd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.doubd.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDailyChecking;

  @NonNull
  public final RecyclerView rvGameList;

  @NonNull
  public final TextView tvBalanceCoin;

  @NonNull
  public final TextView tvBalanceDollar;

  @NonNull
  public final TextView tvLoginWarning;

  /**
   * Private. bind is the only caller, and it calls this only after all five lookups have returned
   * non-null views.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnDailyChecking, @NonNull RecyclerView rvGameList,
      @NonNull TextView tvBalanceCoin, @NonNull TextView tvBalanceDollar,
      @NonNull TextView tvLoginWarning) {
    this.rootView = rootView;
    this.btnDailyChecking = btnDailyChecking;
    this.rvGameList = rvGameList;
    this.tvBalanceCoin = tvBalanceCoin;
    this.tvBalanceDollar = tvBalanceDollar;
    this.tvLoginWarning = tvLoginWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, no layout params from a container, and
    // nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the following addView is called on it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnDailyChecking;
      ImageView btnDailyChecking = ViewBindings.findChildViewById(rootView, id);
      if (btnDailyChecking == null) {
        break missingId;
      }

      // Each lookup overwrites id before searching, so at any break id names the view just
      // searched for.
      id = R.id.rvGameList;
      RecyclerView rvGameList = ViewBindings.findChildViewById(rootView, id);
      if (rvGameList == null) {
        break missingId;
      }

      id = R.id.tvBalanceCoin;
      TextView tvBalanceCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceCoin == null) {
        break missingId;
      }

      id = R.id.tvBalanceDollar;
      TextView tvBalanceDollar = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceDollar == null) {
        break missingId;
      }

      id = R.id.tvLoginWarning;
      TextView tvLoginWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWarning == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, the cast throws ClassCastException, and only after
      // every child lookup has passed.
      return new FragmentHomeBinding((LinearLayout) rootView, btnDailyChecking, rvGameList,
          tvBalanceCoin, tvBalanceDollar, tvLoginWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
