/*
 * Gives typed access to the item_progressbar layout, whose LinearLayout root holds a single
 * ProgressBar stored as btnSearchAgain. inflate creates the layout, and bind finds that
 * ProgressBar, throwing if it is absent.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

public final class ItemProgressbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar btnSearchAgain;

  private ItemProgressbarBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar btnSearchAgain) {
    this.rootView = rootView;
    this.btnSearchAgain = btnSearchAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that addView below decides; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressbarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.btnSearchAgain;
      ProgressBar btnSearchAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchAgain == null) {
        break missingId;
      }

      // This is reached only when the ProgressBar exists; the root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new ItemProgressbarBinding((LinearLayout) rootView, btnSearchAgain);
    }
    // With only one lookup, id here is always R.id.btnSearchAgain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
