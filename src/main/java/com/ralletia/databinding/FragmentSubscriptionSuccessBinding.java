/*
 * Holds typed references to the ConstraintLayout root of the fragment_subscription_success layout
 * and four views found under it: an AppCompatButton, two TextViews and an ImageView. Both inflate
 * overloads build the view tree and pass its root to bind. bind resolves each child id in turn and
 * constructs the holder only when all four are present; otherwise it throws. Callers then use the
 * public final fields to reach the views and getRoot to get the tree's top view.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

public final class FragmentSubscriptionSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView dialogHeaderTextView;

  @NonNull
  public final ImageView imageView;

  private FragmentSubscriptionSuccessBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull AppCompatButton confirmButton,
                                             @NonNull TextView descriptionTextView,
                                             @NonNull TextView dialogHeaderTextView,
                                             @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.descriptionTextView = descriptionTextView;
    this.dialogHeaderTextView = dialogHeaderTextView;
    this.imageView = imageView;
  }

  /**
   * Satisfies ViewBinding by returning the same root instance that bind received, narrowed to
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from it
    // without adding the view. Attaching happens below, so attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_subscription_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, so the throw below
    // runs with id still set to the missing view. If the button resolves but descriptionTextView
    // does not, the message names descriptionTextView.
    missingId: {
      id = R.id.confirmButton;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.dialogHeaderTextView;
      TextView dialogHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeaderTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new FragmentSubscriptionSuccessBinding((ConstraintLayout) rootView, confirmButton,
          descriptionTextView, dialogHeaderTextView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
