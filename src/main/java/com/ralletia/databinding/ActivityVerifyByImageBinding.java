/*
 * Binds the activity_verify_by_image layout, exposing its root and a FrameLayout child with id
 * contentContainer. Both inflate overloads inflate the layout and delegate to bind, which looks up
 * that single child and throws naming its id if it is absent. masterLayout and the private root
 * hold the same ConstraintLayout object.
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

public final class ActivityVerifyByImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id among the root's descendants; bind fails if the layout has no view with this id.
   */
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ConstraintLayout masterLayout;

  private ActivityVerifyByImageBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityVerifyByImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyByImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that attaching is done only by the addView below; a null
    // parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.activity_verify_by_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyByImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Only one lookup, so a failure in this block always reports contentContainer.
    missingId: {
      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The root doubles as masterLayout; this cast is outside the id bookkeeping, so a wrong root
      // type raises ClassCastException and not the missing-view message.
      ConstraintLayout masterLayout = (ConstraintLayout) rootView;

      return new ActivityVerifyByImageBinding((ConstraintLayout) rootView, contentContainer,
          masterLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
