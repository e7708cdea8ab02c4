/*
 * Binds view_divider, which needs a single child activeChatDividerTop under a ConstraintLayout
 * root. inflate creates the tree, and bind either wraps it or throws naming activeChatDividerTop.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

public final class ViewDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View; bind does not require any narrower type.
   */
  @NonNull
  public final View activeChatDividerTop;

  private ViewDividerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View activeChatDividerTop) {
    this.rootView = rootView;
    this.activeChatDividerTop = activeChatDividerTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root gets no layout params from a container, and the
    // caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the new root rather than parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.view_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDividerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a miss can name the missing view.
    int id;
    missingId: {
      id = R.id.activeChatDividerTop;
      View activeChatDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (activeChatDividerTop == null) {
        break missingId;
      }

      return new ViewDividerBinding((ConstraintLayout) rootView, activeChatDividerTop);
    }
    // Only one id is looked up, so any failure here reports activeChatDividerTop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
