/*
 * Holds typed references to the six child views of the fragment_create_meeting layout and its
 * ConstraintLayout root. These are a close control, a next button, a topic search list and label,
 * a title, and a Material TextInputLayout. inflate builds the tree and delegates to bind, which
 * resolves each view by id in a fixed order, throws on the first missing one, and otherwise builds
 * the instance through the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCreateMeetingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final RecyclerView searchTopicRecyclerView;

  @NonNull
  public final TextView searchTopicTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextInputLayout topicNameTextInputLayout;

  /**
   * Reached only from bind after every argument is checked. The two TextView parameters must keep
   * their order in bind, or the title and search label would be swapped without a compile error.
   */
  private FragmentCreateMeetingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull AppCompatButton nextButton,
      @NonNull RecyclerView searchTopicRecyclerView, @NonNull TextView searchTopicTextView,
      @NonNull TextView titleTextView, @NonNull TextInputLayout topicNameTextInputLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.nextButton = nextButton;
    this.searchTopicRecyclerView = searchTopicRecyclerView;
    this.searchTopicTextView = searchTopicTextView;
    this.titleTextView = titleTextView;
    this.topicNameTextInputLayout = topicNameTextInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached and its layout params are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root for bind. The parent only contributes layout
    // params.
    View root = inflater.inflate(R.layout.fragment_create_meeting, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateMeetingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The id is set before each lookup, so a break leaves it naming the first missing view.
    // Example: if searchTopicRecyclerView is absent, closeButton and nextButton are found, and the
    // error names searchTopicRecyclerView.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.nextButton;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.searchTopicRecyclerView;
      RecyclerView searchTopicRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchTopicRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchTopicTextView;
      TextView searchTopicTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchTopicTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topicNameTextInputLayout;
      TextInputLayout topicNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicNameTextInputLayout == null) {
        break missingId;
      }

      return new FragmentCreateMeetingBinding((ConstraintLayout) rootView, closeButton, nextButton,
          searchTopicRecyclerView, searchTopicTextView, titleTextView, topicNameTextInputLayout);
    }
    // The id is converted to its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
