/*
 * Holds typed references to the views of the topic item layout, whose root is a CardView. Both
 * inflate methods end in bind, and bind can also be called on a root inflated elsewhere. bind
 * looks up eighteen child views by id and builds the holder only when every one is found. The
 * first id it cannot find is turned into its resource name and thrown in a NullPointerException,
 * so a layout that lacks a required view fails when it is bound rather than when a field is first
 * used.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ralletia.R;

public final class ViewTopicItemBinding implements ViewBinding {
  /**
   * This field is private and reached only through getRoot. Its CardView type comes from the cast
   * at the end of bind, so a root of any other class never gets this far.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView firstLetterShadowTextView;

  @NonNull
  public final TextView firstLetterTextView;

  /**
   * The type is a plain View, so callers get only the View API here, whatever class the layout
   * gives this id.
   */
  @NonNull
  public final View guideSemiCircleView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ConstraintLayout layoutItemView;

  @NonNull
  public final ConstraintLayout letterViewLayout;

  @NonNull
  public final TextView onlineUserTextView;

  @NonNull
  public final FrameLayout selectedBackground;

  @NonNull
  public final ImageView selectedBadgeImageView;

  @NonNull
  public final ImageView semiCircleView;

  @NonNull
  public final TextView topicNameTextView;

  /**
   * A ConstraintLayout Group applies visibility and elevation to every view it references, so
   * setting it once shows or hides several parts of the item together.
   */
  @NonNull
  public final Group topicSelectedViewGroup;

  @NonNull
  public final ImageView userImage1;

  @NonNull
  public final ImageView userImage2;

  @NonNull
  public final ImageView userImage3;

  @NonNull
  public final LottieAnimationView userOnlineAnimation;

  @NonNull
  public final ImageView wasOnlineUserImageView;

  @NonNull
  public final TextView wasOnlineUserTextView;

  /**
   * The constructor is private, so bind is the only place an instance is made; it stores each
   * found view as given and checks nothing itself.
   */
  private ViewTopicItemBinding(@NonNull CardView rootView,
      @NonNull TextView firstLetterShadowTextView, @NonNull TextView firstLetterTextView,
      @NonNull View guideSemiCircleView, @NonNull ImageView iconImageView,
      @NonNull ConstraintLayout layoutItemView, @NonNull ConstraintLayout letterViewLayout,
      @NonNull TextView onlineUserTextView, @NonNull FrameLayout selectedBackground,
      @NonNull ImageView selectedBadgeImageView, @NonNull ImageView semiCircleView,
      @NonNull TextView topicNameTextView, @NonNull Group topicSelectedViewGroup,
      @NonNull ImageView userImage1, @NonNull ImageView userImage2, @NonNull ImageView userImage3,
      @NonNull LottieAnimationView userOnlineAnimation, @NonNull ImageView wasOnlineUserImageView,
      @NonNull TextView wasOnlineUserTextView) {
    this.rootView = rootView;
    this.firstLetterShadowTextView = firstLetterShadowTextView;
    this.firstLetterTextView = firstLetterTextView;
    this.guideSemiCircleView = guideSemiCircleView;
    this.iconImageView = iconImageView;
    this.layoutItemView = layoutItemView;
    this.letterViewLayout = letterViewLayout;
    this.onlineUserTextView = onlineUserTextView;
    this.selectedBackground = selectedBackground;
    this.selectedBadgeImageView = selectedBadgeImageView;
    this.semiCircleView = semiCircleView;
    this.topicNameTextView = topicNameTextView;
    this.topicSelectedViewGroup = topicSelectedViewGroup;
    this.userImage1 = userImage1;
    this.userImage2 = userImage2;
    this.userImage3 = userImage3;
    this.userOnlineAnimation = userOnlineAnimation;
    this.wasOnlineUserImageView = wasOnlineUserImageView;
    this.wasOnlineUserTextView = wasOnlineUserTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not turn the root's own layout attributes into layout
   * parameters, and the caller must attach the returned root itself.
   */
  @NonNull
  public static ViewTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root. A null parent with false behaves like the one-argument form.
   */
  @NonNull
  public static ViewTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that the root's layout parameters suit the
    // parent's type. Attaching is done in the next step because inflating with attach set to true
    // would return the parent rather than the item root, and bind needs the item root.
    View root = inflater.inflate(R.layout.view_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the CardView root of this layout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static ViewTopicItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so when a lookup fails and the block is left, id
      // still names the view that was not found.
      id = R.id.firstLetterShadowTextView;
      TextView firstLetterShadowTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstLetterShadowTextView == null) {
        break missingId;
      }

      id = R.id.firstLetterTextView;
      TextView firstLetterTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstLetterTextView == null) {
        break missingId;
      }

      id = R.id.guideSemiCircleView;
      View guideSemiCircleView = ViewBindings.findChildViewById(rootView, id);
      if (guideSemiCircleView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.layoutItemView;
      ConstraintLayout layoutItemView = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemView == null) {
        break missingId;
      }

      id = R.id.letterViewLayout;
      ConstraintLayout letterViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (letterViewLayout == null) {
        break missingId;
      }

      id = R.id.onlineUserTextView;
      TextView onlineUserTextView = ViewBindings.findChildViewById(rootView, id);
      if (onlineUserTextView == null) {
        break missingId;
      }

      id = R.id.selectedBackground;
      FrameLayout selectedBackground = ViewBindings.findChildViewById(rootView, id);
      if (selectedBackground == null) {
        break missingId;
      }

      id = R.id.selectedBadgeImageView;
      ImageView selectedBadgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectedBadgeImageView == null) {
        break missingId;
      }

      id = R.id.semiCircleView;
      ImageView semiCircleView = ViewBindings.findChildViewById(rootView, id);
      if (semiCircleView == null) {
        break missingId;
      }

      // The order of these checks decides what is reported. If both topicNameTextView and
      // userImage2 are missing, only topicNameTextView appears in the message, because the block
      // is left at the first null.
      id = R.id.topicNameTextView;
      TextView topicNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (topicNameTextView == null) {
        break missingId;
      }

      id = R.id.topicSelectedViewGroup;
      Group topicSelectedViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (topicSelectedViewGroup == null) {
        break missingId;
      }

      id = R.id.userImage1;
      ImageView userImage1 = ViewBindings.findChildViewById(rootView, id);
      if (userImage1 == null) {
        break missingId;
      }

      id = R.id.userImage2;
      ImageView userImage2 = ViewBindings.findChildViewById(rootView, id);
      if (userImage2 == null) {
        break missingId;
      }

      id = R.id.userImage3;
      ImageView userImage3 = ViewBindings.findChildViewById(rootView, id);
      if (userImage3 == null) {
        break missingId;
      }

      id = R.id.userOnlineAnimation;
      LottieAnimationView userOnlineAnimation = ViewBindings.findChildViewById(rootView, id);
      if (userOnlineAnimation == null) {
        break missingId;
      }

      id = R.id.wasOnlineUserImageView;
      ImageView wasOnlineUserImageView = ViewBindings.findChildViewById(rootView, id);
      if (wasOnlineUserImageView == null) {
        break missingId;
      }

      id = R.id.wasOnlineUserTextView;
      TextView wasOnlineUserTextView = ViewBindings.findChildViewById(rootView, id);
      if (wasOnlineUserTextView == null) {
        break missingId;
      }

      // This is reached only when all eighteen lookups returned views, so every field of the new
      // object is non-null.
      return new ViewTopicItemBinding((CardView) rootView, firstLetterShadowTextView,
          firstLetterTextView, guideSemiCircleView, iconImageView, layoutItemView,
          letterViewLayout, onlineUserTextView, selectedBackground, selectedBadgeImageView,
          semiCircleView, topicNameTextView, topicSelectedViewGroup, userImage1, userImage2,
          userImage3, userOnlineAnimation, wasOnlineUserImageView, wasOnlineUserTextView);
    }
    // Converts the numeric id into its full resource name for the message. getResourceName throws
    // Resources.NotFoundException instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
