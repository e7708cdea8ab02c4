/*
 * Binds view_disconnect_meet_pop_up: a ConstraintLayout root holding three TextViews and one plain
 * View divider. Both inflate overloads end in bind, which checks disconnectMeetTextView,
 * dividerView, dummyOnlineStatusTextView and onlineStatusTextView in that order. It constructs the
 * holder only when all four are present, and otherwise throws with the first missing resource
 * name.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

public final class ViewDisconnectMeetPopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView disconnectMeetTextView;

  /**
   * Declared as View, so any view type with this id satisfies bind.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView dummyOnlineStatusTextView;

  @NonNull
  public final TextView onlineStatusTextView;

  /**
   * Private and reached only from bind; every field is final and set once here.
   */
  private ViewDisconnectMeetPopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView disconnectMeetTextView, @NonNull View dividerView,
      @NonNull TextView dummyOnlineStatusTextView, @NonNull TextView onlineStatusTextView) {
    this.rootView = rootView;
    this.disconnectMeetTextView = disconnectMeetTextView;
    this.dividerView = dividerView;
    this.dummyOnlineStatusTextView = dummyOnlineStatusTextView;
    this.onlineStatusTextView = onlineStatusTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDisconnectMeetPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDisconnectMeetPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the layout's own root rather than the parent,
    // which is the view bind expects to receive.
    View root = inflater.inflate(R.layout.view_disconnect_meet_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDisconnectMeetPopUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a miss can name the missing view.
    int id;
    // For example, if dividerView is absent, the block exits after its lookup with id set to
    // R.id.dividerView, and the two TextView lookups after it never run.
    missingId: {
      id = R.id.disconnectMeetTextView;
      TextView disconnectMeetTextView = ViewBindings.findChildViewById(rootView, id);
      if (disconnectMeetTextView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.dummyOnlineStatusTextView;
      TextView dummyOnlineStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (dummyOnlineStatusTextView == null) {
        break missingId;
      }

      id = R.id.onlineStatusTextView;
      TextView onlineStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatusTextView == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast throws ClassCastException if the layout's root is not
      // a ConstraintLayout.
      return new ViewDisconnectMeetPopUpBinding((ConstraintLayout) rootView, disconnectMeetTextView,
          dividerView, dummyOnlineStatusTextView, onlineStatusTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
