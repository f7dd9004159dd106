/*
 * Holds typed references to the four child views of the dialog_unlock layout under its
 * LinearLayout root. A caller inflates through either inflate overload, which hands the new tree
 * to bind, or calls bind on a tree inflated elsewhere. bind resolves each child once, so every
 * field of a built instance is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.doubd.R;

public final class DialogUnlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnUnlock;

  @NonNull
  public final ImageView btnUnlock2x;

  @NonNull
  public final TextView btnclose;

  @NonNull
  public final ImageView imgLock;

  private DialogUnlockBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnUnlock,
      @NonNull ImageView btnUnlock2x, @NonNull TextView btnclose, @NonNull ImageView imgLock) {
    this.rootView = rootView;
    this.btnUnlock = btnUnlock;
    this.btnUnlock2x = btnUnlock2x;
    this.btnclose = btnclose;
    this.imgLock = imgLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, while false keeps
    // it from attaching. With attachToParent true, parent must be non-null because addView is
    // called on it below.
    View root = inflater.inflate(R.layout.dialog_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnUnlock;
      ImageView btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.btnUnlock2x;
      ImageView btnUnlock2x = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock2x == null) {
        break missingId;
      }

      id = R.id.btnclose;
      TextView btnclose = ViewBindings.findChildViewById(rootView, id);
      if (btnclose == null) {
        break missingId;
      }

      id = R.id.imgLock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups succeed, so a root of another class
      // throws ClassCastException here.
      return new DialogUnlockBinding((LinearLayout) rootView, btnUnlock, btnUnlock2x, btnclose,
          imgLock);
    }
    // id still holds the lookup that failed. If btnUnlock is found but btnUnlock2x is not, the
    // message names btnUnlock2x.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
