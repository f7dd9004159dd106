/*
 * Binds the main container layout: a RelativeLayout root with a FrameLayout and a
 * BottomNavigationView. inflate builds the tree, and bind fetches both children by id. bind
 * returns a holder, or throws with the name of the first child not found.
 */
package com.evrevan.doubd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.evrevan.doubd.R;

public final class ContainerMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Maps to the resource id fragment_container_menu, whose underscored name is what an error
   * message shows.
   */
  @NonNull
  public final FrameLayout fragmentContainerMenu;

  @NonNull
  public final BottomNavigationView navigation;

  private ContainerMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainerMenu, @NonNull BottomNavigationView navigation) {
    this.rootView = rootView;
    this.fragmentContainerMenu = fragmentContainerMenu;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the root itself; the parent, if any, only shapes its layout params.
    View root = inflater.inflate(R.layout.container_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before navigation, so with both missing the message names fragment_container_menu.
      id = R.id.fragment_container_menu;
      FrameLayout fragmentContainerMenu = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerMenu == null) {
        break missingId;
      }

      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a RelativeLayout.
      return new ContainerMainBinding((RelativeLayout) rootView, fragmentContainerMenu, navigation);
    }
    // getResourceName gives package:type/entry text, so a missing navigation reports as the
    // package's id/navigation entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
