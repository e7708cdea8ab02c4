/*
 * Binds bottom_sheet_dialog_fragment_more_action, whose root is a FrameLayout holding a
 * ConstraintLayout parentLayout and two TextViews, btnBlockAndReport and btnCancel. inflate
 * inflates the layout and passes the root to bind, which looks up the three children in order and
 * throws naming the first missing id. rootLayout is filled from the root itself.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

public final class BottomSheetDialogFragmentMoreActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnBlockAndReport;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ConstraintLayout parentLayout;

  /**
   * Same object as rootView; bind sets it by casting the root, with no lookup.
   */
  @NonNull
  public final FrameLayout rootLayout;

  private BottomSheetDialogFragmentMoreActionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnBlockAndReport, @NonNull TextView btnCancel,
      @NonNull ConstraintLayout parentLayout, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.btnBlockAndReport = btnBlockAndReport;
    this.btnCancel = btnCancel;
    this.parentLayout = parentLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogFragmentMoreActionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogFragmentMoreActionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here so the optional addView below is the only attachment path; it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_fragment_more_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogFragmentMoreActionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Three lookups in the order btnBlockAndReport, btnCancel, parentLayout; e.g. with only
    // btnCancel missing, id holds R.id.btnCancel when the block exits and the message names it.
    missingId: {
      id = R.id.btnBlockAndReport;
      TextView btnBlockAndReport = ViewBindings.findChildViewById(rootView, id);
      if (btnBlockAndReport == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      // The root cast is not tied to an id, so a root that is not a FrameLayout throws
      // ClassCastException.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new BottomSheetDialogFragmentMoreActionBinding((FrameLayout) rootView,
          btnBlockAndReport, btnCancel, parentLayout, rootLayout);
    }
    // Reached only through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
