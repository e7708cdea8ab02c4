/*
 * Binds the fragment_photo_chat layout, whose root is a RelativeLayout. inflate builds the tree,
 * and bind looks up a close button, a PhotoView and a progress bar by ID, failing if any is
 * missing. Instances come only from bind, so every field is set whenever a binding exists.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class FragmentPhotoChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final PhotoView ivPhoto;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentPhotoChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull PhotoView ivPhoto, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivPhoto = ivPhoto;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only provides layout parameters here. Attaching happens below, so inflate
    // returns the layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.fragment_photo_chat, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoChatBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups run in the order btnClose, ivPhoto, progressBar. If ivPhoto is the first absent
    // view, id equals R.id.ivPhoto when control breaks out, and that name goes into the exception.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      PhotoView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout, but only after all
      // three children were found.
      return new FragmentPhotoChatBinding((RelativeLayout) rootView, btnClose, ivPhoto, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
