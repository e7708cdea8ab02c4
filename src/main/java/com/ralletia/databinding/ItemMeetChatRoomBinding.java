/*
 * Holds direct references to the three children of the item_meet_chat_room layout, a title, a
 * description and an icon, under a ConstraintLayout root. inflate creates the view and delegates
 * to bind. bind can also be called on a view inflated elsewhere, and it throws if any of the three
 * ids is not found beneath that view.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

public final class ItemMeetChatRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView meetDescriptionTextView;

  @NonNull
  public final ImageView meetIconImageView;

  @NonNull
  public final TextView meetTitleTextView;

  private ItemMeetChatRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView meetDescriptionTextView, @NonNull ImageView meetIconImageView,
      @NonNull TextView meetTitleTextView) {
    this.rootView = rootView;
    this.meetDescriptionTextView = meetDescriptionTextView;
    this.meetIconImageView = meetIconImageView;
    this.meetTitleTextView = meetTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that creates the root with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the item root as the return value; the attachToParent request is
    // carried out afterwards with addView.
    View root = inflater.inflate(R.layout.item_meet_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetChatRoomBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups are tried in the order description, icon, title; the id of the first one that
    // returns null is the one reported.
    missingId: {
      id = R.id.meetDescriptionTextView;
      TextView meetDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (meetDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.meetIconImageView;
      ImageView meetIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (meetIconImageView == null) {
        break missingId;
      }

      id = R.id.meetTitleTextView;
      TextView meetTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (meetTitleTextView == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if bind receives a view of
      // another type.
      return new ItemMeetChatRoomBinding((ConstraintLayout) rootView, meetDescriptionTextView,
          meetIconImageView, meetTitleTextView);
    }
    // getResourceName resolves the int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
