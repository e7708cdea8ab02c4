/*
 * Binds the dialog_fragment_meet_member_option layout, whose root is a FrameLayout, to six typed
 * child views: two TextViews, a plain View, an AppCompatButton and two ImageViews. Both inflate
 * overloads lead to bind, which finds each child by id in field order. At the first null it throws
 * NullPointerException with that id's resource name; otherwise it hands all six views to the
 * private constructor. The object does not change after construction.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

public final class DialogFragmentMeetMemberOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * divider is a plain View, so only its presence under the id is checked, not its class.
   */
  @NonNull
  public final View divider;

  /**
   * The layout must put an AppCompatButton or a subclass under this id; a view of another class
   * fails with ClassCastException in bind rather than with the missing-id message.
   */
  @NonNull
  public final AppCompatButton onlineButtonConfirm;

  @NonNull
  public final ImageView profileImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView topicIconImageView;

  /**
   * Private, so a binding exists only once bind has found all six views; the argument order must
   * match the call in bind.
   */
  private DialogFragmentMeetMemberOptionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull View divider,
      @NonNull AppCompatButton onlineButtonConfirm, @NonNull ImageView profileImageView,
      @NonNull TextView titleTextView, @NonNull ImageView topicIconImageView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.divider = divider;
    this.onlineButtonConfirm = onlineButtonConfirm;
    this.profileImageView = profileImageView;
    this.titleTextView = titleTextView;
    this.topicIconImageView = topicIconImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentMeetMemberOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMeetMemberOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent; attachment,
    // if requested, happens just below.
    View root = inflater.inflate(R.layout.dialog_fragment_meet_member_option, parent, false);
    // A non-null parent is required when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentMeetMemberOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if profileImageView is absent, the first three lookups succeed and the fourth
    // breaks out with id set to R.id.profileImageView. titleTextView and topicIconImageView are
    // then never searched.
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.onlineButtonConfirm;
      AppCompatButton onlineButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (onlineButtonConfirm == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      ImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topicIconImageView;
      ImageView topicIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (topicIconImageView == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after every lookup succeeds.
      return new DialogFragmentMeetMemberOptionBinding((FrameLayout) rootView, descriptionTextView,
          divider, onlineButtonConfirm, profileImageView, titleTextView, topicIconImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
