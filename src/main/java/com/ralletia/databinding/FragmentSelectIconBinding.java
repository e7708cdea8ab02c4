/*
 * Binds the icon selection layout, whose root is a FrameLayout, to typed fields for a back button,
 * a create button, a divider, a ViewPager2 and its circle indicator. inflate builds the view tree
 * and hands the root to bind. bind looks up all six views in order and throws on the first one
 * that is missing. The binding only holds references, so the pager's adapter and the indicator's
 * link to the pager are left to the caller.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ralletia.R;

import me.relex.circleindicator.CircleIndicator3;

public final class FragmentSelectIconBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so a layout with a different root type throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView createEventButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ViewPager2 iconViewPager;

  @NonNull
  public final TextView titleTextView;

  /**
   * Held without being connected to iconViewPager; the caller has to link the two for the dots to
   * follow the pages.
   */
  @NonNull
  public final CircleIndicator3 viewpagerIndicator;

  private FragmentSelectIconBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView createEventButton, @NonNull View dividerView,
      @NonNull ViewPager2 iconViewPager, @NonNull TextView titleTextView,
      @NonNull CircleIndicator3 viewpagerIndicator) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.createEventButton = createEventButton;
    this.dividerView = dividerView;
    this.iconViewPager = iconViewPager;
    this.titleTextView = titleTextView;
    this.viewpagerIndicator = viewpagerIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the layout itself; attaching, if asked for,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_select_icon, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectIconBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id naming the first view, in this order, that was not found.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.createEventButton;
      TextView createEventButton = ViewBindings.findChildViewById(rootView, id);
      if (createEventButton == null) {
        break missingId;
      }

      id = R.id.dividerView;
      // Assigned to plain View, so any view type with this id satisfies the lookup.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.iconViewPager;
      ViewPager2 iconViewPager = ViewBindings.findChildViewById(rootView, id);
      if (iconViewPager == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.viewpagerIndicator;
      CircleIndicator3 viewpagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerIndicator == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views.
      return new FragmentSelectIconBinding((FrameLayout) rootView, backButton, createEventButton,
          dividerView, iconViewPager, titleTextView, viewpagerIndicator);
    }
    // The resource name makes the message readable; the exception type is NullPointerException,
    // not a layout or resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
