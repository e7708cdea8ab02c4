/*
 * Wraps the item_member_profile_picture layout, whose root is a CardView holding the
 * ivMemberProfile ImageView. inflate builds the layout and passes its root to bind, which finds
 * ivMemberProfile and builds the holder. cardView and getRoot() return the same root view.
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

public final class ItemMemberProfilePictureBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivMemberProfile;

  private ItemMemberProfilePictureBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull ImageView ivMemberProfile) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivMemberProfile = ivMemberProfile;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberProfilePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberProfilePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done separately below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_member_profile_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberProfilePictureBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // cardView is the root itself rather than a looked-up child, so it can't be reported
      // missing; a root that isn't a CardView fails here with ClassCastException before any
      // lookup.
      CardView cardView = (CardView) rootView;

      id = R.id.ivMemberProfile;
      ImageView ivMemberProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberProfile == null) {
        break missingId;
      }

      return new ItemMemberProfilePictureBinding((CardView) rootView, cardView, ivMemberProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
