/*
 * Binds activity_video_ads, giving access to the root ConstraintLayout and its FrameLayout child
 * contentContainer. inflate delegates to bind after the optional attachment, and bind resolves
 * contentContainer and builds the holder or throws naming the missing id. The root is stored
 * twice, as rootView and as masterLayout.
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

public final class ActivityVideoAdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Not looked up: bind fills it with the root itself, so it refers to the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout masterLayout;

  private ActivityVideoAdsBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityVideoAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; the addView below does that only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoAdsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A single lookup guards the constructor, so the throw below can only ever name
    // contentContainer.
    missingId: {
      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      ConstraintLayout masterLayout = (ConstraintLayout) rootView;

      return new ActivityVideoAdsBinding((ConstraintLayout) rootView, contentContainer,
          masterLayout);
    }
    // getResourceName gives a readable id name for the exception message instead of the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
