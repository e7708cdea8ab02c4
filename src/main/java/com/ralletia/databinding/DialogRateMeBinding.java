/*
 * Binds the dialog_rate_me layout, whose root is a LinearLayout, to six typed child fields: a
 * button row, two buttons, an image and two texts. inflate creates the tree and passes it to bind.
 * bind checks the children in a fixed order and either returns a fully populated binding or throws
 * naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

public final class DialogRateMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by id among the children. It is a different object from the LinearLayout
   * root.
   */
  @NonNull
  public final LinearLayout boxButton;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final ImageView ivCartoon;

  @NonNull
  public final TextView tvDialogDes;

  @NonNull
  public final TextView tvTitleDialog;

  /**
   * Arguments are positional, and the two TextView and two AppCompatButton parameters have the
   * same types. Swapping them in a call would compile but bind the wrong views.
   */
  private DialogRateMeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout boxButton,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnConfirm,
      @NonNull ImageView ivCartoon, @NonNull TextView tvDialogDes, @NonNull TextView tvTitleDialog) {
    this.rootView = rootView;
    this.boxButton = boxButton;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivCartoon = ivCartoon;
    this.tvDialogDes = tvDialogDes;
    this.tvTitleDialog = tvTitleDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at inflation. Attaching is a separate step so that
    // bind always receives this layout's root.
    View root = inflater.inflate(R.layout.dialog_rate_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateMeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is overwritten before every lookup, so after a break it holds the first missing view's
    // id. Later views are not checked.
    missingId: {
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

      id = R.id.ivCartoon;
      ImageView ivCartoon = ViewBindings.findChildViewById(rootView, id);
      if (ivCartoon == null) {
        break missingId;
      }

      id = R.id.tvDialogDes;
      TextView tvDialogDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDes == null) {
        break missingId;
      }

      id = R.id.tvTitleDialog;
      TextView tvTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDialog == null) {
        break missingId;
      }

      // Only reached when all six lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new DialogRateMeBinding((LinearLayout) rootView, boxButton, btnCancel, btnConfirm,
          ivCartoon, tvDialogDes, tvTitleDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing id, for example ending in id/btnConfirm
    // if that view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
