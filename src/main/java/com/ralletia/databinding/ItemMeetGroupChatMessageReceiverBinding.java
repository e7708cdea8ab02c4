/*
 * Exposes the six children of the item_meet_group_chat_message_receiver layout, whose root is a
 * LinearLayout: three images, a progress bar and two text views. The inflate overloads build the
 * row and call bind, which finds each child by id in a fixed order and throws with the first
 * missing id. The object only stores references and sets no view state of its own.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

public final class ItemMeetGroupChatMessageReceiverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDisplayPhoto;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivSticker;

  @NonNull
  public final ProgressBar progressBarPhoto;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  private ItemMeetGroupChatMessageReceiverBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDisplayPhoto, @NonNull ImageView ivPhoto, @NonNull ImageView ivSticker,
      @NonNull ProgressBar progressBarPhoto, @NonNull TextView tvMessage,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivDisplayPhoto = ivDisplayPhoto;
    this.ivPhoto = ivPhoto;
    this.ivSticker = ivSticker;
    this.progressBarPhoto = progressBarPhoto;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetGroupChatMessageReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetGroupChatMessageReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row root. Attachment, if requested, follows
    // through addView and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_meet_group_chat_message_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetGroupChatMessageReceiverBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Because id is assigned before each search, a break leaves it at the failing view: with
    // ivPhoto absent, the message names ivPhoto, and ivSticker and the rest are never searched.
    missingId: {
      id = R.id.ivDisplayPhoto;
      ImageView ivDisplayPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivDisplayPhoto == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivSticker;
      ImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      id = R.id.progressBarPhoto;
      ProgressBar progressBarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPhoto == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException here
      // instead of the missing-view exception.
      return new ItemMeetGroupChatMessageReceiverBinding((LinearLayout) rootView, ivDisplayPhoto,
          ivPhoto, ivSticker, progressBarPhoto, tvMessage, tvTime);
    }
    // Reached only when a lookup breaks out; the resolved resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
