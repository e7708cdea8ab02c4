/*
 * Binds a second icon selection layout, this one with a ConstraintLayout root and no divider view.
 * Either inflate method builds the view tree and passes its root to bind. bind finds five views in
 * a fixed order and throws on the first one that is absent, so any returned binding has every
 * field set. The class wires no behaviour: pager content, the indicator link and click handling
 * all come from the caller.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ralletia.R;

import me.relex.circleindicator.CircleIndicator3;

/**
 * The field names match FragmentSelectIconBinding except for dividerView, but the two classes
 * share no type, so code cannot use one in place of the other.
 */
public final class FragmentSelectMeetIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView createEventButton;

  @NonNull
  public final ViewPager2 iconViewPager;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final CircleIndicator3 viewpagerIndicator;

  private FragmentSelectMeetIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView createEventButton,
      @NonNull ViewPager2 iconViewPager, @NonNull TextView titleTextView,
      @NonNull CircleIndicator3 viewpagerIndicator) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.createEventButton = createEventButton;
    this.iconViewPager = iconViewPager;
    this.titleTextView = titleTextView;
    this.viewpagerIndicator = viewpagerIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectMeetIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectMeetIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own view while still using parent, if present,
    // for layout params.
    View root = inflater.inflate(R.layout.fragment_select_meet_icon, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectMeetIconBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out leaves id pointing at the missing view.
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
      // The last required view; CircleIndicator3 comes from an outside library and is found by id
      // like any other view.
      CircleIndicator3 viewpagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerIndicator == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise it throws
      // ClassCastException even though every child was found.
      return new FragmentSelectMeetIconBinding((ConstraintLayout) rootView, backButton,
          createEventButton, iconViewPager, titleTextView, viewpagerIndicator);
    }
    // Example: if viewpagerIndicator were absent, the first four lookups pass, id stays
    // R.id.viewpagerIndicator, and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
