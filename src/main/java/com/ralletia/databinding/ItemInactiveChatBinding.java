/*
 * Binds the item_inactive_chat layout: a ConstraintLayout root holding a circular member image, a
 * topic icon and two text views. inflate builds the tree and passes it to bind, which requires all
 * four children and throws, naming the first one it cannot find.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemInactiveChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgMember;

  @NonNull
  public final ImageView topicIconImageView;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvUnReadCount;

  private ItemInactiveChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgMember, @NonNull ImageView topicIconImageView,
      @NonNull TextView tvDisplayName, @NonNull TextView tvUnReadCount) {
    this.rootView = rootView;
    this.imgMember = imgMember;
    this.topicIconImageView = topicIconImageView;
    this.tvDisplayName = tvDisplayName;
    this.tvUnReadCount = tvUnReadCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInactiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInactiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the item root. Attaching, when requested,
    // happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_inactive_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInactiveChatBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in declaration order and id is updated before each one, so a missing
    // tvDisplayName is reported even if tvUnReadCount is also missing.
    missingId: {
      id = R.id.imgMember;
      // The lookup is generic, so a view with this id that is not a CircleImageView fails with
      // ClassCastException at this assignment, not with the missing-view error.
      CircleImageView imgMember = ViewBindings.findChildViewById(rootView, id);
      if (imgMember == null) {
        break missingId;
      }

      id = R.id.topicIconImageView;
      ImageView topicIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (topicIconImageView == null) {
        break missingId;
      }

      id = R.id.tvDisplayName;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tvUnReadCount;
      TextView tvUnReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnReadCount == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root of another type throws ClassCastException here.
      return new ItemInactiveChatBinding((ConstraintLayout) rootView, imgMember, topicIconImageView,
          tvDisplayName, tvUnReadCount);
    }
    // Converts the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
