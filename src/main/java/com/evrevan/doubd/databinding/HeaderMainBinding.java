/*
 * Binds the header_main layout: a RelativeLayout root holding an ImageView and a TextView, exposed
 * as CustomHeaderBack and CustomHeaderTitle. inflate creates the tree and passes it to bind. bind
 * finds both children under the root and builds the binding only when both exist.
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

import com.evrevan.doubd.R;

public final class HeaderMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView CustomHeaderBack;

  @NonNull
  public final TextView CustomHeaderTitle;

  private HeaderMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView CustomHeaderBack, @NonNull TextView CustomHeaderTitle) {
    this.rootView = rootView;
    this.CustomHeaderBack = CustomHeaderBack;
    this.CustomHeaderTitle = CustomHeaderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the header detached with no container layout params, so callers add getRoot()
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params from that
    // container. attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMainBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.CustomHeaderBack;
      ImageView CustomHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (CustomHeaderBack == null) {
        break missingId;
      }

      // Reached only once CustomHeaderBack is found, so a layout missing both views reports
      // CustomHeaderBack.
      id = R.id.CustomHeaderTitle;
      TextView CustomHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (CustomHeaderTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast happens after both lookups, so a root of another class throws
      // ClassCastException here.
      return new HeaderMainBinding((RelativeLayout) rootView, CustomHeaderBack, CustomHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
