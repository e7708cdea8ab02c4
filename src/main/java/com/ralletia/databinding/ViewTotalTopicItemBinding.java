/*
 * Holds typed references to the views of the total topic item layout, whose root is a CardView.
 * The two inflate methods inflate that layout and pass its root to bind, which can also be handed
 * a root directly. bind looks up thirteen child views by id in a fixed order and builds the holder
 * only if all are present. Otherwise it reports the first missing id by resource name in a
 * NullPointerException.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ralletia.R;

public final class ViewTotalTopicItemBinding implements ViewBinding {
  /**
   * This field is private and reached only through getRoot. It is typed CardView because bind
   * casts the root it receives.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * A ConstraintLayout Guideline is a positioning aid that is not drawn. It is still a required
   * lookup, so bind fails if the layout drops it.
   */
  @NonNull
  public final Guideline iconGuideline;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ConstraintLayout layoutItemView;

  @NonNull
  public final ImageView selectedBadgeImageView;

  @NonNull
  public final TextView topicNameTextView;

  @NonNull
  public final ConstraintLayout totalMemberLayout;

  @NonNull
  public final TextView totalOnlineMemberTextView;

  @NonNull
  public final FrameLayout totalTopicSelectedBackground;

  /**
   * A ConstraintLayout Group sets the visibility and elevation of all views it references, so one
   * call on this field affects the whole set at once.
   */
  @NonNull
  public final Group totalTopicSelectedViewGroup;

  @NonNull
  public final ImageView totalWasOnlineMemberImageView;

  @NonNull
  public final TextView totalWasOnlineMemberTextView;

  @NonNull
  public final LottieAnimationView userOnlineAnimation;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so no field is ever null.
   */
  private ViewTotalTopicItemBinding(@NonNull CardView rootView,
      @NonNull TextView descriptionTextView, @NonNull Guideline iconGuideline,
      @NonNull ImageView iconImageView, @NonNull ConstraintLayout layoutItemView,
      @NonNull ImageView selectedBadgeImageView, @NonNull TextView topicNameTextView,
      @NonNull ConstraintLayout totalMemberLayout, @NonNull TextView totalOnlineMemberTextView,
      @NonNull FrameLayout totalTopicSelectedBackground, @NonNull Group totalTopicSelectedViewGroup,
      @NonNull ImageView totalWasOnlineMemberImageView, @NonNull TextView totalWasOnlineMemberTextView,
      @NonNull LottieAnimationView userOnlineAnimation) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.iconGuideline = iconGuideline;
    this.iconImageView = iconImageView;
    this.layoutItemView = layoutItemView;
    this.selectedBadgeImageView = selectedBadgeImageView;
    this.topicNameTextView = topicNameTextView;
    this.totalMemberLayout = totalMemberLayout;
    this.totalOnlineMemberTextView = totalOnlineMemberTextView;
    this.totalTopicSelectedBackground = totalTopicSelectedBackground;
    this.totalTopicSelectedViewGroup = totalTopicSelectedViewGroup;
    this.totalWasOnlineMemberImageView = totalWasOnlineMemberImageView;
    this.totalWasOnlineMemberTextView = totalWasOnlineMemberTextView;
    this.userOnlineAnimation = userOnlineAnimation;
  }

  /**
   * Returns the CardView root that bind received, which is the view to place in a parent or list.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; root-level layout attributes are not turned into
   * layout parameters, and attaching is left to the caller.
   */
  @NonNull
  public static ViewTotalTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since a true flag calls addView on it.
   */
  @NonNull
  public static ViewTotalTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the item root itself, which bind needs. The
    // parent still shapes the root's layout parameters, and the optional addView then attaches
    // that same root.
    View root = inflater.inflate(R.layout.view_total_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTotalTopicItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it holds the id whose view was null.
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.iconGuideline;
      Guideline iconGuideline = ViewBindings.findChildViewById(rootView, id);
      if (iconGuideline == null) {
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

      id = R.id.selectedBadgeImageView;
      ImageView selectedBadgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectedBadgeImageView == null) {
        break missingId;
      }

      id = R.id.topicNameTextView;
      TextView topicNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (topicNameTextView == null) {
        break missingId;
      }

      id = R.id.totalMemberLayout;
      ConstraintLayout totalMemberLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalMemberLayout == null) {
        break missingId;
      }

      id = R.id.totalOnlineMemberTextView;
      TextView totalOnlineMemberTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalOnlineMemberTextView == null) {
        break missingId;
      }

      id = R.id.totalTopicSelectedBackground;
      FrameLayout totalTopicSelectedBackground = ViewBindings.findChildViewById(rootView, id);
      if (totalTopicSelectedBackground == null) {
        break missingId;
      }

      // Lookups run in declaration order. If both totalTopicSelectedViewGroup and
      // userOnlineAnimation are absent, the message names totalTopicSelectedViewGroup, because it
      // is checked first.
      id = R.id.totalTopicSelectedViewGroup;
      Group totalTopicSelectedViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (totalTopicSelectedViewGroup == null) {
        break missingId;
      }

      id = R.id.totalWasOnlineMemberImageView;
      ImageView totalWasOnlineMemberImageView = ViewBindings.findChildViewById(rootView, id);
      if (totalWasOnlineMemberImageView == null) {
        break missingId;
      }

      id = R.id.totalWasOnlineMemberTextView;
      TextView totalWasOnlineMemberTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalWasOnlineMemberTextView == null) {
        break missingId;
      }

      id = R.id.userOnlineAnimation;
      LottieAnimationView userOnlineAnimation = ViewBindings.findChildViewById(rootView, id);
      if (userOnlineAnimation == null) {
        break missingId;
      }

      return new ViewTotalTopicItemBinding((CardView) rootView, descriptionTextView, iconGuideline,
          iconImageView, layoutItemView, selectedBadgeImageView, topicNameTextView,
          totalMemberLayout, totalOnlineMemberTextView, totalTopicSelectedBackground,
          totalTopicSelectedViewGroup, totalWasOnlineMemberImageView, totalWasOnlineMemberTextView,
          userOnlineAnimation);
    }
    // getResourceName yields the full resource name for the message, or throws
    // Resources.NotFoundException itself if the id is unknown to the resources of rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
