/*
 * Binds dialog_after_redeem_coin, whose root is a ConstraintLayout with seven required children: a
 * ConstraintLayout, an AppCompatButton, an ImageView, two TextViews and two plain Views. inflate
 * inflates the layout, optionally attaches it and calls bind, which looks the children up in order
 * and throws naming the first id that is missing. No field is filled from the root itself; getRoot
 * alone returns it.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

public final class DialogAfterRedeemCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id among the root's descendants, not cast from the root as masterLayout is in the
   * other bindings.
   */
  @NonNull
  public final ConstraintLayout afterRedeemDialog;

  @NonNull
  public final AppCompatButton btnCloseAfterRedeemDialog;

  @NonNull
  public final ImageView ivCoinIcon;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View; both dismiss zones are required, so the layout must define views with
   * both ids.
   */
  @NonNull
  public final View vDismissZone;

  @NonNull
  public final View vDismissZone2;

  /**
   * Private; bind must pass arguments in exactly this parameter order, and since several share a
   * type, e.g. swapping tvDescription and tvTitle would still compile but bind the wrong views.
   */
  private DialogAfterRedeemCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout afterRedeemDialog,
      @NonNull AppCompatButton btnCloseAfterRedeemDialog, @NonNull ImageView ivCoinIcon,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle, @NonNull View vDismissZone,
      @NonNull View vDismissZone2) {
    this.rootView = rootView;
    this.afterRedeemDialog = afterRedeemDialog;
    this.btnCloseAfterRedeemDialog = btnCloseAfterRedeemDialog;
    this.ivCoinIcon = ivCoinIcon;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.vDismissZone = vDismissZone;
    this.vDismissZone2 = vDismissZone2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAfterRedeemCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAfterRedeemCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it below.
    View root = inflater.inflate(R.layout.dialog_after_redeem_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAfterRedeemCoinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Seven lookups in order; e.g. if ivCoinIcon and tvTitle were both missing, the block exits at
    // ivCoinIcon with id holding R.id.ivCoinIcon, and tvTitle is never checked.
    missingId: {
      id = R.id.afterRedeemDialog;
      ConstraintLayout afterRedeemDialog = ViewBindings.findChildViewById(rootView, id);
      if (afterRedeemDialog == null) {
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

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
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

      // Last check; reaching the return means all seven views were found.
      id = R.id.vDismissZone2;
      View vDismissZone2 = ViewBindings.findChildViewById(rootView, id);
      if (vDismissZone2 == null) {
        break missingId;
      }

      return new DialogAfterRedeemCoinBinding((ConstraintLayout) rootView, afterRedeemDialog,
          btnCloseAfterRedeemDialog, ivCoinIcon, tvDescription, tvTitle, vDismissZone,
          vDismissZone2);
    }
    // Resolves the failing id to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
