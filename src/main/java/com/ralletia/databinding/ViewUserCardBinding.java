/*
 * Holds typed references to the views of the user card layout, whose root is a CardView. Inflating
 * goes through bind, and bind can also wrap a root inflated elsewhere. bind searches for fourteen
 * child views by id and constructs the holder only when all are found. A missing view stops the
 * search and raises a NullPointerException that names the first absent id.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ralletia.R;

public final class ViewUserCardBinding implements ViewBinding {
  /**
   * This field is private and returned by getRoot. Its CardView type relies on the cast in bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView ageTextView;

  /**
   * This is a CardView nested inside the root CardView. It is found by its own id, separately from
   * the root that getRoot returns.
   */
  @NonNull
  public final CardView circleTopicCardView;

  @NonNull
  public final ImageView circleTopicImageView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final TextView letterTextView;

  @NonNull
  public final ConstraintLayout letterView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView offlineImageView;

  @NonNull
  public final LottieAnimationView onlineAnimation;

  @NonNull
  public final TextView onlineTimeTextView;

  @NonNull
  public final TextView shadowLetterTextView;

  @NonNull
  public final TextView topicTextView;

  @NonNull
  public final ImageView userImageView;

  /**
   * The constructor is private and reached only from bind once all fourteen views are found, so
   * every public field is non-null.
   */
  private ViewUserCardBinding(@NonNull CardView rootView, @NonNull TextView ageTextView,
      @NonNull CardView circleTopicCardView, @NonNull ImageView circleTopicImageView,
      @NonNull TextView descriptionTextView, @NonNull TextView distanceTextView,
      @NonNull TextView letterTextView, @NonNull ConstraintLayout letterView,
      @NonNull TextView nameTextView, @NonNull ImageView offlineImageView,
      @NonNull LottieAnimationView onlineAnimation, @NonNull TextView onlineTimeTextView,
      @NonNull TextView shadowLetterTextView, @NonNull TextView topicTextView,
      @NonNull ImageView userImageView) {
    this.rootView = rootView;
    this.ageTextView = ageTextView;
    this.circleTopicCardView = circleTopicCardView;
    this.circleTopicImageView = circleTopicImageView;
    this.descriptionTextView = descriptionTextView;
    this.distanceTextView = distanceTextView;
    this.letterTextView = letterTextView;
    this.letterView = letterView;
    this.nameTextView = nameTextView;
    this.offlineImageView = offlineImageView;
    this.onlineAnimation = onlineAnimation;
    this.onlineTimeTextView = onlineTimeTextView;
    this.shadowLetterTextView = shadowLetterTextView;
    this.topicTextView = topicTextView;
    this.userImageView = userImageView;
  }

  /**
   * Returns the root CardView, the view to attach to a container.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout attributes are not resolved into layout parameters and
   * the caller attaches the root itself.
   */
  @NonNull
  public static ViewUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ViewUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the call returns the card root rather than the parent. Passing
    // the parent still lets the inflater build matching layout parameters for the root.
    View root = inflater.inflate(R.layout.view_user_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the CardView root of this layout; any other root class makes the final cast
   * throw ClassCastException.
   */
  @NonNull
  public static ViewUserCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id ahead of each lookup lets the code after the block report exactly which view
      // was missing.
      id = R.id.ageTextView;
      TextView ageTextView = ViewBindings.findChildViewById(rootView, id);
      if (ageTextView == null) {
        break missingId;
      }

      id = R.id.circleTopicCardView;
      CardView circleTopicCardView = ViewBindings.findChildViewById(rootView, id);
      if (circleTopicCardView == null) {
        break missingId;
      }

      id = R.id.circleTopicImageView;
      ImageView circleTopicImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleTopicImageView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.distanceTextView;
      TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.letterTextView;
      TextView letterTextView = ViewBindings.findChildViewById(rootView, id);
      if (letterTextView == null) {
        break missingId;
      }

      id = R.id.letterView;
      ConstraintLayout letterView = ViewBindings.findChildViewById(rootView, id);
      if (letterView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.offlineImageView;
      ImageView offlineImageView = ViewBindings.findChildViewById(rootView, id);
      if (offlineImageView == null) {
        break missingId;
      }

      // Checks run in declaration order. With both onlineAnimation and userImageView absent, only
      // onlineAnimation is reported.
      id = R.id.onlineAnimation;
      LottieAnimationView onlineAnimation = ViewBindings.findChildViewById(rootView, id);
      if (onlineAnimation == null) {
        break missingId;
      }

      id = R.id.onlineTimeTextView;
      TextView onlineTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (onlineTimeTextView == null) {
        break missingId;
      }

      id = R.id.shadowLetterTextView;
      TextView shadowLetterTextView = ViewBindings.findChildViewById(rootView, id);
      if (shadowLetterTextView == null) {
        break missingId;
      }

      id = R.id.topicTextView;
      TextView topicTextView = ViewBindings.findChildViewById(rootView, id);
      if (topicTextView == null) {
        break missingId;
      }

      id = R.id.userImageView;
      ImageView userImageView = ViewBindings.findChildViewById(rootView, id);
      if (userImageView == null) {
        break missingId;
      }

      return new ViewUserCardBinding((CardView) rootView, ageTextView, circleTopicCardView,
          circleTopicImageView, descriptionTextView, distanceTextView, letterTextView, letterView,
          nameTextView, offlineImageView, onlineAnimation, onlineTimeTextView, shadowLetterTextView,
          topicTextView, userImageView);
    }
    // getResourceName turns the id into a readable resource name, or throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
