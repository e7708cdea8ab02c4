/*
 * Binds the topic selection layout: a list, a title, a create button, a divider, an other-topic
 * label, a ConstraintLayout Group and a text input wrapper. inflate builds the view tree and
 * passes its root to bind. bind resolves the seven views in order and throws NullPointerException
 * naming the first id it cannot find. Because a Group controls the visibility of the views it
 * references, the caller can show or hide them together through one field.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSelectTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView createEventButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView otherTopicTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Setting this Group's visibility also changes every view it references in the layout, which is
   * how they are switched together.
   */
  @NonNull
  public final Group topicListGroup;

  /**
   * Holds the TextInputLayout wrapper, not the text field; the entered text is reached through its
   * getEditText(), which can return null.
   */
  @NonNull
  public final TextInputLayout topicNameEditName;

  private FragmentSelectTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView createEventButton, @NonNull View dividerView,
      @NonNull TextView otherTopicTextView, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleTextView, @NonNull Group topicListGroup,
      @NonNull TextInputLayout topicNameEditName) {
    this.rootView = rootView;
    this.createEventButton = createEventButton;
    this.dividerView = dividerView;
    this.otherTopicTextView = otherTopicTextView;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
    this.topicListGroup = topicListGroup;
    this.topicNameEditName = topicNameEditName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is this layout and not the parent.
    View root = inflater.inflate(R.layout.fragment_select_topic, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectTopicBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup jumps past the return to the error path, with id still set to that
    // view's id.
    missingId: {
      id = R.id.createEventButton;
      TextView createEventButton = ViewBindings.findChildViewById(rootView, id);
      if (createEventButton == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.otherTopicTextView;
      TextView otherTopicTextView = ViewBindings.findChildViewById(rootView, id);
      if (otherTopicTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topicListGroup;
      // A Group is found by id like an ordinary view, so it counts as missing in the same way if
      // the layout lacks it.
      Group topicListGroup = ViewBindings.findChildViewById(rootView, id);
      if (topicListGroup == null) {
        break missingId;
      }

      id = R.id.topicNameEditName;
      TextInputLayout topicNameEditName = ViewBindings.findChildViewById(rootView, id);
      if (topicNameEditName == null) {
        break missingId;
      }

      // Runs only when all seven views were found; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new FragmentSelectTopicBinding((ConstraintLayout) rootView, createEventButton,
          dividerView, otherTopicTextView, recyclerView, titleTextView, topicListGroup,
          topicNameEditName);
    }
    // getResourceName yields a name of the form package:id/entry for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
