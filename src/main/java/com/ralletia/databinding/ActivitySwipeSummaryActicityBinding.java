/*
 * Wraps the activity_swipe_summary_acticity layout and exposes only its root ConstraintLayout,
 * with no child views. inflate inflates the layout, optionally attaches it and hands it to bind,
 * which checks for null and casts.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralletia.R;

public final class ActivitySwipeSummaryActicityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivitySwipeSummaryActicityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwipeSummaryActicityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwipeSummaryActicityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_swipe_summary_acticity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwipeSummaryActicityBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check on the argument; a null root throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a ConstraintLayout, otherwise it throws
    // ClassCastException.
    return new ActivitySwipeSummaryActicityBinding((ConstraintLayout) rootView);
  }
}
