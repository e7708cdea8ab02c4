/*
 * Binds the member profile activity layout: a ConstraintLayout root, one looked-up FrameLayout
 * named contentContainer, and masterLayout as a second handle on the root. The inflate overloads
 * inflate without attaching, add the root to the parent by hand if asked, and then call bind. bind
 * throws a NullPointerException naming contentContainer's id if that view is absent.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

public final class ActivityMemberProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Holds the root cast to ConstraintLayout, not a child found by id, so it is the same instance
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout masterLayout;

  private ActivityMemberProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull ConstraintLayout masterLayout) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.masterLayout = masterLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_member_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberProfileBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.contentContainer;
      // This lookup is the only one that can fail, so any exception thrown below names
      // contentContainer's id.
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The root needs no null check because it is the argument itself; a root that is not a
      // ConstraintLayout fails this cast with ClassCastException.
      ConstraintLayout masterLayout = (ConstraintLayout) rootView;

      return new ActivityMemberProfileBinding((ConstraintLayout) rootView, contentContainer,
          masterLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
