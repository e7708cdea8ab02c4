/*
 * Binds the fragment_visit_member layout: a ConstraintLayout root and six views found under it.
 * Those are a nested ConstraintLayout, an ImageView, two TextViews, a RecyclerView and a
 * SwipeRefreshLayout. Inflation goes through either inflate overload into bind, which looks up
 * each id in a fixed order. It returns a holder only when every one resolves, and otherwise throws
 * naming the missing id. Each holder keeps final references to one inflated tree, and getRoot
 * hands back its top view.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

public final class FragmentVisitMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ImageView noChatroomImageView;

  @NonNull
  public final TextView noChatroomMainTextView;

  @NonNull
  public final TextView noChatroomSubTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentVisitMemberBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ConstraintLayout emptyView,
                                     @NonNull ImageView noChatroomImageView,
                                     @NonNull TextView noChatroomMainTextView,
                                     @NonNull TextView noChatroomSubTextView,
                                     @NonNull RecyclerView recyclerView,
                                     @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.noChatroomImageView = noChatroomImageView;
    this.noChatroomMainTextView = noChatroomMainTextView;
    this.noChatroomSubTextView = noChatroomSubTextView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree whose root gets no layout params from a container; the
    // three-argument form with a parent supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when attachToParent is true. The view is added to parent in a
    // separate step, so bind always receives the inflated layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_visit_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break leaves id pointing at the lookup that failed. If emptyView and
    // noChatroomImageView resolve but noChatroomMainTextView does not, the throw reports
    // noChatroomMainTextView and the later three ids are never searched.
    missingId: {
      id = R.id.emptyView;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.noChatroomImageView;
      ImageView noChatroomImageView = ViewBindings.findChildViewById(rootView, id);
      if (noChatroomImageView == null) {
        break missingId;
      }

      id = R.id.noChatroomMainTextView;
      TextView noChatroomMainTextView = ViewBindings.findChildViewById(rootView, id);
      if (noChatroomMainTextView == null) {
        break missingId;
      }

      id = R.id.noChatroomSubTextView;
      TextView noChatroomSubTextView = ViewBindings.findChildViewById(rootView, id);
      if (noChatroomSubTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so binding a view of another type fails with
      // ClassCastException once all six lookups have passed.
      return new FragmentVisitMemberBinding((ConstraintLayout) rootView, emptyView,
          noChatroomImageView, noChatroomMainTextView, noChatroomSubTextView, recyclerView,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
