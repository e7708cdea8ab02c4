/*
 * Binds the settings activity layout to a ConstraintLayout root, a FrameLayout contentContainer
 * found by id, and masterLayout, which is the same root under a second name. Both inflate
 * overloads inflate without attaching, attach by hand when requested, and then call bind. bind
 * performs a single lookup, so its only failure is a NullPointerException naming
 * contentContainer's id.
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Holds the root cast to ConstraintLayout rather than a child view, so it is identical to what
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout masterLayout;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params, and attaching is done separately; with
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.contentContainer;
      // Also returns null when the root is not a ViewGroup, because the search looks only below
      // the root.
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // Done after contentContainer is found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout masterLayout = (ConstraintLayout) rootView;

      return new ActivitySettingBinding((ConstraintLayout) rootView, contentContainer,
          masterLayout);
    }
    // Reached only after the contentContainer lookup fails, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
