/*
 * Binds the fragment_verify_by_image layout to one holder: the ConstraintLayout root and twelve
 * views found under it. Those are six ImageViews, an AppCompatButton, a Guideline, a nested
 * ConstraintLayout and three TextViews. Inflation flows through the two inflate overloads into
 * bind, which resolves every id in a fixed order. It either returns a fully populated instance or
 * throws naming the first id it could not find. The fields are final and set once in the private
 * constructor, so a holder is tied to the one inflated tree.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

public final class FragmentVerifyByImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnDeleteImage;

  @NonNull
  public final ImageView btnEditProfile;

  @NonNull
  public final ImageView btnUploadVerifyImage;

  @NonNull
  public final AppCompatButton btnVerifyByImage;

  @NonNull
  public final ImageView ivVerifyImage1;

  @NonNull
  public final ImageView ivVerifyImage2;

  /**
   * A Guideline is a ConstraintLayout positioning helper that draws nothing, yet it is still a
   * required lookup, so a layout without it makes bind throw.
   */
  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final ConstraintLayout topAppbar;

  @NonNull
  public final TextView tvTopAppBarTitle;

  @NonNull
  public final TextView tvVerifyByImageDes;

  @NonNull
  public final TextView tvVerifyByImageDes2;

  /**
   * Only bind calls this private constructor, after each argument has passed its null check, so
   * every field is non-null for the life of the holder.
   */
  private FragmentVerifyByImageBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ImageView btnBack, @NonNull ImageView btnDeleteImage,
                                       @NonNull ImageView btnEditProfile,
                                       @NonNull ImageView btnUploadVerifyImage,
                                       @NonNull AppCompatButton btnVerifyByImage,
                                       @NonNull ImageView ivVerifyImage1,
                                       @NonNull ImageView ivVerifyImage2,
                                       @NonNull Guideline middleGuideline,
                                       @NonNull ConstraintLayout topAppbar,
                                       @NonNull TextView tvTopAppBarTitle,
                                       @NonNull TextView tvVerifyByImageDes,
                                       @NonNull TextView tvVerifyByImageDes2) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDeleteImage = btnDeleteImage;
    this.btnEditProfile = btnEditProfile;
    this.btnUploadVerifyImage = btnUploadVerifyImage;
    this.btnVerifyByImage = btnVerifyByImage;
    this.ivVerifyImage1 = ivVerifyImage1;
    this.ivVerifyImage2 = ivVerifyImage2;
    this.middleGuideline = middleGuideline;
    this.topAppbar = topAppbar;
    this.tvTopAppBarTitle = tvTopAppBarTitle;
    this.tvVerifyByImageDes = tvVerifyByImageDes;
    this.tvVerifyByImageDes2 = tvVerifyByImageDes2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyByImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes from the XML are dropped and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyByImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the explicit addView below does it, and that call needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_verify_by_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyByImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Twelve lookups run in declaration order and stop at the first null, so when several views
    // are absent only the earliest one is reported.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDeleteImage;
      ImageView btnDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteImage == null) {
        break missingId;
      }

      id = R.id.btnEditProfile;
      ImageView btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btnUploadVerifyImage;
      ImageView btnUploadVerifyImage = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadVerifyImage == null) {
        break missingId;
      }

      id = R.id.btnVerifyByImage;
      AppCompatButton btnVerifyByImage = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyByImage == null) {
        break missingId;
      }

      id = R.id.ivVerifyImage1;
      ImageView ivVerifyImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifyImage1 == null) {
        break missingId;
      }

      id = R.id.ivVerifyImage2;
      ImageView ivVerifyImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifyImage2 == null) {
        break missingId;
      }

      id = R.id.middleGuideline;
      Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = R.id.topAppbar;
      // Lookups search whole subtrees beneath rootView, not just its direct children, so a view
      // nested inside this ConstraintLayout would still be found from the root.
      ConstraintLayout topAppbar = ViewBindings.findChildViewById(rootView, id);
      if (topAppbar == null) {
        break missingId;
      }

      id = R.id.tvTopAppBarTitle;
      TextView tvTopAppBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopAppBarTitle == null) {
        break missingId;
      }

      id = R.id.tvVerifyByImageDes;
      TextView tvVerifyByImageDes = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyByImageDes == null) {
        break missingId;
      }

      id = R.id.tvVerifyByImageDes2;
      TextView tvVerifyByImageDes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyByImageDes2 == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other root type throws
      // ClassCastException here, but only after all twelve lookups succeed.
      return new FragmentVerifyByImageBinding((ConstraintLayout) rootView, btnBack, btnDeleteImage,
          btnEditProfile, btnUploadVerifyImage, btnVerifyByImage, ivVerifyImage1, ivVerifyImage2,
          middleGuideline, topAppbar, tvTopAppBarTitle, tvVerifyByImageDes, tvVerifyByImageDes2);
    }
    // getResourceName returns the full package:type/entry name for id, so the message identifies
    // the exact view. For example, with btnDeleteImage absent, id still holds R.id.btnDeleteImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
