/*
 * Holds the views of bottom_sheet_dialog_fragment_find_friend, whose root is a FrameLayout.
 * Callers obtain an instance from inflate, which inflates the layout, optionally attaches it and
 * calls bind, or from bind on an existing root. bind looks up eight children in order, stops at
 * the first absent one and throws with that id's resource name, so a built instance has all fields
 * non-null. rootLayout is the root itself, the same object getRoot returns.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

public final class BottomSheetDialogFragmentFindFriendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView createTopicButton;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  /**
   * Declared as a ConstraintLayout, not a Button; the generic lookup returns whatever view has the
   * id, and a view of another type surfaces as ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ConstraintLayout findFriendButton;

  @NonNull
  public final EditText infoEditText;

  @NonNull
  public final TextView introduceText;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView, assigned from the root cast in bind.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView titleTextView;

  private BottomSheetDialogFragmentFindFriendBinding(@NonNull FrameLayout rootView,
      @NonNull TextView createTopicButton, @NonNull View dividerView,
      @NonNull ConstraintLayout findFriendButton, @NonNull EditText infoEditText,
      @NonNull TextView introduceText, @NonNull ConstraintLayout parentLayout,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout rootLayout,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.createTopicButton = createTopicButton;
    this.dividerView = dividerView;
    this.findFriendButton = findFriendButton;
    this.infoEditText = infoEditText;
    this.introduceText = introduceText;
    this.parentLayout = parentLayout;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogFragmentFindFriendBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogFragmentFindFriendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true requires a non-null parent,
    // since addView is called on it below.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_fragment_find_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogFragmentFindFriendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Labeled block: each null result breaks out with id set to the failed lookup, and reaching
    // the return means all eight children were found.
    missingId: {
      id = R.id.createTopicButton;
      TextView createTopicButton = ViewBindings.findChildViewById(rootView, id);
      if (createTopicButton == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.findFriendButton;
      ConstraintLayout findFriendButton = ViewBindings.findChildViewById(rootView, id);
      if (findFriendButton == null) {
        break missingId;
      }

      id = R.id.infoEditText;
      EditText infoEditText = ViewBindings.findChildViewById(rootView, id);
      if (infoEditText == null) {
        break missingId;
      }

      id = R.id.introduceText;
      TextView introduceText = ViewBindings.findChildViewById(rootView, id);
      if (introduceText == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Root cast placed between lookups; id still holds recyclerView's id here, but a failing
      // cast throws ClassCastException instead of reaching the missing-view report.
      FrameLayout rootLayout = (FrameLayout) rootView;

      // Checked after the root cast; if titleTextView and recyclerView were both absent, the
      // message would name recyclerView, the earlier check.
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new BottomSheetDialogFragmentFindFriendBinding((FrameLayout) rootView,
          createTopicButton, dividerView, findFriendButton, infoEditText, introduceText,
          parentLayout, recyclerView, rootLayout, titleTextView);
    }
    // Converts the id to its resource name so the exception states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
