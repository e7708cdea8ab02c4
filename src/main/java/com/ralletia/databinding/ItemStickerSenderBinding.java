/*
 * Binds the item_sticker_sender layout: a LinearLayout root holding ivSticker, tvRead and tvTime.
 * inflate creates the tree without attaching it, optionally adds it to the parent, then passes it
 * to bind. bind resolves the three children in declaration order and returns a holder with final
 * fields, or throws naming the first absent id.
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

public final class ItemStickerSenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSticker;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvTime;

  private ItemStickerSenderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSticker,
      @NonNull TextView tvRead, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivSticker = ivSticker;
    this.tvRead = tvRead;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerSenderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sticker_sender, parent, false);
    // Only this branch uses parent, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerSenderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a miss can name the missing view.
    int id;
    missingId: {
      id = R.id.ivSticker;
      ImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      id = R.id.tvRead;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast needs the root view to be a
      // LinearLayout.
      return new ItemStickerSenderBinding((LinearLayout) rootView, ivSticker, tvRead, tvTime);
    }
    // Callers see a NullPointerException whose message carries the full resource name of the first
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
