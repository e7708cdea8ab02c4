/*
 * Holds typed references to the fifteen child views of the fragment_chat layout and its
 * ConstraintLayout root, so callers don't repeat id lookups. Both inflate overloads build the view
 * tree and pass it to bind. bind can also be called directly on a tree inflated elsewhere. It
 * finds each required child by id in a fixed order and then builds the instance through the
 * private constructor. All fields are final and set once, so a binding keeps pointing at the tree
 * it was built from.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ralletia.R;

public final class FragmentChatBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below is non-null once constructed, because bind refuses to build a
   * binding while any of them is missing.
   */
  @NonNull
  public final FrameLayout adViewBannerContainer;

  @NonNull
  public final TextView chatTabBadge;

  @NonNull
  public final TextView chatTabTextView;

  @NonNull
  public final LinearLayout chatTabView;

  @NonNull
  public final View chatTabViewIndicator;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView kooupButton;

  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final LinearLayout topAppbar;

  @NonNull
  public final TextView tvTopAppBarTitle;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView visitTabBadge;

  @NonNull
  public final TextView visitTabTextView;

  @NonNull
  public final LinearLayout visitTabView;

  @NonNull
  public final View visitTabViewIndicator;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   * Several parameters share a type (TextView, LinearLayout, View), so the argument order in bind
   * must match this list exactly; a swap would still compile.
   */
  private FragmentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewBannerContainer, @NonNull TextView chatTabBadge,
      @NonNull TextView chatTabTextView, @NonNull LinearLayout chatTabView,
      @NonNull View chatTabViewIndicator, @NonNull View divider, @NonNull ImageView kooupButton,
      @NonNull ConstraintLayout tabLayout, @NonNull LinearLayout topAppbar,
      @NonNull TextView tvTopAppBarTitle, @NonNull ViewPager2 viewPager,
      @NonNull TextView visitTabBadge, @NonNull TextView visitTabTextView,
      @NonNull LinearLayout visitTabView, @NonNull View visitTabViewIndicator) {
    this.rootView = rootView;
    this.adViewBannerContainer = adViewBannerContainer;
    this.chatTabBadge = chatTabBadge;
    this.chatTabTextView = chatTabTextView;
    this.chatTabView = chatTabView;
    this.chatTabViewIndicator = chatTabViewIndicator;
    this.divider = divider;
    this.kooupButton = kooupButton;
    this.tabLayout = tabLayout;
    this.topAppbar = topAppbar;
    this.tvTopAppBarTitle = tvTopAppBarTitle;
    this.viewPager = viewPager;
    this.visitTabBadge = visitTabBadge;
    this.visitTabTextView = visitTabTextView;
    this.visitTabView = visitTabView;
    this.visitTabViewIndicator = visitTabViewIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by hand below with false here, because attachToRoot true would make inflate return the
    // parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view. Example: if chatTabTextView is absent, adViewBannerContainer and chatTabBadge are
    // found, id becomes R.id.chatTabTextView, and the break jumps to the error path. The message
    // then names chatTabTextView even if later views are also missing.
    missingId: {
      id = R.id.adViewBannerContainer;
      FrameLayout adViewBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewBannerContainer == null) {
        break missingId;
      }

      id = R.id.chatTabBadge;
      TextView chatTabBadge = ViewBindings.findChildViewById(rootView, id);
      if (chatTabBadge == null) {
        break missingId;
      }

      id = R.id.chatTabTextView;
      TextView chatTabTextView = ViewBindings.findChildViewById(rootView, id);
      if (chatTabTextView == null) {
        break missingId;
      }

      id = R.id.chatTabView;
      LinearLayout chatTabView = ViewBindings.findChildViewById(rootView, id);
      if (chatTabView == null) {
        break missingId;
      }

      id = R.id.chatTabViewIndicator;
      View chatTabViewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (chatTabViewIndicator == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.kooupButton;
      ImageView kooupButton = ViewBindings.findChildViewById(rootView, id);
      if (kooupButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      ConstraintLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topAppbar;
      LinearLayout topAppbar = ViewBindings.findChildViewById(rootView, id);
      if (topAppbar == null) {
        break missingId;
      }

      id = R.id.tvTopAppBarTitle;
      TextView tvTopAppBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopAppBarTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.visitTabBadge;
      TextView visitTabBadge = ViewBindings.findChildViewById(rootView, id);
      if (visitTabBadge == null) {
        break missingId;
      }

      id = R.id.visitTabTextView;
      TextView visitTabTextView = ViewBindings.findChildViewById(rootView, id);
      if (visitTabTextView == null) {
        break missingId;
      }

      id = R.id.visitTabView;
      LinearLayout visitTabView = ViewBindings.findChildViewById(rootView, id);
      if (visitTabView == null) {
        break missingId;
      }

      id = R.id.visitTabViewIndicator;
      View visitTabViewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (visitTabViewIndicator == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException after all lookups have passed.
      return new FragmentChatBinding((ConstraintLayout) rootView, adViewBannerContainer,
          chatTabBadge, chatTabTextView, chatTabView, chatTabViewIndicator, divider, kooupButton,
          tabLayout, topAppbar, tvTopAppBarTitle, viewPager, visitTabBadge, visitTabTextView,
          visitTabView, visitTabViewIndicator);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception text
    // names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
