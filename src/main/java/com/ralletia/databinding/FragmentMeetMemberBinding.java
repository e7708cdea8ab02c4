/*
 * Gives typed access to the five children of the fragment_meet_member layout under its
 * ConstraintLayout root. Inflation and binding follow one path. inflate builds the view tree,
 * optionally adds it to a parent, and passes it to bind. bind resolves each child id in order and
 * returns a fixed set of references. If any lookup fails, bind throws and names the missing id.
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
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ralletia.R;

/**
 * The private constructor makes bind the single entry point, so no binding exists with an
 * unresolved field.
 */
public final class FragmentMeetMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group noMeetMemberGroupView;

  @NonNull
  public final ImageView noMemberImageView;

  @NonNull
  public final TextView noMemberTextView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, after all five lookups have returned non-null.
   */
  private FragmentMeetMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group noMeetMemberGroupView, @NonNull ImageView noMemberImageView,
      @NonNull TextView noMemberTextView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.noMeetMemberGroupView = noMeetMemberGroupView;
    this.noMemberImageView = noMemberImageView;
    this.noMemberTextView = noMemberTextView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This passes no parent and no attachment, so the view comes back detached, without layout
   * params from a container.
   */
  @NonNull
  public static FragmentMeetMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the layout's own top-level view and never the
    // parent.
    View root = inflater.inflate(R.layout.fragment_meet_member, parent, false);
    if (attachToParent) {
      // Adding to the parent happens before bind, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeetMemberBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Five lookups follow in order, and id always holds the one in progress. If noMemberTextView
      // were the first absent view, the message would name it, and swipeRefreshLayout and
      // viewPager would not be looked up.
      id = R.id.noMeetMemberGroupView;
      Group noMeetMemberGroupView = ViewBindings.findChildViewById(rootView, id);
      if (noMeetMemberGroupView == null) {
        break missingId;
      }

      id = R.id.noMemberImageView;
      ImageView noMemberImageView = ViewBindings.findChildViewById(rootView, id);
      if (noMemberImageView == null) {
        break missingId;
      }

      id = R.id.noMemberTextView;
      TextView noMemberTextView = ViewBindings.findChildViewById(rootView, id);
      if (noMemberTextView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This is reached only when all five views were found. The root cast is the last step that
      // can fail.
      return new FragmentMeetMemberBinding((ConstraintLayout) rootView, noMeetMemberGroupView,
          noMemberImageView, noMemberTextView, swipeRefreshLayout, viewPager);
    }
    // Only a break gets here, so id is the failed lookup, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
