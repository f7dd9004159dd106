/*
 * Binds the fragment_game layout: a LinearLayout root with a RecyclerView, rvGameList, and a
 * TextView, tvLoginWarning. A caller inflates through inflate or binds an existing view with bind,
 * then reaches the two children through the public fields and the root through getRoot.
 */
package com.evrevan.doubd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.doubd.R;

public final class FragmentGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGameList;

  @NonNull
  public final TextView tvLoginWarning;

  private FragmentGameBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvGameList,
      @NonNull TextView tvLoginWarning) {
    this.rootView = rootView;
    this.rvGameList = rvGameList;
    this.tvLoginWarning = tvLoginWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without a parent's layout params, so a caller attaching it
    // later must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from that
    // container. The explicit addView then handles attachToParent.
    View root = inflater.inflate(R.layout.fragment_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rvGameList;
      RecyclerView rvGameList = ViewBindings.findChildViewById(rootView, id);
      if (rvGameList == null) {
        break missingId;
      }

      // Reached only when rvGameList was found, so a layout missing both views reports rvGameList.
      id = R.id.tvLoginWarning;
      TextView tvLoginWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWarning == null) {
        break missingId;
      }

      return new FragmentGameBinding((LinearLayout) rootView, rvGameList, tvLoginWarning);
    }
    // getResourceName turns the ID into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
