/*
 * Gives typed access to the item_meet_group_chat_sticker_receiver layout: a LinearLayout root with
 * two image views and two text views. Either inflate overload builds the row and passes it to
 * bind. bind looks up the four children in order and throws NullPointerException naming the first
 * missing one.
 */
package com.ralletia.databinding;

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

import com.ralletia.R;

public final class ItemMeetGroupChatStickerReceiverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDisplayPhoto;

  @NonNull
  public final ImageView ivSticker;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  private ItemMeetGroupChatStickerReceiverBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDisplayPhoto, @NonNull ImageView ivSticker,
      @NonNull TextView tvMessage, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivDisplayPhoto = ivDisplayPhoto;
    this.ivSticker = ivSticker;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetGroupChatStickerReceiverBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates the row without a parent and does not attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetGroupChatStickerReceiverBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value. The separate addView call performs the
    // attachment and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_meet_group_chat_sticker_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetGroupChatStickerReceiverBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id tracks each attempted lookup, so if ivSticker is missing the message names ivSticker even
    // when tvMessage or tvTime are also absent.
    missingId: {
      id = R.id.ivDisplayPhoto;
      ImageView ivDisplayPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivDisplayPhoto == null) {
        break missingId;
      }

      id = R.id.ivSticker;
      ImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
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

      // Casting the root to LinearLayout throws ClassCastException, rather than the missing-view
      // error, if the layout root differs.
      return new ItemMeetGroupChatStickerReceiverBinding((LinearLayout) rootView, ivDisplayPhoto,
          ivSticker, tvMessage, tvTime);
    }
    // The break path ends here, turning the numeric id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
