/*
 * Holds typed references to the views of activity_create_reset_password. inflate builds the view
 * tree and passes it to bind, which finds btnBack and contentContainer under the root and only
 * then calls the private constructor, so every instance comes from bind with all fields set. A
 * required child that cannot be found makes bind throw rather than return a partly filled binding.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

/**
 * Binding for activity_create_reset_password. masterLayout and getRoot() refer to the same root view.
 */
public final class ActivityCreateResetPasswordBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; typed ConstraintLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ConstraintLayout masterLayout;

  /**
   * Private, so bind is the only way to get an instance; it only stores the references.
   */
  private ActivityCreateResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull FrameLayout contentContainer,
      @NonNull ConstraintLayout masterLayout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.contentContainer = contentContainer;
    this.masterLayout = masterLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no parent to be turned into params
    // for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the view manually. If attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_create_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateResetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches the root's descendants, not the root itself; a view with this
      // id that is not an ImageView fails the cast on assignment with ClassCastException instead
      // of breaking out.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // masterLayout is the root cast directly, so it never causes the missing-view error.
      ConstraintLayout masterLayout = (ConstraintLayout) rootView;

      // Reached only when both lookups succeeded; if the root were not a ConstraintLayout the cast
      // above would already have thrown ClassCastException.
      return new ActivityCreateResetPasswordBinding((ConstraintLayout) rootView, btnBack,
          contentContainer, masterLayout);
    }
    // The message names the missing resource through id, which is set before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // With btnBack absent, for example, the message ends with the id's name in package:id/btnBack
    // form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
