/*
 * Gives typed access to the views of the item_meet_group_chat_sticker_sender layout. The inflate
 * overloads create the layout and hand its root to bind, which looks up ivSticker and then tvTime
 * and builds the holder. Both lookups must succeed before any instance exists, so every public
 * field is set and never null afterwards.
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

public final class ItemMeetGroupChatStickerSenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSticker;

  @NonNull
  public final TextView tvTime;

  private ItemMeetGroupChatStickerSenderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSticker, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivSticker = ivSticker;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetGroupChatStickerSenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetGroupChatStickerSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView by hand still gives the root the parent's
    // layout params, while attaching is decided separately; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_meet_group_chat_sticker_sender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetGroupChatStickerSenderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.ivSticker;
      ImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemMeetGroupChatStickerSenderBinding((LinearLayout) rootView, ivSticker, tvTime);
    }
    // This point is reached only through a break. For example, with tvTime absent, id is
    // R.id.tvTime and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
