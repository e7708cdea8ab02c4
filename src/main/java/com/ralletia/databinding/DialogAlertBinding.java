/*
 * Ties the views of the dialog_alert layout to typed fields so callers reach them without their
 * own lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * resolves nine child views by id in a fixed order and returns a binding only when every one
 * exists; otherwise it throws, naming the first id that failed. All fields are final, so a binding
 * keeps the same views for its whole life.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

/**
 * Instances come only from bind, because the constructor is private. Each instance holds
 * references into the whole inflated tree.
 */
public final class DialogAlertBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout boxAlert;

  @NonNull
  public final LinearLayout boxButton;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatButton btnOK;

  @NonNull
  public final AppCompatButton btnSubscription;

  @NonNull
  public final ImageView imageAlert;

  @NonNull
  public final TextView tvAlertMessage;

  @NonNull
  public final TextView tvAlertTitle;

  /**
   * Several parameters share a type (four AppCompatButton, two LinearLayout, two TextView), so a
   * swapped argument still compiles. The order must match the call at the end of bind.
   */
  private DialogAlertBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout boxAlert,
      @NonNull LinearLayout boxButton, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnConfirm, @NonNull AppCompatButton btnOK,
      @NonNull AppCompatButton btnSubscription, @NonNull ImageView imageAlert,
      @NonNull TextView tvAlertMessage, @NonNull TextView tvAlertTitle) {
    this.rootView = rootView;
    this.boxAlert = boxAlert;
    this.boxButton = boxButton;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnOK = btnOK;
    this.btnSubscription = btnSubscription;
    this.imageAlert = imageAlert;
    this.tvAlertMessage = tvAlertMessage;
    this.tvAlertTitle = tvAlertTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached anywhere and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. Passing
    // parent still lets the inflater build layout params for the root from that parent.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.boxAlert;
      // findChildViewById is generic, so a view of another class under this id throws
      // ClassCastException at this assignment rather than being reported as missing.
      LinearLayout boxAlert = ViewBindings.findChildViewById(rootView, id);
      if (boxAlert == null) {
        break missingId;
      }

      id = R.id.boxButton;
      LinearLayout boxButton = ViewBindings.findChildViewById(rootView, id);
      if (boxButton == null) {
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

      id = R.id.btnOK;
      AppCompatButton btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.btnSubscription;
      AppCompatButton btnSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscription == null) {
        break missingId;
      }

      id = R.id.imageAlert;
      ImageView imageAlert = ViewBindings.findChildViewById(rootView, id);
      if (imageAlert == null) {
        break missingId;
      }

      id = R.id.tvAlertMessage;
      TextView tvAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertMessage == null) {
        break missingId;
      }

      id = R.id.tvAlertTitle;
      TextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTitle == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed, and it throws ClassCastException if the
      // root is not a RelativeLayout.
      return new DialogAlertBinding((RelativeLayout) rootView, boxAlert, boxButton, btnCancel,
          btnConfirm, btnOK, btnSubscription, imageAlert, tvAlertMessage, tvAlertTitle);
    }
    // Reached only through a break, so id holds the first failed lookup. For example, a missing
    // btnOK means boxAlert through btnConfirm were found, and the message ends with a name of the
    // form package:id/btnOK.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
