/*
 * Holds the ivStickerPreview image and the vTabSelected view from the item_sticker_set layout,
 * tied to a ConstraintLayout root. inflate and bind share one path: inflate produces the tree, and
 * bind checks for both children in turn. It either returns the holder or throws with the resource
 * name of the child it could not find.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

public final class ItemStickerSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStickerPreview;

  /**
   * Typed as plain View, so bind accepts any view class carrying this id.
   */
  @NonNull
  public final View vTabSelected;

  private ItemStickerSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStickerPreview, @NonNull View vTabSelected) {
    this.rootView = rootView;
    this.ivStickerPreview = ivStickerPreview;
    this.vTabSelected = vTabSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; the next branch decides that, so bind receives the same
    // tree either way.
    View root = inflater.inflate(R.layout.item_sticker_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a miss can name the missing view.
    int id;
    missingId: {
      id = R.id.ivStickerPreview;
      ImageView ivStickerPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivStickerPreview == null) {
        break missingId;
      }

      // If ivStickerPreview was missing, this line is not reached, so id still names
      // ivStickerPreview in the thrown message.
      id = R.id.vTabSelected;
      View vTabSelected = ViewBindings.findChildViewById(rootView, id);
      if (vTabSelected == null) {
        break missingId;
      }

      return new ItemStickerSetBinding((ConstraintLayout) rootView, ivStickerPreview, vTabSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
