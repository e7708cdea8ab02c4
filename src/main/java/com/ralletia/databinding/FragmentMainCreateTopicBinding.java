/*
 * Gives typed access to the children of the fragment_main_create_topic layout, so callers use
 * fields instead of repeated id lookups. Each inflate overload builds the layout and passes its
 * root to bind. A caller that already has an inflated root can call bind directly. bind resolves
 * the ten child ids in a fixed order. It then either returns an immutable binding that holds all
 * of them or throws, naming the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The constructor is private, so bind is the only way to get an instance, and every public field
 * has passed a null check before any caller sees it.
 */
public final class FragmentMainCreateTopicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView createEventButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextInputLayout editTextlayout;

  @NonNull
  public final TextView introduceText;

  @NonNull
  public final ImageView profileImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView topicImageView;

  @NonNull
  public final TextView topicNameTextView;

  @NonNull
  public final ConstraintLayout topicSelectButton;

  @NonNull
  public final TextView topicTextView;

  /**
   * Only bind calls this, with each argument already checked. The parameter order matches the
   * order of the lookups in bind.
   */
  private FragmentMainCreateTopicBinding(@NonNull FrameLayout rootView,
      @NonNull TextView createEventButton, @NonNull View dividerView,
      @NonNull TextInputLayout editTextlayout, @NonNull TextView introduceText,
      @NonNull ImageView profileImageView, @NonNull TextView titleTextView,
      @NonNull ImageView topicImageView, @NonNull TextView topicNameTextView,
      @NonNull ConstraintLayout topicSelectButton, @NonNull TextView topicTextView) {
    this.rootView = rootView;
    this.createEventButton = createEventButton;
    this.dividerView = dividerView;
    this.editTextlayout = editTextlayout;
    this.introduceText = introduceText;
    this.profileImageView = profileImageView;
    this.titleTextView = titleTextView;
    this.topicImageView = topicImageView;
    this.topicNameTextView = topicNameTextView;
    this.topicSelectButton = topicSelectButton;
    this.topicTextView = topicTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This passes no parent. The inflater then has no container to build layout params from, so the
   * root's layout_ attributes from XML are not applied until the view is added somewhere.
   */
  @NonNull
  public static FragmentMainCreateTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainCreateTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself rather than the
    // parent. A non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_main_create_topic, parent, false);
    if (attachToParent) {
      // Attaching happens here, before bind runs, so parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainCreateTopicBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the id that failed. If both
      // createEventButton and topicTextView were missing, the message would name
      // createEventButton, because it is checked first.
      id = R.id.createEventButton;
      // findChildViewById searches the views beneath rootView, skipping rootView itself, and
      // returns null when no view carries the id.
      TextView createEventButton = ViewBindings.findChildViewById(rootView, id);
      if (createEventButton == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.editTextlayout;
      TextInputLayout editTextlayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextlayout == null) {
        break missingId;
      }

      id = R.id.introduceText;
      TextView introduceText = ViewBindings.findChildViewById(rootView, id);
      if (introduceText == null) {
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

      id = R.id.topicImageView;
      ImageView topicImageView = ViewBindings.findChildViewById(rootView, id);
      if (topicImageView == null) {
        break missingId;
      }

      id = R.id.topicNameTextView;
      TextView topicNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (topicNameTextView == null) {
        break missingId;
      }

      id = R.id.topicSelectButton;
      ConstraintLayout topicSelectButton = ViewBindings.findChildViewById(rootView, id);
      if (topicSelectButton == null) {
        break missingId;
      }

      id = R.id.topicTextView;
      TextView topicTextView = ViewBindings.findChildViewById(rootView, id);
      if (topicTextView == null) {
        break missingId;
      }

      return new FragmentMainCreateTopicBinding((FrameLayout) rootView, createEventButton,
          dividerView, editTextlayout, introduceText, profileImageView, titleTextView,
          topicImageView, topicNameTextView, topicSelectButton, topicTextView);
    }
    // This line is reached only through a break. getResourceName turns the failing id into a
    // string of the form package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
