/*
 * Holds the three views of the item_sticker_receiver layout under its LinearLayout root. Either
 * inflate overload routes the new tree into bind, which looks up ivDisplayPhoto, ivSticker and
 * tvTime in that order. It builds the holder only if all three exist.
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

public final class ItemStickerReceiverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDisplayPhoto;

  @NonNull
  public final ImageView ivSticker;

  @NonNull
  public final TextView tvTime;

  private ItemStickerReceiverBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDisplayPhoto, @NonNull ImageView ivSticker, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivDisplayPhoto = ivDisplayPhoto;
    this.ivSticker = ivSticker;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used only for layout params at this step; adding the root to it happens in
    // the branch below.
    View root = inflater.inflate(R.layout.item_sticker_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerReceiverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a miss can name the missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the id that failed. For example, if ivDisplayPhoto is found but ivSticker is not,
    // the message names ivSticker and tvTime is never searched.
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

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemStickerReceiverBinding((LinearLayout) rootView, ivDisplayPhoto, ivSticker,
          tvTime);
    }
    // getResourceName turns the int id into its full resource name, which is appended to the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
