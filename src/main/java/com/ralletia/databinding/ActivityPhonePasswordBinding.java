/*
 * Binds the phone and password activity layout. It holds the ConstraintLayout root, a top app bar
 * with its title TextView, back and edit-profile ImageViews, and a FrameLayout content container,
 * with masterLayout being the root itself. The inflate overloads inflate without attaching, attach
 * by hand when asked, and pass the root to bind. bind looks up five ids in field order and builds
 * the binding only when all five are found. Otherwise the first missing id is named in a
 * NullPointerException.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

public final class ActivityPhonePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnEditProfile;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Holds the root cast to ConstraintLayout, not a child, so it is the same instance getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout masterLayout;

  /**
   * A child ConstraintLayout found by its own id, distinct from the root and from masterLayout.
   */
  @NonNull
  public final ConstraintLayout topAppbar;

  @NonNull
  public final TextView tvTopAppBarTitle;

  private ActivityPhonePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnEditProfile,
      @NonNull FrameLayout contentContainer, @NonNull ConstraintLayout masterLayout,
      @NonNull ConstraintLayout topAppbar, @NonNull TextView tvTopAppBarTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEditProfile = btnEditProfile;
    this.contentContainer = contentContainer;
    this.masterLayout = masterLayout;
    this.topAppbar = topAppbar;
    this.tvTopAppBarTitle = tvTopAppBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhonePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhonePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params here; the addView below needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_phone_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind comes after the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPhonePasswordBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run btnBack, btnEditProfile, contentContainer, topAppbar, tvTopAppBarTitle; if both
    // buttons are absent, only btnBack is reported because the search stops at the first miss.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnEditProfile;
      ImageView btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The root is not searched by id, because findChildViewById looks only below it. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout masterLayout = (ConstraintLayout) rootView;

      id = R.id.topAppbar;
      ConstraintLayout topAppbar = ViewBindings.findChildViewById(rootView, id);
      if (topAppbar == null) {
        break missingId;
      }

      id = R.id.tvTopAppBarTitle;
      TextView tvTopAppBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopAppBarTitle == null) {
        break missingId;
      }

      return new ActivityPhonePasswordBinding((ConstraintLayout) rootView, btnBack, btnEditProfile,
          contentContainer, masterLayout, topAppbar, tvTopAppBarTitle);
    }
    // id holds the failing lookup's id, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
