/*
 * Gives typed access to the four children of the fragment_meet_notification layout, with a
 * ConstraintLayout root. The inflate overloads inflate the layout, add it to a parent if asked,
 * and pass it on. bind finds each child by id in order. The first missing child ends the search
 * with an exception naming that id. Otherwise bind returns a binding whose fields never change.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

/**
 * Built only through bind via the private constructor, so all four public fields hold views that
 * were found.
 */
public final class FragmentMeetNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView noNotificationTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTextView;

  private FragmentMeetNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerView, @NonNull TextView noNotificationTextView,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.noNotificationTextView = noNotificationTextView;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeetNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false attachment give a detached view without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout root. Any parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.fragment_meet_notification, parent, false);
    if (attachToParent) {
      // Because attachment comes before binding, a null parent with attachToParent true throws
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeetNotificationBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the failing view. For example,
      // if recyclerView is missing, titleTextView is never looked up.
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.noNotificationTextView;
      TextView noNotificationTextView = ViewBindings.findChildViewById(rootView, id);
      if (noNotificationTextView == null) {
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

      return new FragmentMeetNotificationBinding((ConstraintLayout) rootView, dividerView,
          noNotificationTextView, recyclerView, titleTextView);
    }
    // After a break, id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
