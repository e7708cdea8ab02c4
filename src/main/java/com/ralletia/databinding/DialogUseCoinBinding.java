/*
 * Holds references to the views of the dialog_use_coin layout, built either by inflate or by bind.
 * inflate creates the layout without attaching it, adds it to a parent when asked, and passes the
 * root to bind. bind looks up every required descendant by id and stops at the first one that is
 * missing, throwing with that id's resource name; otherwise it passes every view to the private
 * constructor. The root view is held twice, in the private root field that getRoot returns and in
 * the public rootView field, and both point to the same object.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

/**
 * All fields are final and non-null once bind returns, so an instance is tied to one inflated view
 * tree for its whole lifetime.
 */
public final class DialogUseCoinBinding implements ViewBinding {
  /**
   * Backs getRoot. bind passes the same cast root view here and to the public rootView field, so
   * root and rootView always refer to one object.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout boxButton;

  @NonNull
  public final LinearLayout boxCoin;

  @NonNull
  public final LinearLayout boxCoinButtons;

  /**
   * Declared as an ImageView, unlike the other box fields, which are LinearLayouts; code that adds
   * children or casts it must allow for that.
   */
  @NonNull
  public final ImageView boxLockMember;

  @NonNull
  public final LinearLayout boxRemainingCoin;

  @NonNull
  public final LinearLayout boxRemainingEgg;

  @NonNull
  public final LinearLayout boxUseCoin;

  @NonNull
  public final LinearLayout boxUseCoin2;

  @NonNull
  public final LinearLayout boxWatchAds;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final ImageView btnDissmissDialog;

  /**
   * confirmUseCoinDialog and unlockForChatDialog are both required descendants of the same layout,
   * so both are present in every binding; this class does not decide which of them is visible.
   */
  @NonNull
  public final ConstraintLayout confirmUseCoinDialog;

  @NonNull
  public final ImageView decorStarBottom;

  @NonNull
  public final ImageView decorStarTop;

  @NonNull
  public final ImageView ivBaseTopBg;

  /**
   * Found by id among the descendants, so it is a different view from root and rootView.
   */
  @NonNull
  public final ConstraintLayout masterLayout;

  /**
   * The layout root, the same object as the private root field; since this one is public, callers
   * can reach the root either here or through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton subscriptionButton;

  @NonNull
  public final TextView textDivider;

  @NonNull
  public final TextView tvCoin2UsePrice;

  @NonNull
  public final TextView tvCoinUsePrice;

  @NonNull
  public final TextView tvConfirmUseCoinDialogDes;

  @NonNull
  public final TextView tvConfirmUseCoinDialogTitle;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvDiamondRemaining;

  @NonNull
  public final TextView tvEggRemaining;

  @NonNull
  public final TextView tvUnlockDialogDes;

  @NonNull
  public final TextView tvUseCoinDialogWatchAds;

  @NonNull
  public final ConstraintLayout unlockForChatDialog;

  /**
   * Declared as a plain View, so a view of any type carrying this id in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View vDismissZone;

  @NonNull
  public final View vDismissZone2;

  /**
   * Argument order must match the argument order in bind's final call. Most arguments share a
   * type, so if two of them were swapped the code would still compile but would bind the wrong
   * views.
   */
  private DialogUseCoinBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout boxButton,
      @NonNull LinearLayout boxCoin, @NonNull LinearLayout boxCoinButtons,
      @NonNull ImageView boxLockMember, @NonNull LinearLayout boxRemainingCoin,
      @NonNull LinearLayout boxRemainingEgg, @NonNull LinearLayout boxUseCoin,
      @NonNull LinearLayout boxUseCoin2, @NonNull LinearLayout boxWatchAds,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnConfirm,
      @NonNull ImageView btnDissmissDialog, @NonNull ConstraintLayout confirmUseCoinDialog,
      @NonNull ImageView decorStarBottom, @NonNull ImageView decorStarTop,
      @NonNull ImageView ivBaseTopBg, @NonNull ConstraintLayout masterLayout,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatButton subscriptionButton,
      @NonNull TextView textDivider, @NonNull TextView tvCoin2UsePrice,
      @NonNull TextView tvCoinUsePrice, @NonNull TextView tvConfirmUseCoinDialogDes,
      @NonNull TextView tvConfirmUseCoinDialogTitle, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvDiamondRemaining, @NonNull TextView tvEggRemaining,
      @NonNull TextView tvUnlockDialogDes, @NonNull TextView tvUseCoinDialogWatchAds,
      @NonNull ConstraintLayout unlockForChatDialog, @NonNull View vDismissZone,
      @NonNull View vDismissZone2) {
    this.root = root;
    this.boxButton = boxButton;
    this.boxCoin = boxCoin;
    this.boxCoinButtons = boxCoinButtons;
    this.boxLockMember = boxLockMember;
    this.boxRemainingCoin = boxRemainingCoin;
    this.boxRemainingEgg = boxRemainingEgg;
    this.boxUseCoin = boxUseCoin;
    this.boxUseCoin2 = boxUseCoin2;
    this.boxWatchAds = boxWatchAds;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnDissmissDialog = btnDissmissDialog;
    this.confirmUseCoinDialog = confirmUseCoinDialog;
    this.decorStarBottom = decorStarBottom;
    this.decorStarTop = decorStarTop;
    this.ivBaseTopBg = ivBaseTopBg;
    this.masterLayout = masterLayout;
    this.rootView = rootView;
    this.subscriptionButton = subscriptionButton;
    this.textDivider = textDivider;
    this.tvCoin2UsePrice = tvCoin2UsePrice;
    this.tvCoinUsePrice = tvCoinUsePrice;
    this.tvConfirmUseCoinDialogDes = tvConfirmUseCoinDialogDes;
    this.tvConfirmUseCoinDialogTitle = tvConfirmUseCoinDialogTitle;
    this.tvDialogTitle = tvDialogTitle;
    this.tvDiamondRemaining = tvDiamondRemaining;
    this.tvEggRemaining = tvEggRemaining;
    this.tvUnlockDialogDes = tvUnlockDialogDes;
    this.tvUseCoinDialogWatchAds = tvUseCoinDialogWatchAds;
    this.unlockForChatDialog = unlockForChatDialog;
    this.vDismissZone = vDismissZone;
    this.vDismissZone2 = vDismissZone2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns root, the same object as the public rootView field.
    return root;
  }

  @NonNull
  public static DialogUseCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUseCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params. Attach is always
    // false, because with attach set to true inflate would return the parent instead of the layout
    // root that bind needs.
    View root = inflater.inflate(R.layout.dialog_use_coin, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches only the root's descendants, so the root is cast
   * instead of looked up. If the given view is not a ViewGroup, every lookup returns null and the
   * first check already fails.
   */
  @NonNull
  public static DialogUseCoinBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is set before each lookup, so at a break it names the failed view. For example, if
    // boxCoin is present but boxCoinButtons is not, id equals R.id.boxCoinButtons at the break and
    // no later lookup runs.
    missingId: {
      id = R.id.boxButton;
      LinearLayout boxButton = ViewBindings.findChildViewById(rootView, id);
      if (boxButton == null) {
        break missingId;
      }

      id = R.id.boxCoin;
      LinearLayout boxCoin = ViewBindings.findChildViewById(rootView, id);
      if (boxCoin == null) {
        break missingId;
      }

      id = R.id.boxCoinButtons;
      LinearLayout boxCoinButtons = ViewBindings.findChildViewById(rootView, id);
      if (boxCoinButtons == null) {
        break missingId;
      }

      id = R.id.boxLockMember;
      ImageView boxLockMember = ViewBindings.findChildViewById(rootView, id);
      if (boxLockMember == null) {
        break missingId;
      }

      id = R.id.boxRemainingCoin;
      LinearLayout boxRemainingCoin = ViewBindings.findChildViewById(rootView, id);
      if (boxRemainingCoin == null) {
        break missingId;
      }

      id = R.id.boxRemainingEgg;
      LinearLayout boxRemainingEgg = ViewBindings.findChildViewById(rootView, id);
      if (boxRemainingEgg == null) {
        break missingId;
      }

      id = R.id.boxUseCoin;
      LinearLayout boxUseCoin = ViewBindings.findChildViewById(rootView, id);
      if (boxUseCoin == null) {
        break missingId;
      }

      id = R.id.boxUseCoin2;
      LinearLayout boxUseCoin2 = ViewBindings.findChildViewById(rootView, id);
      if (boxUseCoin2 == null) {
        break missingId;
      }

      id = R.id.boxWatchAds;
      LinearLayout boxWatchAds = ViewBindings.findChildViewById(rootView, id);
      if (boxWatchAds == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnDissmissDialog;
      ImageView btnDissmissDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnDissmissDialog == null) {
        break missingId;
      }

      id = R.id.confirmUseCoinDialog;
      ConstraintLayout confirmUseCoinDialog = ViewBindings.findChildViewById(rootView, id);
      if (confirmUseCoinDialog == null) {
        break missingId;
      }

      id = R.id.decorStarBottom;
      ImageView decorStarBottom = ViewBindings.findChildViewById(rootView, id);
      if (decorStarBottom == null) {
        break missingId;
      }

      id = R.id.decorStarTop;
      ImageView decorStarTop = ViewBindings.findChildViewById(rootView, id);
      if (decorStarTop == null) {
        break missingId;
      }

      id = R.id.ivBaseTopBg;
      ImageView ivBaseTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseTopBg == null) {
        break missingId;
      }

      id = R.id.masterLayout;
      ConstraintLayout masterLayout = ViewBindings.findChildViewById(rootView, id);
      if (masterLayout == null) {
        break missingId;
      }

      // The cast comes after the masterLayout lookup, so a root that is some other ViewGroup with
      // all the earlier children present fails here with ClassCastException, not with the
      // missing-view error. The cast result becomes the public rootView field.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.subscriptionButton;
      AppCompatButton subscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionButton == null) {
        break missingId;
      }

      id = R.id.textDivider;
      TextView textDivider = ViewBindings.findChildViewById(rootView, id);
      if (textDivider == null) {
        break missingId;
      }

      id = R.id.tvCoin2UsePrice;
      TextView tvCoin2UsePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin2UsePrice == null) {
        break missingId;
      }

      id = R.id.tvCoinUsePrice;
      TextView tvCoinUsePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinUsePrice == null) {
        break missingId;
      }

      id = R.id.tvConfirmUseCoinDialogDes;
      TextView tvConfirmUseCoinDialogDes = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmUseCoinDialogDes == null) {
        break missingId;
      }

      id = R.id.tvConfirmUseCoinDialogTitle;
      TextView tvConfirmUseCoinDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmUseCoinDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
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

      id = R.id.tvUnlockDialogDes;
      TextView tvUnlockDialogDes = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockDialogDes == null) {
        break missingId;
      }

      id = R.id.tvUseCoinDialogWatchAds;
      TextView tvUseCoinDialogWatchAds = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCoinDialogWatchAds == null) {
        break missingId;
      }

      id = R.id.unlockForChatDialog;
      ConstraintLayout unlockForChatDialog = ViewBindings.findChildViewById(rootView, id);
      if (unlockForChatDialog == null) {
        break missingId;
      }

      // vDismissZone and vDismissZone2 are looked up as plain View, so these two checks only test
      // that views with those ids exist under the root.
      id = R.id.vDismissZone;
      View vDismissZone = ViewBindings.findChildViewById(rootView, id);
      if (vDismissZone == null) {
        break missingId;
      }

      id = R.id.vDismissZone2;
      View vDismissZone2 = ViewBindings.findChildViewById(rootView, id);
      if (vDismissZone2 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast root appears first as the private root
      // and again as the local root for the public rootView field.
      return new DialogUseCoinBinding((ConstraintLayout) rootView, boxButton, boxCoin,
          boxCoinButtons, boxLockMember, boxRemainingCoin, boxRemainingEgg, boxUseCoin,
          boxUseCoin2, boxWatchAds, btnCancel, btnConfirm, btnDissmissDialog, confirmUseCoinDialog,
          decorStarBottom, decorStarTop, ivBaseTopBg, masterLayout, root, subscriptionButton,
          textDivider, tvCoin2UsePrice, tvCoinUsePrice, tvConfirmUseCoinDialogDes,
          tvConfirmUseCoinDialogTitle, tvDialogTitle, tvDiamondRemaining, tvEggRemaining,
          tvUnlockDialogDes, tvUseCoinDialogWatchAds, unlockForChatDialog, vDismissZone,
          vDismissZone2);
    }
    // getResourceName turns the stored id into its package:type/entry form, so when tvEggRemaining
    // is absent the message ends in id/tvEggRemaining.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time means a layout without a required view fails at once, not later at the
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
