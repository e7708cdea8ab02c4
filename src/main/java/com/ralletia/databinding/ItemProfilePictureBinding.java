/*
 * Binds the item_profile_picture layout, a CardView root holding the ivUserProfile ImageView.
 * inflate builds the layout and bind checks for ivUserProfile under the root. cardView and
 * getRoot() refer to the same root view.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

public final class ItemProfilePictureBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivUserProfile;

  private ItemProfilePictureBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView ivUserProfile) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivUserProfile = ivUserProfile;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfilePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfilePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; addView below attaches the root and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfilePictureBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // cardView is the root cast, not a lookup, so it can't be reported missing; a non-CardView
      // root fails here with ClassCastException.
      CardView cardView = (CardView) rootView;

      id = R.id.ivUserProfile;
      ImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      return new ItemProfilePictureBinding((CardView) rootView, cardView, ivUserProfile);
    }
    // Only ivUserProfile can be missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
