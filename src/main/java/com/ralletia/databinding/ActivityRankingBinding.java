/*
 * Binds the ranking activity layout. It holds the ConstraintLayout root, a back ImageView, a
 * second ImageView named ivIcRalletia, a FrameLayout content container, a top app bar, and a view
 * named tvTopAppBarTitle. The inflate overloads inflate without attaching, attach by hand if
 * asked, and call bind. bind looks up five child ids in order and builds the binding only if all
 * are present. Otherwise a NullPointerException names the first missing id. It has no masterLayout
 * field, so the root is reachable only through getRoot.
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

public final class ActivityRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ImageView ivIcRalletia;

  @NonNull
  public final ConstraintLayout topAppbar;

  /**
   * Typed as ConstraintLayout, so the view with this id must be a ConstraintLayout or a subclass,
   * or the typed lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout tvTopAppBarTitle;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private ActivityRankingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull FrameLayout contentContainer, @NonNull ImageView ivIcRalletia,
      @NonNull ConstraintLayout topAppbar, @NonNull ConstraintLayout tvTopAppBarTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.contentContainer = contentContainer;
    this.ivIcRalletia = ivIcRalletia;
    this.topAppbar = topAppbar;
    this.tvTopAppBarTitle = tvTopAppBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout params; the view is attached below only on request, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The lookup order decides which id is reported. For example, if ivIcRalletia and topAppbar
    // are both absent, only ivIcRalletia is named and topAppbar is never searched.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.ivIcRalletia;
      ImageView ivIcRalletia = ViewBindings.findChildViewById(rootView, id);
      if (ivIcRalletia == null) {
        break missingId;
      }

      id = R.id.topAppbar;
      ConstraintLayout topAppbar = ViewBindings.findChildViewById(rootView, id);
      if (topAppbar == null) {
        break missingId;
      }

      id = R.id.tvTopAppBarTitle;
      // Assigned to a ConstraintLayout variable, so a view of another type at this id throws
      // ClassCastException here rather than returning null.
      ConstraintLayout tvTopAppBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopAppBarTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups have succeeded; a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new ActivityRankingBinding((ConstraintLayout) rootView, btnBack, contentContainer,
          ivIcRalletia, topAppbar, tvTopAppBarTitle);
    }
    // Converts the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
