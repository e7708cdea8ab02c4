/*
 * Binds dialog_accept_agreement, whose root is a LinearLayout also exposed as boxAlert. inflate
 * inflates the layout, attaches it on request and calls bind, which resolves six children
 * (boxButton, two AppCompatButtons, two TextViews and a WebView) in that order. The first child
 * not found stops the binding with an exception naming its id, so a returned instance has every
 * field set.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

public final class DialogAcceptAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root cast, not from a lookup.
   */
  @NonNull
  public final LinearLayout boxAlert;

  @NonNull
  public final LinearLayout boxButton;

  /**
   * Typed AppCompatButton, so the layout's view with this id must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final WebView webView;

  private DialogAcceptAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout boxAlert, @NonNull LinearLayout boxButton,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnConfirm,
      @NonNull TextView tvDescription, @NonNull TextView tvDialogTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.boxAlert = boxAlert;
    this.boxButton = boxButton;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvDescription = tvDescription;
    this.tvDialogTitle = tvDialogTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAcceptAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAcceptAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the addView below attaches only when asked and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_accept_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAcceptAgreementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Labeled block: a break leaves it with id set to the failed lookup, and falling through to
    // the return means all six children exist.
    missingId: {
      // No id is set before this cast; the throw below is reached only through a break, and each
      // break follows an assignment to id, so the message never uses an unset value.
      LinearLayout boxAlert = (LinearLayout) rootView;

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

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView and boxAlert receive the same object here.
      return new DialogAcceptAgreementBinding((LinearLayout) rootView, boxAlert, boxButton,
          btnCancel, btnConfirm, tvDescription, tvDialogTitle, webView);
    }
    // Names the missing view by its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
