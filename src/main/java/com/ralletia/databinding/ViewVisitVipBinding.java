/*
 * Holds typed references to the four child views of the view_visit_vip layout and its
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up every child by id in
 * order and throws a NullPointerException naming the first one not found.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

public final class ViewVisitVipBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout, so the layout must use
   * one as its root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subscriptionButton;

  @NonNull
  public final TextView visitVipDescriptionTextView;

  @NonNull
  public final ImageView visitVipImageView;

  @NonNull
  public final TextView visitVipTitleTextView;

  /**
   * Private; bind calls it only after all four lookups succeed, so every field is non-null.
   */
  private ViewVisitVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subscriptionButton, @NonNull TextView visitVipDescriptionTextView,
      @NonNull ImageView visitVipImageView, @NonNull TextView visitVipTitleTextView) {
    this.rootView = rootView;
    this.subscriptionButton = subscriptionButton;
    this.visitVipDescriptionTextView = visitVipDescriptionTextView;
    this.visitVipImageView = visitVipImageView;
    this.visitVipTitleTextView = visitVipTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVisitVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVisitVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root rather than the parent;
    // the parent still provides layout params.
    View root = inflater.inflate(R.layout.view_visit_vip, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVisitVipBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was missing, and
    // the code after the block throws with that id.
    missingId: {
      id = R.id.subscriptionButton;
      TextView subscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionButton == null) {
        break missingId;
      }

      id = R.id.visitVipDescriptionTextView;
      TextView visitVipDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (visitVipDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.visitVipImageView;
      ImageView visitVipImageView = ViewBindings.findChildViewById(rootView, id);
      if (visitVipImageView == null) {
        break missingId;
      }

      id = R.id.visitVipTitleTextView;
      TextView visitVipTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (visitVipTitleTextView == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the view passed to bind is not a
      // ConstraintLayout.
      return new ViewVisitVipBinding((ConstraintLayout) rootView, subscriptionButton,
          visitVipDescriptionTextView, visitVipImageView, visitVipTitleTextView);
    }
    // Converts the numeric id to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
