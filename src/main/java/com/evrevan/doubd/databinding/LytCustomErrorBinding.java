/*
 * Binds the lyt_custom_error layout: a RelativeLayout root with a Button, errorExit, and a
 * TextView, tvErrorText. inflate creates the tree and passes it to bind, and bind checks both
 * children before building the binding.
 */
package com.evrevan.doubd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.doubd.R;

public final class LytCustomErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind looks this view up as R.id.error_exit, so the field name does not match the resource ID.
   */
  @NonNull
  public final Button errorExit;

  @NonNull
  public final TextView tvErrorText;

  private LytCustomErrorBinding(@NonNull RelativeLayout rootView, @NonNull Button errorExit,
      @NonNull TextView tvErrorText) {
    this.rootView = rootView;
    this.errorExit = errorExit;
    this.tvErrorText = tvErrorText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LytCustomErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without any container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LytCustomErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent. Inflation itself never attaches; the addView
    // below does.
    View root = inflater.inflate(R.layout.lyt_custom_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LytCustomErrorBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.error_exit;
      Button errorExit = ViewBindings.findChildViewById(rootView, id);
      if (errorExit == null) {
        break missingId;
      }

      // Reached only when error_exit was found, so a layout lacking both views reports error_exit.
      id = R.id.tvErrorText;
      TextView tvErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorText == null) {
        break missingId;
      }

      return new LytCustomErrorBinding((RelativeLayout) rootView, errorExit, tvErrorText);
    }
    // id names the lookup that failed, and getResourceName turns it into the package:type/entry
    // form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
