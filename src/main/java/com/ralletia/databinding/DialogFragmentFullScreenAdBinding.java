/*
 * Binds the dialog_fragment_full_screen_ad layout: a ConstraintLayout root plus one TextView and
 * two ImageView fields. inflate creates the tree and delegates to bind. bind looks up adTextView,
 * closeButton and imageView in that order and builds the object only when all three exist.
 * Otherwise it throws NullPointerException carrying the resource name of the first absent id.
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

public final class DialogFragmentFullScreenAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adTextView;

  /**
   * closeButton is typed as ImageView, so any ImageView subclass, such as ImageButton, can fill
   * it.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView imageView;

  private DialogFragmentFullScreenAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adTextView, @NonNull ImageView closeButton, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.adTextView = adTextView;
    this.closeButton = closeButton;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentFullScreenAdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes yield no LayoutParams until
    // something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentFullScreenAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_full_screen_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentFullScreenAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view breaks out with id still set to its id; the return inside the block skips the
    // throw below.
    missingId: {
      id = R.id.adTextView;
      TextView adTextView = ViewBindings.findChildViewById(rootView, id);
      if (adTextView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new DialogFragmentFullScreenAdBinding((ConstraintLayout) rootView, adTextView,
          closeButton, imageView);
    }
    // getResourceName resolves the int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
