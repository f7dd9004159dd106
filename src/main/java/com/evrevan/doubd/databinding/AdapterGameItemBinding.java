/*
 * Binds the game item layout, whose root is a MaterialCardView holding a button and an image.
 * inflate builds the tree, and bind finds both children by id. bind returns a holder, or throws
 * with the name of the missing child.
 */
package com.evrevan.doubd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.evrevan.doubd.R;

public final class AdapterGameItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final ImageView imgGame;

  private AdapterGameItemBinding(@NonNull MaterialCardView rootView, @NonNull Button btnPlay,
      @NonNull ImageView imgGame) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.imgGame = imgGame;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, because attachToRoot is false; adding to parent is left
    // to the check below.
    View root = inflater.inflate(R.layout.adapter_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGameItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnPlay is checked first, so if both children are missing the message names btnPlay.
      id = R.id.btnPlay;
      Button btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.imgGame;
      ImageView imgGame = ViewBindings.findChildViewById(rootView, id);
      if (imgGame == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a MaterialCardView.
      return new AdapterGameItemBinding((MaterialCardView) rootView, btnPlay, imgGame);
    }
    // Only reached after a break, with id holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
