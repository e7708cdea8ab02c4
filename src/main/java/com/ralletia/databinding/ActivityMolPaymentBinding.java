/*
 * Binds the MOL payment activity layout, which exposes only a ConstraintLayout root and one
 * FrameLayout, contentContainer; unlike its neighbours in this package, it has no masterLayout
 * field. inflate builds the view without attaching, adds it to the parent by hand when asked, and
 * passes it to bind. bind either returns the binding or throws a NullPointerException naming the
 * missing id.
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

public final class ActivityMolPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  private ActivityMolPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMolPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMolPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though attaching is left to the next step; with
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_mol_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMolPaymentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.contentContainer;
      // Searches below the root only; a null result means the layout has no contentContainer, or
      // the root is not a ViewGroup.
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The root reaches the binding only through this cast, and getRoot returns it; a root that
      // is not a ConstraintLayout throws ClassCastException here.
      return new ActivityMolPaymentBinding((ConstraintLayout) rootView, contentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
