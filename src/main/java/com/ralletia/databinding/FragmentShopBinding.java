/*
 * Binds the fragment_shop layout, whose RelativeLayout root also serves as masterLayout and holds
 * one RecyclerView. The inflate overloads build the tree and pass it to bind. bind casts the root,
 * finds the RecyclerView by id and either returns the holder or throws naming the missing id.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

public final class FragmentShopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, not a child, so getRoot() and masterLayout refer to one view.
   */
  @NonNull
  public final RelativeLayout masterLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentShopBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout masterLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.masterLayout = masterLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so the returned view is the layout root, not the parent.
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    // The root itself is the master layout.
    RelativeLayout masterLayout = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentShopBinding((RelativeLayout) rootView, masterLayout, recyclerView);
    }
    // Reached only when recyclerView is null, so the message always names R.id.recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
