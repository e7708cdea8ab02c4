/*
 * Wraps the item_search_again layout: a LinearLayout stored as btnAdjustSearchFilter and a
 * TextView stored as btnSearchAgain, both found beneath a LinearLayout root. inflate builds the
 * layout, and bind finds the two children in that order. The holder is built only when both exist.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

public final class ItemSearchAgainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAdjustSearchFilter;

  @NonNull
  public final TextView btnSearchAgain;

  private ItemSearchAgainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAdjustSearchFilter, @NonNull TextView btnSearchAgain) {
    this.rootView = rootView;
    this.btnAdjustSearchFilter = btnAdjustSearchFilter;
    this.btnSearchAgain = btnSearchAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAgainBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so addView below controls attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAgainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.btnAdjustSearchFilter;
      LinearLayout btnAdjustSearchFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnAdjustSearchFilter == null) {
        break missingId;
      }

      id = R.id.btnSearchAgain;
      TextView btnSearchAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchAgain == null) {
        break missingId;
      }

      // Only after both lookups does the root get cast to LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemSearchAgainBinding((LinearLayout) rootView, btnAdjustSearchFilter,
          btnSearchAgain);
    }
    // For example, with btnAdjustSearchFilter absent, the break comes first, so btnSearchAgain is
    // never checked and the message names btnAdjustSearchFilter's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
