/*
 * Wraps the error_layout_web layout, whose RelativeLayout root must contain one TextView with the
 * failed_message ID, exposed as failedMessage. inflate builds the tree and passes it to bind,
 * which finds that view or throws.
 */
package com.evrevan.doubd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.doubd.R;

public final class ErrorLayoutWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name differs from its resource ID: bind looks the view up as R.id.failed_message.
   */
  @NonNull
  public final TextView failedMessage;

  private ErrorLayoutWebBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView failedMessage) {
    this.rootView = rootView;
    this.failedMessage = failedMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorLayoutWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorLayoutWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.error_layout_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorLayoutWebBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.failed_message;
      TextView failedMessage = ViewBindings.findChildViewById(rootView, id);
      if (failedMessage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after the child has been found.
      return new ErrorLayoutWebBinding((RelativeLayout) rootView, failedMessage);
    }
    // There is only one lookup, so id here is always R.id.failed_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
