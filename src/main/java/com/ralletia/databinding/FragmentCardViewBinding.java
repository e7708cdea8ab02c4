/*
 * Binds the views of the fragment_card_view layout to typed, final references, so callers reach
 * each view through a field instead of searching by id. Callers either use one of the inflate
 * overloads, which hand the new root to bind, or call bind on a root they already have. bind looks
 * up each required child in turn. It either returns a binding with every field filled or throws
 * NullPointerException naming the first absent id, so a returned binding never holds a null field.
 * The root is kept as a ConstraintLayout, returned by getRoot, and also stored as masterLayout.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

/**
 * Instances do not change once built: every field is final and is set once by the private
 * constructor, which only bind calls. Holding a binding keeps every referenced view, and so the
 * whole inflated tree, reachable.
 */
public final class FragmentCardViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, as cast in bind; it is returned by getRoot and refers to the same
   * object as masterLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerChooseLeft;

  @NonNull
  public final ImageView bannerChooseRight;

  /**
   * Found under R.id.banner_container, the only lookup in bind whose id name differs from its
   * field name, so renaming the id in the layout must be matched in that lookup.
   */
  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final ImageView btnChat;

  @NonNull
  public final ImageView btnFilter;

  @NonNull
  public final ImageView btnHistory;

  @NonNull
  public final ImageView btnPromo;

  @NonNull
  public final ImageView btnRanking;

  /**
   * The left and right bubbles, like the middle one, each come with their own frame, image, age,
   * comma, display-name and base views, each looked up separately; a layout missing any one of
   * them makes bind fail.
   */
  @NonNull
  public final ConstraintLayout bubbleLeft;

  @NonNull
  public final ConstraintLayout bubbleRight;

  @NonNull
  public final ConstraintLayout frameLeftBubbleInfo;

  @NonNull
  public final ConstraintLayout frameMiddleBubbleInfo;

  @NonNull
  public final ConstraintLayout frameRightBubbleInfo;

  @NonNull
  public final ImageView icUpDown;

  @NonNull
  public final ImageView ivBgDecor1;

  @NonNull
  public final ImageView ivBgDecor2;

  @NonNull
  public final ImageView ivBgDecor3;

  @NonNull
  public final ImageView ivBubbleLeft;

  @NonNull
  public final ImageView ivBubbleMiddleInSide;

  @NonNull
  public final ImageView ivBubbleRight;

  @NonNull
  public final ImageView ivFilterBtnChat;

  @NonNull
  public final ImageView ivFilterBtnHistory;

  @NonNull
  public final ImageView ivIcRalletia;

  @NonNull
  public final ImageView ivIcTalk;

  /**
   * Typed as ConstraintLayout rather than ImageView, so bind throws ClassCastException if the view
   * found under this id is of another class.
   */
  @NonNull
  public final ConstraintLayout ivMiddleBubble;

  @NonNull
  public final ImageView ivMiddleChooserBanner;

  @NonNull
  public final ImageView kooupButton;

  @NonNull
  public final ConstraintLayout layoutBubbleFrame;

  /**
   * Not found by id: bind fills it with the root itself, so it is the same instance as rootView
   * and as getRoot().
   */
  @NonNull
  public final ConstraintLayout masterLayout;

  @NonNull
  public final ConstraintLayout topAppbar;

  /**
   * The age, comma and display-name text views come in left, middle and right sets that bind
   * checks in that order within each kind.
   */
  @NonNull
  public final TextView tvAgeLeft;

  @NonNull
  public final TextView tvAgeMiddle;

  @NonNull
  public final TextView tvAgeRight;

  @NonNull
  public final TextView tvCommaLeft;

  @NonNull
  public final TextView tvCommaMiddle;

  @NonNull
  public final TextView tvCommaRight;

  @NonNull
  public final TextView tvDisplayNameLeft;

  @NonNull
  public final TextView tvDisplayNameMiddle;

  @NonNull
  public final TextView tvDisplayNameRight;

  @NonNull
  public final TextView tvHistoryBadge;

  /**
   * Holds a ConstraintLayout, not a TextView, so TextView methods such as setText cannot be called
   * on this field.
   */
  @NonNull
  public final ConstraintLayout tvTopAppBarTitle;

  /**
   * This and the three display-name base fields are declared as plain View, so any view class
   * under the matching id satisfies bind; only a missing id fails.
   */
  @NonNull
  public final View vBtnRankBase;

  @NonNull
  public final View vLeftDisplayNameBase;

  @NonNull
  public final View vMiddleDisplayNameBase;

  @NonNull
  public final View vRightDisplayNameBase;

  /**
   * Private, so bind is the only way to create a binding, and its checks always run first. The
   * parameter order must match the argument order in bind's return statement; many neighbouring
   * parameters share a type, so a swap would still compile but would wire the wrong views.
   */
  private FragmentCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerChooseLeft, @NonNull ImageView bannerChooseRight,
      @NonNull LinearLayout bannerContainer, @NonNull ImageView btnChat,
      @NonNull ImageView btnFilter, @NonNull ImageView btnHistory, @NonNull ImageView btnPromo,
      @NonNull ImageView btnRanking, @NonNull ConstraintLayout bubbleLeft,
      @NonNull ConstraintLayout bubbleRight, @NonNull ConstraintLayout frameLeftBubbleInfo,
      @NonNull ConstraintLayout frameMiddleBubbleInfo,
      @NonNull ConstraintLayout frameRightBubbleInfo, @NonNull ImageView icUpDown,
      @NonNull ImageView ivBgDecor1, @NonNull ImageView ivBgDecor2, @NonNull ImageView ivBgDecor3,
      @NonNull ImageView ivBubbleLeft, @NonNull ImageView ivBubbleMiddleInSide,
      @NonNull ImageView ivBubbleRight, @NonNull ImageView ivFilterBtnChat,
      @NonNull ImageView ivFilterBtnHistory, @NonNull ImageView ivIcRalletia,
      @NonNull ImageView ivIcTalk, @NonNull ConstraintLayout ivMiddleBubble,
      @NonNull ImageView ivMiddleChooserBanner, @NonNull ImageView kooupButton,
      @NonNull ConstraintLayout layoutBubbleFrame, @NonNull ConstraintLayout masterLayout,
      @NonNull ConstraintLayout topAppbar, @NonNull TextView tvAgeLeft,
      @NonNull TextView tvAgeMiddle, @NonNull TextView tvAgeRight, @NonNull TextView tvCommaLeft,
      @NonNull TextView tvCommaMiddle, @NonNull TextView tvCommaRight,
      @NonNull TextView tvDisplayNameLeft, @NonNull TextView tvDisplayNameMiddle,
      @NonNull TextView tvDisplayNameRight, @NonNull TextView tvHistoryBadge,
      @NonNull ConstraintLayout tvTopAppBarTitle, @NonNull View vBtnRankBase,
      @NonNull View vLeftDisplayNameBase, @NonNull View vMiddleDisplayNameBase,
      @NonNull View vRightDisplayNameBase) {
    this.rootView = rootView;
    this.bannerChooseLeft = bannerChooseLeft;
    this.bannerChooseRight = bannerChooseRight;
    this.bannerContainer = bannerContainer;
    this.btnChat = btnChat;
    this.btnFilter = btnFilter;
    this.btnHistory = btnHistory;
    this.btnPromo = btnPromo;
    this.btnRanking = btnRanking;
    this.bubbleLeft = bubbleLeft;
    this.bubbleRight = bubbleRight;
    this.frameLeftBubbleInfo = frameLeftBubbleInfo;
    this.frameMiddleBubbleInfo = frameMiddleBubbleInfo;
    this.frameRightBubbleInfo = frameRightBubbleInfo;
    this.icUpDown = icUpDown;
    this.ivBgDecor1 = ivBgDecor1;
    this.ivBgDecor2 = ivBgDecor2;
    this.ivBgDecor3 = ivBgDecor3;
    this.ivBubbleLeft = ivBubbleLeft;
    this.ivBubbleMiddleInSide = ivBubbleMiddleInSide;
    this.ivBubbleRight = ivBubbleRight;
    this.ivFilterBtnChat = ivFilterBtnChat;
    this.ivFilterBtnHistory = ivFilterBtnHistory;
    this.ivIcRalletia = ivIcRalletia;
    this.ivIcTalk = ivIcTalk;
    this.ivMiddleBubble = ivMiddleBubble;
    this.ivMiddleChooserBanner = ivMiddleChooserBanner;
    this.kooupButton = kooupButton;
    this.layoutBubbleFrame = layoutBubbleFrame;
    this.masterLayout = masterLayout;
    this.topAppbar = topAppbar;
    this.tvAgeLeft = tvAgeLeft;
    this.tvAgeMiddle = tvAgeMiddle;
    this.tvAgeRight = tvAgeRight;
    this.tvCommaLeft = tvCommaLeft;
    this.tvCommaMiddle = tvCommaMiddle;
    this.tvCommaRight = tvCommaRight;
    this.tvDisplayNameLeft = tvDisplayNameLeft;
    this.tvDisplayNameMiddle = tvDisplayNameMiddle;
    this.tvDisplayNameRight = tvDisplayNameRight;
    this.tvHistoryBadge = tvHistoryBadge;
    this.tvTopAppBarTitle = tvTopAppBarTitle;
    this.vBtnRankBase = vBtnRankBase;
    this.vLeftDisplayNameBase = vLeftDisplayNameBase;
    this.vMiddleDisplayNameBase = vMiddleDisplayNameBase;
    this.vRightDisplayNameBase = vRightDisplayNameBase;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not turn the root's layout_width and layout_height
    // attributes into LayoutParams until a container later assigns them.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView; with a null parent and false, this behaves exactly like the one-argument
   * overload.
   */
  @NonNull
  public static FragmentCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. Passing parent still lets
    // LayoutInflater build LayoutParams of the parent's type. With false, inflate returns the
    // layout root itself rather than parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_card_view, parent, false);
    if (attachToParent) {
      // The single-argument addView appends the root after any children parent already has.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree, including one inflated elsewhere, as long as rootView is a
   * ConstraintLayout and contains every required id below it. Checks run in field order and stop
   * at the first miss.
   */
  @NonNull
  public static FragmentCardViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Labeled block: any break jumps straight to the error path after it, so the return inside is
    // reached only when no lookup came back null.
    missingId: {
      id = R.id.bannerChooseLeft;
      // findChildViewById searches the subtrees of rootView's children, not rootView itself, and
      // returns the first match in child order when an id appears twice. If rootView is not a
      // ViewGroup, it has no children, so this first lookup already fails.
      ImageView bannerChooseLeft = ViewBindings.findChildViewById(rootView, id);
      // Example: if no descendant has R.id.bannerChooseLeft, id already holds that value when the
      // break fires, the exception names bannerChooseLeft, and no later id is checked.
      if (bannerChooseLeft == null) {
        break missingId;
      }

      id = R.id.bannerChooseRight;
      ImageView bannerChooseRight = ViewBindings.findChildViewById(rootView, id);
      if (bannerChooseRight == null) {
        break missingId;
      }

      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btnChat;
      ImageView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      ImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btnHistory;
      ImageView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnPromo;
      ImageView btnPromo = ViewBindings.findChildViewById(rootView, id);
      if (btnPromo == null) {
        break missingId;
      }

      id = R.id.btnRanking;
      ImageView btnRanking = ViewBindings.findChildViewById(rootView, id);
      if (btnRanking == null) {
        break missingId;
      }

      id = R.id.bubbleLeft;
      ConstraintLayout bubbleLeft = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLeft == null) {
        break missingId;
      }

      id = R.id.bubbleRight;
      ConstraintLayout bubbleRight = ViewBindings.findChildViewById(rootView, id);
      if (bubbleRight == null) {
        break missingId;
      }

      id = R.id.frameLeftBubbleInfo;
      ConstraintLayout frameLeftBubbleInfo = ViewBindings.findChildViewById(rootView, id);
      if (frameLeftBubbleInfo == null) {
        break missingId;
      }

      id = R.id.frameMiddleBubbleInfo;
      ConstraintLayout frameMiddleBubbleInfo = ViewBindings.findChildViewById(rootView, id);
      if (frameMiddleBubbleInfo == null) {
        break missingId;
      }

      id = R.id.frameRightBubbleInfo;
      ConstraintLayout frameRightBubbleInfo = ViewBindings.findChildViewById(rootView, id);
      if (frameRightBubbleInfo == null) {
        break missingId;
      }

      id = R.id.icUpDown;
      ImageView icUpDown = ViewBindings.findChildViewById(rootView, id);
      if (icUpDown == null) {
        break missingId;
      }

      id = R.id.ivBgDecor1;
      ImageView ivBgDecor1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBgDecor1 == null) {
        break missingId;
      }

      id = R.id.ivBgDecor2;
      ImageView ivBgDecor2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBgDecor2 == null) {
        break missingId;
      }

      id = R.id.ivBgDecor3;
      ImageView ivBgDecor3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBgDecor3 == null) {
        break missingId;
      }

      id = R.id.ivBubbleLeft;
      ImageView ivBubbleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivBubbleLeft == null) {
        break missingId;
      }

      id = R.id.ivBubbleMiddleInSide;
      ImageView ivBubbleMiddleInSide = ViewBindings.findChildViewById(rootView, id);
      if (ivBubbleMiddleInSide == null) {
        break missingId;
      }

      id = R.id.ivBubbleRight;
      ImageView ivBubbleRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBubbleRight == null) {
        break missingId;
      }

      id = R.id.ivFilterBtnChat;
      ImageView ivFilterBtnChat = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterBtnChat == null) {
        break missingId;
      }

      id = R.id.ivFilterBtnHistory;
      ImageView ivFilterBtnHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterBtnHistory == null) {
        break missingId;
      }

      id = R.id.ivIcRalletia;
      ImageView ivIcRalletia = ViewBindings.findChildViewById(rootView, id);
      if (ivIcRalletia == null) {
        break missingId;
      }

      id = R.id.ivIcTalk;
      ImageView ivIcTalk = ViewBindings.findChildViewById(rootView, id);
      if (ivIcTalk == null) {
        break missingId;
      }

      id = R.id.ivMiddleBubble;
      ConstraintLayout ivMiddleBubble = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddleBubble == null) {
        break missingId;
      }

      id = R.id.ivMiddleChooserBanner;
      ImageView ivMiddleChooserBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddleChooserBanner == null) {
        break missingId;
      }

      id = R.id.kooupButton;
      ImageView kooupButton = ViewBindings.findChildViewById(rootView, id);
      if (kooupButton == null) {
        break missingId;
      }

      id = R.id.layoutBubbleFrame;
      ConstraintLayout layoutBubbleFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutBubbleFrame == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById could never match it. id is not
      // reassigned here, so this step cannot be reported as missing. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, only after every earlier lookup
      // has passed.
      ConstraintLayout masterLayout = (ConstraintLayout) rootView;

      id = R.id.topAppbar;
      ConstraintLayout topAppbar = ViewBindings.findChildViewById(rootView, id);
      if (topAppbar == null) {
        break missingId;
      }

      id = R.id.tvAgeLeft;
      TextView tvAgeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeLeft == null) {
        break missingId;
      }

      id = R.id.tvAgeMiddle;
      TextView tvAgeMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeMiddle == null) {
        break missingId;
      }

      id = R.id.tvAgeRight;
      TextView tvAgeRight = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeRight == null) {
        break missingId;
      }

      id = R.id.tvCommaLeft;
      TextView tvCommaLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvCommaLeft == null) {
        break missingId;
      }

      id = R.id.tvCommaMiddle;
      TextView tvCommaMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommaMiddle == null) {
        break missingId;
      }

      id = R.id.tvCommaRight;
      TextView tvCommaRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCommaRight == null) {
        break missingId;
      }

      id = R.id.tvDisplayNameLeft;
      TextView tvDisplayNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayNameLeft == null) {
        break missingId;
      }

      id = R.id.tvDisplayNameMiddle;
      TextView tvDisplayNameMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayNameMiddle == null) {
        break missingId;
      }

      id = R.id.tvDisplayNameRight;
      TextView tvDisplayNameRight = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayNameRight == null) {
        break missingId;
      }

      id = R.id.tvHistoryBadge;
      TextView tvHistoryBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryBadge == null) {
        break missingId;
      }

      // The found view is assigned as a ConstraintLayout, so a view of another class under this id
      // throws ClassCastException instead of the missing-view exception.
      id = R.id.tvTopAppBarTitle;
      ConstraintLayout tvTopAppBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopAppBarTitle == null) {
        break missingId;
      }

      // Declared as View, so any view class with this id is accepted.
      id = R.id.vBtnRankBase;
      View vBtnRankBase = ViewBindings.findChildViewById(rootView, id);
      if (vBtnRankBase == null) {
        break missingId;
      }

      id = R.id.vLeftDisplayNameBase;
      View vLeftDisplayNameBase = ViewBindings.findChildViewById(rootView, id);
      if (vLeftDisplayNameBase == null) {
        break missingId;
      }

      id = R.id.vMiddleDisplayNameBase;
      View vMiddleDisplayNameBase = ViewBindings.findChildViewById(rootView, id);
      if (vMiddleDisplayNameBase == null) {
        break missingId;
      }

      // Final lookup: once it passes, every required view exists and the binding can be built.
      id = R.id.vRightDisplayNameBase;
      View vRightDisplayNameBase = ViewBindings.findChildViewById(rootView, id);
      if (vRightDisplayNameBase == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, so rootView and masterLayout end up as the
      // same instance.
      return new FragmentCardViewBinding((ConstraintLayout) rootView, bannerChooseLeft,
          bannerChooseRight, bannerContainer, btnChat, btnFilter, btnHistory, btnPromo, btnRanking,
          bubbleLeft, bubbleRight, frameLeftBubbleInfo, frameMiddleBubbleInfo,
          frameRightBubbleInfo, icUpDown, ivBgDecor1, ivBgDecor2, ivBgDecor3, ivBubbleLeft,
          ivBubbleMiddleInSide, ivBubbleRight, ivFilterBtnChat, ivFilterBtnHistory, ivIcRalletia,
          ivIcTalk, ivMiddleBubble, ivMiddleChooserBanner, kooupButton, layoutBubbleFrame,
          masterLayout, topAppbar, tvAgeLeft, tvAgeMiddle, tvAgeRight, tvCommaLeft, tvCommaMiddle,
          tvCommaRight, tvDisplayNameLeft, tvDisplayNameMiddle, tvDisplayNameRight, tvHistoryBadge,
          tvTopAppBarTitle, vBtnRankBase, vLeftDisplayNameBase, vMiddleDisplayNameBase,
          vRightDisplayNameBase);
    }
    // Reached only through a break, so id still holds the value whose lookup returned null.
    // getResourceName turns it into a readable name of the form package:type/entry, for example
    // one ending in id/btnChat when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull contract of bind and of both inflate
    // overloads, which pass the exception on to their callers unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
