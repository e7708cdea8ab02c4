/*
 * Binds the views of the fragment_find_friend layout to typed, non-null fields, so callers can
 * reach each child without repeated lookups. A caller either inflates the layout through one of
 * the inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind looks up every required child by id in a fixed order and builds the object only if
 * all of them are found. The first absent id aborts with a NullPointerException naming that id.
 * The root must be a CoordinatorLayout, and it is held twice, as the private rootView and as the
 * public parentView.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

/**
 * Immutable holder: every field is final and set once by the private constructor, so instances
 * come only from bind or inflate, and those have already checked that no field is null.
 */
public final class FragmentFindFriendBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the same object as parentView.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView collapseRecyclerView;

  @NonNull
  public final ConstraintLayout collapseViewGroup;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final View dismissExpandView;

  @NonNull
  public final CardView distanceSelectorView;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final FrameLayout draggingView;

  @NonNull
  public final RecyclerView expandRecyclerView;

  @NonNull
  public final ConstraintLayout expandViewGroup;

  @NonNull
  public final TextView exploreButton;

  @NonNull
  public final ConstraintLayout filterPageHolder;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final CardView genderSelectorView;

  @NonNull
  public final TextView genderTextView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final ConstraintLayout meetMemberContentView;

  @NonNull
  public final ImageView notificationButton;

  @NonNull
  public final ImageView notificationUnreadBadge;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so it refers to the same
   * CoordinatorLayout as rootView.
   */
  @NonNull
  public final CoordinatorLayout parentView;

  @NonNull
  public final ImageView refreshImageView;

  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final SwitchCompat toggleButton;

  @NonNull
  public final CardView toggleView;

  @NonNull
  public final TextView tvToggleButtonGroupChat;

  @NonNull
  public final FrameLayout whiteBackground;

  /**
   * Private so that every instance passes through bind's null checks. Arguments must come in the
   * exact order bind passes them; many share a type, so a swap would still compile but would put
   * the wrong view in a field.
   */
  private FragmentFindFriendBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView collapseRecyclerView, @NonNull ConstraintLayout collapseViewGroup,
      @NonNull FrameLayout contentContainer, @NonNull View dismissExpandView,
      @NonNull CardView distanceSelectorView, @NonNull TextView distanceTextView,
      @NonNull FrameLayout draggingView, @NonNull RecyclerView expandRecyclerView,
      @NonNull ConstraintLayout expandViewGroup, @NonNull TextView exploreButton,
      @NonNull ConstraintLayout filterPageHolder, @NonNull ImageView genderIcon,
      @NonNull CardView genderSelectorView, @NonNull TextView genderTextView,
      @NonNull ProgressBar loadingProgress, @NonNull ImageView locationIcon,
      @NonNull ConstraintLayout meetMemberContentView, @NonNull ImageView notificationButton,
      @NonNull ImageView notificationUnreadBadge, @NonNull CoordinatorLayout parentView,
      @NonNull ImageView refreshImageView, @NonNull View shadowView,
      @NonNull TextView titleTextView, @NonNull SwitchCompat toggleButton,
      @NonNull CardView toggleView, @NonNull TextView tvToggleButtonGroupChat,
      @NonNull FrameLayout whiteBackground) {
    this.rootView = rootView;
    this.collapseRecyclerView = collapseRecyclerView;
    this.collapseViewGroup = collapseViewGroup;
    this.contentContainer = contentContainer;
    this.dismissExpandView = dismissExpandView;
    this.distanceSelectorView = distanceSelectorView;
    this.distanceTextView = distanceTextView;
    this.draggingView = draggingView;
    this.expandRecyclerView = expandRecyclerView;
    this.expandViewGroup = expandViewGroup;
    this.exploreButton = exploreButton;
    this.filterPageHolder = filterPageHolder;
    this.genderIcon = genderIcon;
    this.genderSelectorView = genderSelectorView;
    this.genderTextView = genderTextView;
    this.loadingProgress = loadingProgress;
    this.locationIcon = locationIcon;
    this.meetMemberContentView = meetMemberContentView;
    this.notificationButton = notificationButton;
    this.notificationUnreadBadge = notificationUnreadBadge;
    this.parentView = parentView;
    this.refreshImageView = refreshImageView;
    this.shadowView = shadowView;
    this.titleTextView = titleTextView;
    this.toggleButton = toggleButton;
    this.toggleView = toggleView;
    this.tvToggleButtonGroupChat = tvToggleButtonGroupChat;
    this.whiteBackground = whiteBackground;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root held since construction, with no lookup or check.
    return rootView;
  }

  @NonNull
  public static FragmentFindFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater cannot build layout parameters from the layout's
    // root element, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the call returns the new root rather than the
    // parent; attaching, if requested, is done by hand below. A non-null parent is still used to
    // build the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_find_friend, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so a null parent with attachToParent true throws a
      // NullPointerException, while a null parent with false is accepted.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindFriendBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, which is what the error message reports.
    int id;
    // Each lookup breaks out of this block on its first null and so skips the constructor; only a
    // run in which every lookup succeeds reaches the return. Example: if collapseViewGroup is
    // absent, id equals R.id.collapseViewGroup at the break, and no later id is tried.
    missingId: {
      id = R.id.collapseRecyclerView;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when the id is absent. The result is cast to the declared type, so a view of another class
      // under this id fails with a ClassCastException rather than a null.
      RecyclerView collapseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (collapseRecyclerView == null) {
        break missingId;
      }

      id = R.id.collapseViewGroup;
      ConstraintLayout collapseViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (collapseViewGroup == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.dismissExpandView;
      View dismissExpandView = ViewBindings.findChildViewById(rootView, id);
      if (dismissExpandView == null) {
        break missingId;
      }

      id = R.id.distanceSelectorView;
      CardView distanceSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (distanceSelectorView == null) {
        break missingId;
      }

      id = R.id.distanceTextView;
      TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.draggingView;
      FrameLayout draggingView = ViewBindings.findChildViewById(rootView, id);
      if (draggingView == null) {
        break missingId;
      }

      id = R.id.expandRecyclerView;
      RecyclerView expandRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (expandRecyclerView == null) {
        break missingId;
      }

      id = R.id.expandViewGroup;
      ConstraintLayout expandViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (expandViewGroup == null) {
        break missingId;
      }

      id = R.id.exploreButton;
      TextView exploreButton = ViewBindings.findChildViewById(rootView, id);
      if (exploreButton == null) {
        break missingId;
      }

      id = R.id.filterPageHolder;
      ConstraintLayout filterPageHolder = ViewBindings.findChildViewById(rootView, id);
      if (filterPageHolder == null) {
        break missingId;
      }

      id = R.id.genderIcon;
      ImageView genderIcon = ViewBindings.findChildViewById(rootView, id);
      if (genderIcon == null) {
        break missingId;
      }

      id = R.id.genderSelectorView;
      CardView genderSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (genderSelectorView == null) {
        break missingId;
      }

      id = R.id.genderTextView;
      TextView genderTextView = ViewBindings.findChildViewById(rootView, id);
      if (genderTextView == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.meetMemberContentView;
      ConstraintLayout meetMemberContentView = ViewBindings.findChildViewById(rootView, id);
      if (meetMemberContentView == null) {
        break missingId;
      }

      id = R.id.notificationButton;
      ImageView notificationButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationButton == null) {
        break missingId;
      }

      id = R.id.notificationUnreadBadge;
      ImageView notificationUnreadBadge = ViewBindings.findChildViewById(rootView, id);
      if (notificationUnreadBadge == null) {
        break missingId;
      }

      // No null check, because this is the root itself. Once reached, the cast throws
      // ClassCastException if the layout's root is not a CoordinatorLayout, even when every child
      // id is present.
      CoordinatorLayout parentView = (CoordinatorLayout) rootView;

      id = R.id.refreshImageView;
      ImageView refreshImageView = ViewBindings.findChildViewById(rootView, id);
      if (refreshImageView == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      SwitchCompat toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.toggleView;
      CardView toggleView = ViewBindings.findChildViewById(rootView, id);
      if (toggleView == null) {
        break missingId;
      }

      id = R.id.tvToggleButtonGroupChat;
      TextView tvToggleButtonGroupChat = ViewBindings.findChildViewById(rootView, id);
      if (tvToggleButtonGroupChat == null) {
        break missingId;
      }

      id = R.id.whiteBackground;
      FrameLayout whiteBackground = ViewBindings.findChildViewById(rootView, id);
      if (whiteBackground == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and parentView end up
      // holding the same object.
      return new FragmentFindFriendBinding((CoordinatorLayout) rootView, collapseRecyclerView,
          collapseViewGroup, contentContainer, dismissExpandView, distanceSelectorView,
          distanceTextView, draggingView, expandRecyclerView, expandViewGroup, exploreButton,
          filterPageHolder, genderIcon, genderSelectorView, genderTextView, loadingProgress,
          locationIcon, meetMemberContentView, notificationButton, notificationUnreadBadge,
          parentView, refreshImageView, shadowView, titleTextView, toggleButton, toggleView,
          tvToggleButtonGroupChat, whiteBackground);
    }
    // Reached only through a break. Turns the integer id left by the failed lookup into its full
    // resource name, so the message names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown because every field is declared non-null and no partial binding is ever returned; a
    // caller that catches it gets no object at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
