/*
 * Holds direct references to the views of the dialog_swipe_summary layout: twenty-six child views
 * found by id, plus the root itself, which is exposed both as masterLayout and through getRoot.
 * Either inflate overload inflates the layout and passes the tree to bind, which callers may also
 * invoke on a tree they inflated themselves. bind resolves the children in a fixed order, casts
 * the root partway through, and constructs the binding only when every step has passed, so no
 * public field of a returned instance is null. A missing child stops bind with a
 * NullPointerException naming its id.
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

import com.ralletia.R;

/**
 * Every field is final and assigned once in the private constructor, whose only caller is bind, so
 * a binding's views never change after creation.
 */
public final class DialogSwipeSummaryBinding implements ViewBinding {
  /**
   * Same object as masterLayout; kept private and returned by getRoot to meet the ViewBinding
   * interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blankSpace;

  @NonNull
  public final ConstraintLayout boxBtnChat;

  @NonNull
  public final ConstraintLayout boxContent;

  @NonNull
  public final FrameLayout boxIvBlockMember;

  @NonNull
  public final FrameLayout boxMember1;

  @NonNull
  public final FrameLayout boxMember2;

  @NonNull
  public final LinearLayout btnUnlockAllStat;

  @NonNull
  public final LinearLayout btnUnlockInBtnUnlockAllStat;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView icDiamondOnChat;

  @NonNull
  public final ImageView ivChooseBannerOfMember1;

  @NonNull
  public final ImageView ivChooseBannerOfMember2;

  @NonNull
  public final ImageView ivChooser;

  @NonNull
  public final ImageView ivIconVS;

  @NonNull
  public final ImageView ivLockChooser;

  @NonNull
  public final ImageView ivLockMember1;

  @NonNull
  public final ImageView ivLockMember2;

  @NonNull
  public final ImageView ivMember1;

  @NonNull
  public final ImageView ivMember2;

  /**
   * Not looked up by id: bind fills it by casting the root view, so it is the very view that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout masterLayout;

  /**
   * Resolved from the layout id progress_bar; the field name differs from the id, so searching for
   * one name does not find the other.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvChooseStatus;

  @NonNull
  public final TextView tvChooserDisplayName;

  @NonNull
  public final TextView tvMember1DisplayName;

  @NonNull
  public final TextView tvMember2DisplayName;

  @NonNull
  public final TextView tvOrUnderContent;

  /**
   * Assigns its arguments unchecked, because bind passes only views it has already checked against
   * null.
   */
  private DialogSwipeSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView blankSpace, @NonNull ConstraintLayout boxBtnChat,
      @NonNull ConstraintLayout boxContent, @NonNull FrameLayout boxIvBlockMember,
      @NonNull FrameLayout boxMember1, @NonNull FrameLayout boxMember2,
      @NonNull LinearLayout btnUnlockAllStat, @NonNull LinearLayout btnUnlockInBtnUnlockAllStat,
      @NonNull ConstraintLayout content, @NonNull ImageView icDiamondOnChat,
      @NonNull ImageView ivChooseBannerOfMember1, @NonNull ImageView ivChooseBannerOfMember2,
      @NonNull ImageView ivChooser, @NonNull ImageView ivIconVS, @NonNull ImageView ivLockChooser,
      @NonNull ImageView ivLockMember1, @NonNull ImageView ivLockMember2,
      @NonNull ImageView ivMember1, @NonNull ImageView ivMember2,
      @NonNull ConstraintLayout masterLayout, @NonNull FrameLayout progressBar,
      @NonNull TextView tvChat, @NonNull TextView tvChooseStatus,
      @NonNull TextView tvChooserDisplayName, @NonNull TextView tvMember1DisplayName,
      @NonNull TextView tvMember2DisplayName, @NonNull TextView tvOrUnderContent) {
    this.rootView = rootView;
    this.blankSpace = blankSpace;
    this.boxBtnChat = boxBtnChat;
    this.boxContent = boxContent;
    this.boxIvBlockMember = boxIvBlockMember;
    this.boxMember1 = boxMember1;
    this.boxMember2 = boxMember2;
    this.btnUnlockAllStat = btnUnlockAllStat;
    this.btnUnlockInBtnUnlockAllStat = btnUnlockInBtnUnlockAllStat;
    this.content = content;
    this.icDiamondOnChat = icDiamondOnChat;
    this.ivChooseBannerOfMember1 = ivChooseBannerOfMember1;
    this.ivChooseBannerOfMember2 = ivChooseBannerOfMember2;
    this.ivChooser = ivChooser;
    this.ivIconVS = ivIconVS;
    this.ivLockChooser = ivLockChooser;
    this.ivLockMember1 = ivLockMember1;
    this.ivLockMember2 = ivLockMember2;
    this.ivMember1 = ivMember1;
    this.ivMember2 = ivMember2;
    this.masterLayout = masterLayout;
    this.progressBar = progressBar;
    this.tvChat = tvChat;
    this.tvChooseStatus = tvChooseStatus;
    this.tvChooserDisplayName = tvChooserDisplayName;
    this.tvMember1DisplayName = tvMember1DisplayName;
    this.tvMember2DisplayName = tvMember2DisplayName;
    this.tvOrUnderContent = tvOrUnderContent;
  }

  /**
   * Returns the layout's root, the same instance as masterLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout params are not applied and the view is
   * left unattached for the caller to place.
   */
  @NonNull
  public static DialogSwipeSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwipeSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent only supplies layout params for the root, and any
    // attaching is done once by the addView below.
    View root = inflater.inflate(R.layout.dialog_swipe_summary, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups search every descendant of rootView, so a view nested at any depth in this layout
   * is found the same way. rootView itself is not among the views matched, which is why
   * masterLayout comes from a cast instead.
   */
  @NonNull
  public static DialogSwipeSummaryBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Setting id before each lookup keeps the failing id in place when the block is left; for
      // example, if only ivChooser is absent, twelve lookups succeed and bind reports
      // R.id.ivChooser.
      id = R.id.blankSpace;
      ImageView blankSpace = ViewBindings.findChildViewById(rootView, id);
      if (blankSpace == null) {
        break missingId;
      }

      id = R.id.boxBtnChat;
      ConstraintLayout boxBtnChat = ViewBindings.findChildViewById(rootView, id);
      if (boxBtnChat == null) {
        break missingId;
      }

      id = R.id.boxContent;
      ConstraintLayout boxContent = ViewBindings.findChildViewById(rootView, id);
      if (boxContent == null) {
        break missingId;
      }

      id = R.id.boxIvBlockMember;
      FrameLayout boxIvBlockMember = ViewBindings.findChildViewById(rootView, id);
      if (boxIvBlockMember == null) {
        break missingId;
      }

      id = R.id.boxMember1;
      FrameLayout boxMember1 = ViewBindings.findChildViewById(rootView, id);
      if (boxMember1 == null) {
        break missingId;
      }

      id = R.id.boxMember2;
      FrameLayout boxMember2 = ViewBindings.findChildViewById(rootView, id);
      if (boxMember2 == null) {
        break missingId;
      }

      id = R.id.btnUnlockAllStat;
      LinearLayout btnUnlockAllStat = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockAllStat == null) {
        break missingId;
      }

      id = R.id.btnUnlockInBtnUnlockAllStat;
      LinearLayout btnUnlockInBtnUnlockAllStat = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockInBtnUnlockAllStat == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icDiamondOnChat;
      ImageView icDiamondOnChat = ViewBindings.findChildViewById(rootView, id);
      if (icDiamondOnChat == null) {
        break missingId;
      }

      id = R.id.ivChooseBannerOfMember1;
      ImageView ivChooseBannerOfMember1 = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseBannerOfMember1 == null) {
        break missingId;
      }

      id = R.id.ivChooseBannerOfMember2;
      ImageView ivChooseBannerOfMember2 = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseBannerOfMember2 == null) {
        break missingId;
      }

      id = R.id.ivChooser;
      ImageView ivChooser = ViewBindings.findChildViewById(rootView, id);
      if (ivChooser == null) {
        break missingId;
      }

      id = R.id.ivIconVS;
      ImageView ivIconVS = ViewBindings.findChildViewById(rootView, id);
      if (ivIconVS == null) {
        break missingId;
      }

      id = R.id.ivLockChooser;
      ImageView ivLockChooser = ViewBindings.findChildViewById(rootView, id);
      if (ivLockChooser == null) {
        break missingId;
      }

      id = R.id.ivLockMember1;
      ImageView ivLockMember1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLockMember1 == null) {
        break missingId;
      }

      id = R.id.ivLockMember2;
      ImageView ivLockMember2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLockMember2 == null) {
        break missingId;
      }

      id = R.id.ivMember1;
      ImageView ivMember1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMember1 == null) {
        break missingId;
      }

      id = R.id.ivMember2;
      ImageView ivMember2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMember2 == null) {
        break missingId;
      }

      // Taken between the ivMember2 and progress_bar lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining seven children are
      // checked; such a failure never reaches the missing-id report.
      ConstraintLayout masterLayout = (ConstraintLayout) rootView;

      // Uses the id progress_bar, so a missing view is reported under that name rather than as
      // progressBar.
      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvChat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tvChooseStatus;
      TextView tvChooseStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseStatus == null) {
        break missingId;
      }

      id = R.id.tvChooserDisplayName;
      TextView tvChooserDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvChooserDisplayName == null) {
        break missingId;
      }

      id = R.id.tvMember1DisplayName;
      TextView tvMember1DisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvMember1DisplayName == null) {
        break missingId;
      }

      id = R.id.tvMember2DisplayName;
      TextView tvMember2DisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvMember2DisplayName == null) {
        break missingId;
      }

      id = R.id.tvOrUnderContent;
      TextView tvOrUnderContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOrUnderContent == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups and the cast have succeeded; rootView is cast
      // again for the private root, giving the same object that masterLayout already holds.
      return new DialogSwipeSummaryBinding((ConstraintLayout) rootView, blankSpace, boxBtnChat,
          boxContent, boxIvBlockMember, boxMember1, boxMember2, btnUnlockAllStat,
          btnUnlockInBtnUnlockAllStat, content, icDiamondOnChat, ivChooseBannerOfMember1,
          ivChooseBannerOfMember2, ivChooser, ivIconVS, ivLockChooser, ivLockMember1, ivLockMember2,
          ivMember1, ivMember2, masterLayout, progressBar, tvChat, tvChooseStatus,
          tvChooserDisplayName, tvMember1DisplayName, tvMember2DisplayName, tvOrUnderContent);
    }
    // By this point id names the first child in lookup order that was missing, and getResourceName
    // turns it into its full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A returned binding is never null: the absence of a required view always surfaces as this
    // exception, also from both inflate overloads, since they end in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
