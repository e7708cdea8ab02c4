/*
 * Binds the views of the dialog_login layout to typed fields, so callers reach each one without
 * their own id lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * resolves every required child by id and fails fast on the first id it cannot find. getRoot then
 * hands back the root to place in a dialog or parent. The root must be a ConstraintLayout, and
 * clWelcomeMessage is that same root object, not a separate child.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

public final class DialogLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIvCartoon;

  @NonNull
  public final ImageView btnDismiss;

  @NonNull
  public final ProgressBar btnFBLoginProgress;

  @NonNull
  public final AppCompatButton btnFbLogin;

  @NonNull
  public final AppCompatButton btnPhoneLogin;

  @NonNull
  public final ProgressBar btnPhoneLoginProgress;

  /**
   * Not found by id: bind stores the root view itself here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout clWelcomeMessage;

  @NonNull
  public final ImageView ivCartoon;

  @NonNull
  public final ImageView ivDecoration;

  @NonNull
  public final TextView tvDialogDes;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Private, so instances come only from bind after it has checked that every view is present.
   * Each field is final and set once here.
   */
  private DialogLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgIvCartoon,
      @NonNull ImageView btnDismiss, @NonNull ProgressBar btnFBLoginProgress,
      @NonNull AppCompatButton btnFbLogin, @NonNull AppCompatButton btnPhoneLogin,
      @NonNull ProgressBar btnPhoneLoginProgress, @NonNull ConstraintLayout clWelcomeMessage,
      @NonNull ImageView ivCartoon, @NonNull ImageView ivDecoration, @NonNull TextView tvDialogDes,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.bgIvCartoon = bgIvCartoon;
    this.btnDismiss = btnDismiss;
    this.btnFBLoginProgress = btnFBLoginProgress;
    this.btnFbLogin = btnFbLogin;
    this.btnPhoneLogin = btnPhoneLogin;
    this.btnPhoneLoginProgress = btnPhoneLoginProgress;
    this.clWelcomeMessage = clWelcomeMessage;
    this.ivCartoon = ivCartoon;
    this.ivDecoration = ivDecoration;
    this.tvDialogDes = tvDialogDes;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params at inflation and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when a parent is given. The parent only
    // supplies layout params here, and the attach happens below, so bind receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each check first writes its id into id, so a break leaves id naming the missing view. Checks
    // run in this fixed order and stop at the first failure. For example, if btnDismiss is absent,
    // the lookups after it never run and the message names btnDismiss.
    missingId: {
      id = R.id.bg_ivCartoon;
      ImageView bgIvCartoon = ViewBindings.findChildViewById(rootView, id);
      if (bgIvCartoon == null) {
        break missingId;
      }

      id = R.id.btnDismiss;
      ImageView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btnFBLoginProgress;
      ProgressBar btnFBLoginProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnFBLoginProgress == null) {
        break missingId;
      }

      id = R.id.btnFbLogin;
      AppCompatButton btnFbLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnFbLogin == null) {
        break missingId;
      }

      id = R.id.btnPhoneLogin;
      AppCompatButton btnPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneLogin == null) {
        break missingId;
      }

      id = R.id.btnPhoneLoginProgress;
      ProgressBar btnPhoneLoginProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneLoginProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout. No null
      // check is needed because the root itself is used.
      ConstraintLayout clWelcomeMessage = (ConstraintLayout) rootView;

      id = R.id.ivCartoon;
      ImageView ivCartoon = ViewBindings.findChildViewById(rootView, id);
      if (ivCartoon == null) {
        break missingId;
      }

      id = R.id.ivDecoration;
      ImageView ivDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivDecoration == null) {
        break missingId;
      }

      id = R.id.tvDialogDes;
      TextView tvDialogDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDes == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each field of the new binding is non-null.
      return new DialogLoginBinding((ConstraintLayout) rootView, bgIvCartoon, btnDismiss,
          btnFBLoginProgress, btnFbLogin, btnPhoneLogin, btnPhoneLoginProgress, clWelcomeMessage,
          ivCartoon, ivDecoration, tvDialogDes, tvDialogTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
