/*
 * Holds the item_picture_receiver layout's ivDisplayPhoto, ivPicture and tvTime views. The inflate
 * overloads create the layout and pass its root to bind, which looks up the three children in
 * order and throws on the first absent one. A returned instance therefore has every field set.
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

public final class ItemPictureReceiverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDisplayPhoto;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvTime;

  private ItemPictureReceiverBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDisplayPhoto, @NonNull ImageView ivPicture, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivDisplayPhoto = ivDisplayPhoto;
    this.ivPicture = ivPicture;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards keeps the layout params from
    // parent while letting the caller choose whether to attach; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.item_picture_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureReceiverBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.ivDisplayPhoto;
      ImageView ivDisplayPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivDisplayPhoto == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all lookups, so a missing child is reported ahead of a
      // wrong root type.
      return new ItemPictureReceiverBinding((LinearLayout) rootView, ivDisplayPhoto, ivPicture,
          tvTime);
    }
    // For example, with ivPicture absent, id is R.id.ivPicture and tvTime is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
