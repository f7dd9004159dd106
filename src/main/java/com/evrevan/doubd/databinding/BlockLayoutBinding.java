/*
 * Binds the block layout, whose root is a CardView containing a linear layout and a text view.
 * bind takes the root itself as the card, then looks up the other two children by id. It returns a
 * holder, or throws with the first missing name.
 */
package com.evrevan.doubd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.doubd.R;

public final class BlockLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView, so both fields hold the same card.
   */
  @NonNull
  public final CardView cardviewId;

  @NonNull
  public final LinearLayout overLinearLayout1;

  @NonNull
  public final TextView waiterTextView;

  private BlockLayoutBinding(@NonNull CardView rootView, @NonNull CardView cardviewId,
      @NonNull LinearLayout overLinearLayout1, @NonNull TextView waiterTextView) {
    this.rootView = rootView;
    this.cardviewId = cardviewId;
    this.overLinearLayout1 = overLinearLayout1;
    this.waiterTextView = waiterTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the card root; attaching follows only when
    // requested.
    View root = inflater.inflate(R.layout.block_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the card.
      CardView cardviewId = (CardView) rootView;

      // No lookup is done for the card, so a missing-view error can only name overLinearLayout1 or
      // waiterTextView.
      id = R.id.overLinearLayout1;
      LinearLayout overLinearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (overLinearLayout1 == null) {
        break missingId;
      }

      id = R.id.waiterTextView;
      TextView waiterTextView = ViewBindings.findChildViewById(rootView, id);
      if (waiterTextView == null) {
        break missingId;
      }

      // The root is cast again here; a root that is not a CardView would already have failed with
      // ClassCastException at the earlier cast.
      return new BlockLayoutBinding((CardView) rootView, cardviewId, overLinearLayout1,
          waiterTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
