/*
 * Gives typed access to the views of the fragment_profile layout, whose root is a RelativeLayout.
 * Both inflate overloads create the view tree and pass its root to bind. bind resolves 33
 * descendant views by ID in a fixed order, then either builds the binding through the private
 * constructor or throws, naming the first ID it could not find. No other path reaches the
 * constructor, so a binding that exists has every public field non-null and tied to the single
 * tree returned by getRoot. Because the fields are final, a changed tree needs a new call to bind.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chahinem.pageindicator.PageIndicator;
import com.ralletia.R;

/**
 * Each public field matches one lookup in bind and one constructor parameter in the same position.
 * Adding or removing a view from the layout means editing all three in step.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from ViewBinding's
   * View to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout boxCoin;

  @NonNull
  public final ConstraintLayout boxRemainingEgg;

  @NonNull
  public final ImageView btnEditProfile;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final TextView btnWatchStatistics;

  @NonNull
  public final TextView descriptionSubsTextView;

  @NonNull
  public final ImageView eggIconImageView;

  /**
   * Guidelines are views inside ConstraintLayout and carry IDs, so they are bound like any other
   * child even though they draw nothing.
   */
  @NonNull
  public final Guideline glTopAppbarEnd;

  @NonNull
  public final Guideline glTopAppbarStart;

  @NonNull
  public final ImageView icSubscriptionButtonImageView;

  @NonNull
  public final ImageView ivBottomPartCap;

  @NonNull
  public final ImageView ivIconAddDiamond;

  @NonNull
  public final ImageView ivIconAddEgg;

  @NonNull
  public final ImageView ivIconDiamond;

  /**
   * Comes from an external library. bind only requires that a view with this ID exists and is of
   * this class.
   */
  @NonNull
  public final PageIndicator pageIndicator;

  @NonNull
  public final ConstraintLayout subscriptionButton;

  @NonNull
  public final TextView titleSubsTextView;

  @NonNull
  public final ConstraintLayout topAppbar;

  @NonNull
  public final TextView tvBirthDateTitle;

  @NonNull
  public final TextView tvCoinRemaining;

  @NonNull
  public final TextView tvCoinTitle;

  @NonNull
  public final TextView tvDiamondRemaining;

  @NonNull
  public final TextView tvEggRemaining;

  @NonNull
  public final TextView tvEggTitle;

  @NonNull
  public final TextView tvIntroduceTitle;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvProfileBirthDate;

  @NonNull
  public final TextView tvProfileDisplayName;

  @NonNull
  public final TextView tvProfileIntroduce;

  @NonNull
  public final TextView tvStatisticsTitle;

  @NonNull
  public final TextView tvTopAppBarTitle;

  @NonNull
  public final RecyclerView userPhotoRecyclerView;

  @NonNull
  public final TextView vipBadgeTextView;

  /**
   * Stores the references as given, without checks. The non-null guarantee comes from bind, which
   * calls this only after every lookup has succeeded.
   */
  private FragmentProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout boxCoin, @NonNull ConstraintLayout boxRemainingEgg,
      @NonNull ImageView btnEditProfile, @NonNull ImageView btnSetting,
      @NonNull TextView btnWatchStatistics, @NonNull TextView descriptionSubsTextView,
      @NonNull ImageView eggIconImageView, @NonNull Guideline glTopAppbarEnd,
      @NonNull Guideline glTopAppbarStart, @NonNull ImageView icSubscriptionButtonImageView,
      @NonNull ImageView ivBottomPartCap, @NonNull ImageView ivIconAddDiamond,
      @NonNull ImageView ivIconAddEgg, @NonNull ImageView ivIconDiamond,
      @NonNull PageIndicator pageIndicator, @NonNull ConstraintLayout subscriptionButton,
      @NonNull TextView titleSubsTextView, @NonNull ConstraintLayout topAppbar,
      @NonNull TextView tvBirthDateTitle, @NonNull TextView tvCoinRemaining,
      @NonNull TextView tvCoinTitle, @NonNull TextView tvDiamondRemaining,
      @NonNull TextView tvEggRemaining, @NonNull TextView tvEggTitle,
      @NonNull TextView tvIntroduceTitle, @NonNull TextView tvLocation,
      @NonNull TextView tvProfileBirthDate, @NonNull TextView tvProfileDisplayName,
      @NonNull TextView tvProfileIntroduce, @NonNull TextView tvStatisticsTitle,
      @NonNull TextView tvTopAppBarTitle, @NonNull RecyclerView userPhotoRecyclerView,
      @NonNull TextView vipBadgeTextView) {
    this.rootView = rootView;
    this.boxCoin = boxCoin;
    this.boxRemainingEgg = boxRemainingEgg;
    this.btnEditProfile = btnEditProfile;
    this.btnSetting = btnSetting;
    this.btnWatchStatistics = btnWatchStatistics;
    this.descriptionSubsTextView = descriptionSubsTextView;
    this.eggIconImageView = eggIconImageView;
    this.glTopAppbarEnd = glTopAppbarEnd;
    this.glTopAppbarStart = glTopAppbarStart;
    this.icSubscriptionButtonImageView = icSubscriptionButtonImageView;
    this.ivBottomPartCap = ivBottomPartCap;
    this.ivIconAddDiamond = ivIconAddDiamond;
    this.ivIconAddEgg = ivIconAddEgg;
    this.ivIconDiamond = ivIconDiamond;
    this.pageIndicator = pageIndicator;
    this.subscriptionButton = subscriptionButton;
    this.titleSubsTextView = titleSubsTextView;
    this.topAppbar = topAppbar;
    this.tvBirthDateTitle = tvBirthDateTitle;
    this.tvCoinRemaining = tvCoinRemaining;
    this.tvCoinTitle = tvCoinTitle;
    this.tvDiamondRemaining = tvDiamondRemaining;
    this.tvEggRemaining = tvEggRemaining;
    this.tvEggTitle = tvEggTitle;
    this.tvIntroduceTitle = tvIntroduceTitle;
    this.tvLocation = tvLocation;
    this.tvProfileBirthDate = tvProfileBirthDate;
    this.tvProfileDisplayName = tvProfileDisplayName;
    this.tvProfileIntroduce = tvProfileIntroduce;
    this.tvStatisticsTitle = tvStatisticsTitle;
    this.tvTopAppBarTitle = tvTopAppBarTitle;
    this.userPhotoRecyclerView = userPhotoRecyclerView;
    this.vipBadgeTextView = vipBadgeTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout instance that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root stays detached and the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true LayoutInflater would return the parent, and bind
    // would then look for these IDs from the wrong view. A non-null parent still shapes the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, because it is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any break leaves the block with id set to the lookup that just failed. For example, if
    // btnSetting is absent, the three views before it are found, id equals R.id.btnSetting, and
    // the exception names it. Views after the first missing one are never checked.
    missingId: {
      id = R.id.boxCoin;
      ConstraintLayout boxCoin = ViewBindings.findChildViewById(rootView, id);
      if (boxCoin == null) {
        break missingId;
      }

      id = R.id.boxRemainingEgg;
      ConstraintLayout boxRemainingEgg = ViewBindings.findChildViewById(rootView, id);
      if (boxRemainingEgg == null) {
        break missingId;
      }

      id = R.id.btnEditProfile;
      ImageView btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      ImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btnWatchStatistics;
      // findChildViewById is generic, so the declared TextView type is what the result is cast to.
      // A view of another class under this ID throws ClassCastException here instead of taking the
      // break.
      TextView btnWatchStatistics = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchStatistics == null) {
        break missingId;
      }

      id = R.id.descriptionSubsTextView;
      TextView descriptionSubsTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSubsTextView == null) {
        break missingId;
      }

      id = R.id.eggIconImageView;
      ImageView eggIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (eggIconImageView == null) {
        break missingId;
      }

      id = R.id.glTopAppbarEnd;
      // The guideline lookups run End before Start, so if both are absent the reported name is
      // glTopAppbarEnd.
      Guideline glTopAppbarEnd = ViewBindings.findChildViewById(rootView, id);
      if (glTopAppbarEnd == null) {
        break missingId;
      }

      id = R.id.glTopAppbarStart;
      Guideline glTopAppbarStart = ViewBindings.findChildViewById(rootView, id);
      if (glTopAppbarStart == null) {
        break missingId;
      }

      id = R.id.icSubscriptionButtonImageView;
      ImageView icSubscriptionButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (icSubscriptionButtonImageView == null) {
        break missingId;
      }

      id = R.id.ivBottomPartCap;
      ImageView ivBottomPartCap = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomPartCap == null) {
        break missingId;
      }

      id = R.id.ivIconAddDiamond;
      ImageView ivIconAddDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivIconAddDiamond == null) {
        break missingId;
      }

      id = R.id.ivIconAddEgg;
      ImageView ivIconAddEgg = ViewBindings.findChildViewById(rootView, id);
      if (ivIconAddEgg == null) {
        break missingId;
      }

      id = R.id.ivIconDiamond;
      ImageView ivIconDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivIconDiamond == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      // If this lookup fails, the 14 references already found are discarded, and id equals
      // R.id.pageIndicator on the error path.
      PageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.subscriptionButton;
      ConstraintLayout subscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionButton == null) {
        break missingId;
      }

      id = R.id.titleSubsTextView;
      TextView titleSubsTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleSubsTextView == null) {
        break missingId;
      }

      id = R.id.topAppbar;
      // Later lookups still reach views nested inside this layout, because the search covers the
      // root's whole subtree, not only its direct children.
      ConstraintLayout topAppbar = ViewBindings.findChildViewById(rootView, id);
      if (topAppbar == null) {
        break missingId;
      }

      id = R.id.tvBirthDateTitle;
      TextView tvBirthDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDateTitle == null) {
        break missingId;
      }

      id = R.id.tvCoinRemaining;
      TextView tvCoinRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinRemaining == null) {
        break missingId;
      }

      id = R.id.tvCoinTitle;
      TextView tvCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinTitle == null) {
        break missingId;
      }

      id = R.id.tvDiamondRemaining;
      TextView tvDiamondRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondRemaining == null) {
        break missingId;
      }

      id = R.id.tvEggRemaining;
      TextView tvEggRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvEggRemaining == null) {
        break missingId;
      }

      id = R.id.tvEggTitle;
      TextView tvEggTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEggTitle == null) {
        break missingId;
      }

      id = R.id.tvIntroduceTitle;
      TextView tvIntroduceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduceTitle == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvProfileBirthDate;
      TextView tvProfileBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileBirthDate == null) {
        break missingId;
      }

      id = R.id.tvProfileDisplayName;
      TextView tvProfileDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileDisplayName == null) {
        break missingId;
      }

      id = R.id.tvProfileIntroduce;
      TextView tvProfileIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileIntroduce == null) {
        break missingId;
      }

      id = R.id.tvStatisticsTitle;
      TextView tvStatisticsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsTitle == null) {
        break missingId;
      }

      id = R.id.tvTopAppBarTitle;
      TextView tvTopAppBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopAppBarTitle == null) {
        break missingId;
      }

      id = R.id.userPhotoRecyclerView;
      RecyclerView userPhotoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoRecyclerView == null) {
        break missingId;
      }

      id = R.id.vipBadgeTextView;
      // This is the last lookup. Reaching the constructor call below means all 33 lookups returned
      // non-null.
      TextView vipBadgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (vipBadgeTextView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many share the TextView type, so
      // swapping two would still compile and silently bind the wrong views. The root cast happens
      // only here, after every child was found.
      return new FragmentProfileBinding((RelativeLayout) rootView, boxCoin, boxRemainingEgg,
          btnEditProfile, btnSetting, btnWatchStatistics, descriptionSubsTextView, eggIconImageView,
          glTopAppbarEnd, glTopAppbarStart, icSubscriptionButtonImageView, ivBottomPartCap,
          ivIconAddDiamond, ivIconAddEgg, ivIconDiamond, pageIndicator, subscriptionButton,
          titleSubsTextView, topAppbar, tvBirthDateTitle, tvCoinRemaining, tvCoinTitle,
          tvDiamondRemaining, tvEggRemaining, tvEggTitle, tvIntroduceTitle, tvLocation,
          tvProfileBirthDate, tvProfileDisplayName, tvProfileIntroduce, tvStatisticsTitle,
          tvTopAppBarTitle, userPhotoRecyclerView, vipBadgeTextView);
    }
    // Reached only through a break. getResourceName yields the package:type/entry form, ending in
    // id/tvLocation when that view is the one missing, and throws Resources.NotFoundException for
    // an ID the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull contract on bind: a layout missing a view fails at bind
    // time rather than leaving a null field for later code to hit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
