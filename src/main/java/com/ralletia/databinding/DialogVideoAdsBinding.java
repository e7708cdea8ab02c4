/*
 * Wraps the dialog_video_ads layout so callers reach its fifteen named child views through typed
 * final fields instead of repeated id lookups. Either inflate overload builds the view tree from
 * that layout and hands its root to bind. bind looks up each required child in a fixed order and
 * stops at the first one that is absent. It then casts the root to ConstraintLayout and passes it,
 * with every found child, to the private constructor, so a returned object always holds non-null
 * references. An instance stores view references only and keeps no other state.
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
 * Instances come only from bind, because the constructor is private; the ViewBinding interface is
 * what requires getRoot.
 */
public final class DialogVideoAdsBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is the same view object that was passed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout afterRedeemDialog;

  @NonNull
  public final LinearLayout boxWatchAds;

  @NonNull
  public final AppCompatButton btnCloseAfterRedeemDialog;

  @NonNull
  public final ImageView ivCoinIcon;

  @NonNull
  public final ImageView ivEgg;

  @NonNull
  public final TextView tvBtnWatchAds;

  @NonNull
  public final TextView tvCoin2Remaining;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDialogCheckCoin2RemainingTitle;

  @NonNull
  public final TextView tvRedeemDes;

  @NonNull
  public final TextView tvRemainingEggNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; the same holds
   * for vDismissZone2.
   */
  @NonNull
  public final View vDismissZone;

  @NonNull
  public final View vDismissZone2;

  @NonNull
  public final ConstraintLayout watchVideoAdsDialog;

  private DialogVideoAdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout afterRedeemDialog, @NonNull LinearLayout boxWatchAds,
      @NonNull AppCompatButton btnCloseAfterRedeemDialog, @NonNull ImageView ivCoinIcon,
      @NonNull ImageView ivEgg, @NonNull TextView tvBtnWatchAds, @NonNull TextView tvCoin2Remaining,
      @NonNull TextView tvDescription, @NonNull TextView tvDialogCheckCoin2RemainingTitle,
      @NonNull TextView tvRedeemDes, @NonNull TextView tvRemainingEggNumber,
      @NonNull TextView tvTitle, @NonNull View vDismissZone, @NonNull View vDismissZone2,
      @NonNull ConstraintLayout watchVideoAdsDialog) {
    this.rootView = rootView;
    this.afterRedeemDialog = afterRedeemDialog;
    this.boxWatchAds = boxWatchAds;
    this.btnCloseAfterRedeemDialog = btnCloseAfterRedeemDialog;
    this.ivCoinIcon = ivCoinIcon;
    this.ivEgg = ivEgg;
    this.tvBtnWatchAds = tvBtnWatchAds;
    this.tvCoin2Remaining = tvCoin2Remaining;
    this.tvDescription = tvDescription;
    this.tvDialogCheckCoin2RemainingTitle = tvDialogCheckCoin2RemainingTitle;
    this.tvRedeemDes = tvRedeemDes;
    this.tvRemainingEggNumber = tvRemainingEggNumber;
    this.tvTitle = tvTitle;
    this.vDismissZone = vDismissZone;
    this.vDismissZone2 = vDismissZone2;
    this.watchVideoAdsDialog = watchVideoAdsDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Hands back the exact view object given to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static DialogVideoAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call, yet parent is still passed so the inflater can build
    // layout params for the root from it; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_video_ads, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because parent is used
      // directly here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoAdsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step sets id before its lookup, so at a break id names exactly the view that failed.
    // For example, if only tvTitle is absent, eleven lookups succeed and the twelfth leaves id at
    // R.id.tvTitle.
    missingId: {
      id = R.id.afterRedeemDialog;
      // findChildViewById searches rootView's descendants, and its result type follows the
      // variable, so a view of a different class under this id would fail with a
      // ClassCastException rather than a break.
      ConstraintLayout afterRedeemDialog = ViewBindings.findChildViewById(rootView, id);
      if (afterRedeemDialog == null) {
        break missingId;
      }

      id = R.id.boxWatchAds;
      LinearLayout boxWatchAds = ViewBindings.findChildViewById(rootView, id);
      if (boxWatchAds == null) {
        break missingId;
      }

      id = R.id.btnCloseAfterRedeemDialog;
      AppCompatButton btnCloseAfterRedeemDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseAfterRedeemDialog == null) {
        break missingId;
      }

      id = R.id.ivCoinIcon;
      ImageView ivCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinIcon == null) {
        break missingId;
      }

      id = R.id.ivEgg;
      ImageView ivEgg = ViewBindings.findChildViewById(rootView, id);
      if (ivEgg == null) {
        break missingId;
      }

      id = R.id.tvBtnWatchAds;
      TextView tvBtnWatchAds = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnWatchAds == null) {
        break missingId;
      }

      id = R.id.tvCoin2Remaining;
      TextView tvCoin2Remaining = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin2Remaining == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDialogCheckCoin2RemainingTitle;
      TextView tvDialogCheckCoin2RemainingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCheckCoin2RemainingTitle == null) {
        break missingId;
      }

      id = R.id.tvRedeemDes;
      TextView tvRedeemDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemDes == null) {
        break missingId;
      }

      id = R.id.tvRemainingEggNumber;
      TextView tvRemainingEggNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingEggNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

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

      id = R.id.watchVideoAdsDialog;
      ConstraintLayout watchVideoAdsDialog = ViewBindings.findChildViewById(rootView, id);
      if (watchVideoAdsDialog == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the cast requires the root itself to
      // be a ConstraintLayout.
      return new DialogVideoAdsBinding((ConstraintLayout) rootView, afterRedeemDialog, boxWatchAds,
          btnCloseAfterRedeemDialog, ivCoinIcon, ivEgg, tvBtnWatchAds, tvCoin2Remaining,
          tvDescription, tvDialogCheckCoin2RemainingTitle, tvRedeemDes, tvRemainingEggNumber,
          tvTitle, vDismissZone, vDismissZone2, watchVideoAdsDialog);
    }
    // Reached only after a break. getResourceName turns the kept id into its package:type/entry
    // form, so the message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
