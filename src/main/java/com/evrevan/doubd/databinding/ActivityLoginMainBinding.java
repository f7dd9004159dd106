/*
 * Gives typed access to the login screen's views. Callers use inflate to create the view tree, or
 * call bind on an existing tree. bind finds each required child by id and either returns a holder
 * with all three or throws, naming the first id it could not find.
 */
package com.evrevan.doubd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.doubd.R;

public final class ActivityLoginMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnLoginGoogle;

  @NonNull
  public final TextView header;

  @NonNull
  public final ProgressBar progress;

  private ActivityLoginMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnLoginGoogle, @NonNull TextView header,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.btnLoginGoogle = btnLoginGoogle;
    this.header = header;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching is
    // done below when asked.
    View root = inflater.inflate(R.layout.activity_login_main, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginMainBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that after a break it identifies the missing child.
    int id;
    missingId: {
      id = R.id.btnLoginGoogle;
      LinearLayout btnLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginGoogle == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityLoginMainBinding((RelativeLayout) rootView, btnLoginGoogle, header,
          progress);
    }
    // Only reached by a break. For example, when header is absent, id holds R.id.header and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
