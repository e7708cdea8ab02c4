/*
 * Holds direct references to the views of the dialog_upload_image_after_register layout, so
 * callers can use them without repeated lookups. A caller either calls inflate, which builds the
 * layout and hands the new root to bind, or calls bind on a root that is already inflated. bind
 * looks up each required descendant by id in a fixed order and, when all are found, passes them to
 * the private constructor, which only stores them. If any lookup fails, no instance is made and
 * the exception names the resource of the first missing id.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

/**
 * Every field is final and set once by the constructor, so an instance stays tied to the view tree
 * it was built from; to get views for another tree, call inflate or bind again.
 */
public final class DialogUploadImageAfterRegisterBinding implements ViewBinding {
  /**
   * Same object as clWelcomeMessage, because bind casts the root view once and passes it for both;
   * getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnChangeMainImage;

  /**
   * Delete views are numbered 1 to 5 while the upload image views run from P0 to P5, so no delete
   * view with index 0 is bound here.
   */
  @NonNull
  public final ImageView btnDeleteImage1;

  @NonNull
  public final ImageView btnDeleteImage2;

  @NonNull
  public final ImageView btnDeleteImage3;

  @NonNull
  public final ImageView btnDeleteImage4;

  @NonNull
  public final ImageView btnDeleteImage5;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ConstraintLayout clWelcomeMessage;

  /**
   * Unlike clWelcomeMessage, this is a descendant found by id, so it is a different view from the
   * root.
   */
  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final FrameLayout frameIvUploadedImageP0;

  @NonNull
  public final ImageView ivRibbon;

  @NonNull
  public final ImageView ivRibbonPole;

  /**
   * ivUploadImageP0 to ivUploadImageP5 are six separate fields, not an array, so code that handles
   * them by index must map each index to its field by hand.
   */
  @NonNull
  public final ImageView ivUploadImageP0;

  @NonNull
  public final ImageView ivUploadImageP1;

  @NonNull
  public final ImageView ivUploadImageP2;

  @NonNull
  public final ImageView ivUploadImageP3;

  @NonNull
  public final ImageView ivUploadImageP4;

  @NonNull
  public final ImageView ivUploadImageP5;

  @NonNull
  public final ImageView ivUploadedImageP0;

  @NonNull
  public final TextView tvDialogDes;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvRibbonText;

  /**
   * Only stores references and checks nothing; the non-null guarantee comes from bind, which
   * builds an instance only after every lookup has succeeded.
   */
  private DialogUploadImageAfterRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnChangeMainImage, @NonNull ImageView btnDeleteImage1,
      @NonNull ImageView btnDeleteImage2, @NonNull ImageView btnDeleteImage3,
      @NonNull ImageView btnDeleteImage4, @NonNull ImageView btnDeleteImage5,
      @NonNull AppCompatButton btnSave, @NonNull ConstraintLayout clWelcomeMessage,
      @NonNull ConstraintLayout dialogLayout, @NonNull FrameLayout frameIvUploadedImageP0,
      @NonNull ImageView ivRibbon, @NonNull ImageView ivRibbonPole,
      @NonNull ImageView ivUploadImageP0, @NonNull ImageView ivUploadImageP1,
      @NonNull ImageView ivUploadImageP2, @NonNull ImageView ivUploadImageP3,
      @NonNull ImageView ivUploadImageP4, @NonNull ImageView ivUploadImageP5,
      @NonNull ImageView ivUploadedImageP0, @NonNull TextView tvDialogDes,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvRibbonText) {
    this.rootView = rootView;
    this.btnChangeMainImage = btnChangeMainImage;
    this.btnDeleteImage1 = btnDeleteImage1;
    this.btnDeleteImage2 = btnDeleteImage2;
    this.btnDeleteImage3 = btnDeleteImage3;
    this.btnDeleteImage4 = btnDeleteImage4;
    this.btnDeleteImage5 = btnDeleteImage5;
    this.btnSave = btnSave;
    this.clWelcomeMessage = clWelcomeMessage;
    this.dialogLayout = dialogLayout;
    this.frameIvUploadedImageP0 = frameIvUploadedImageP0;
    this.ivRibbon = ivRibbon;
    this.ivRibbonPole = ivRibbonPole;
    this.ivUploadImageP0 = ivUploadImageP0;
    this.ivUploadImageP1 = ivUploadImageP1;
    this.ivUploadImageP2 = ivUploadImageP2;
    this.ivUploadImageP3 = ivUploadImageP3;
    this.ivUploadImageP4 = ivUploadImageP4;
    this.ivUploadImageP5 = ivUploadImageP5;
    this.ivUploadedImageP0 = ivUploadedImageP0;
    this.tvDialogDes = tvDialogDes;
    this.tvDialogTitle = tvDialogTitle;
    this.tvRibbonText = tvRibbonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadImageAfterRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere; the caller places getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadImageAfterRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params for the root.
    // Attaching is always false here and done separately below, because inflating with attach set
    // to true returns the parent, and bind must receive the layout root.
    View root = inflater.inflate(R.layout.dialog_upload_image_after_register, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout. ViewBindings.findChildViewById searches the
   * root's descendants but never matches the root itself, which is why the root is cast rather
   * than looked up.
   */
  @NonNull
  public static DialogUploadImageAfterRegisterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is set before each lookup, so at a break it names the view that failed. Lookups run in
    // field order and stop at the first miss: if both btnDeleteImage3 and btnSave were absent,
    // only btnDeleteImage3 would be reported.
    missingId: {
      id = R.id.btnChangeMainImage;
      ImageView btnChangeMainImage = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeMainImage == null) {
        break missingId;
      }

      id = R.id.btnDeleteImage1;
      ImageView btnDeleteImage1 = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteImage1 == null) {
        break missingId;
      }

      id = R.id.btnDeleteImage2;
      ImageView btnDeleteImage2 = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteImage2 == null) {
        break missingId;
      }

      id = R.id.btnDeleteImage3;
      ImageView btnDeleteImage3 = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteImage3 == null) {
        break missingId;
      }

      id = R.id.btnDeleteImage4;
      ImageView btnDeleteImage4 = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteImage4 == null) {
        break missingId;
      }

      id = R.id.btnDeleteImage5;
      ImageView btnDeleteImage5 = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteImage5 == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The clWelcomeMessage field is the root itself. Since the lookup helper skips the root, it
      // is taken by a cast, which throws ClassCastException if the given view is not a
      // ConstraintLayout.
      ConstraintLayout clWelcomeMessage = (ConstraintLayout) rootView;

      id = R.id.dialogLayout;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.frameIvUploadedImageP0;
      FrameLayout frameIvUploadedImageP0 = ViewBindings.findChildViewById(rootView, id);
      if (frameIvUploadedImageP0 == null) {
        break missingId;
      }

      id = R.id.ivRibbon;
      ImageView ivRibbon = ViewBindings.findChildViewById(rootView, id);
      if (ivRibbon == null) {
        break missingId;
      }

      id = R.id.ivRibbonPole;
      ImageView ivRibbonPole = ViewBindings.findChildViewById(rootView, id);
      if (ivRibbonPole == null) {
        break missingId;
      }

      id = R.id.ivUploadImageP0;
      ImageView ivUploadImageP0 = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadImageP0 == null) {
        break missingId;
      }

      id = R.id.ivUploadImageP1;
      ImageView ivUploadImageP1 = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadImageP1 == null) {
        break missingId;
      }

      id = R.id.ivUploadImageP2;
      ImageView ivUploadImageP2 = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadImageP2 == null) {
        break missingId;
      }

      id = R.id.ivUploadImageP3;
      ImageView ivUploadImageP3 = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadImageP3 == null) {
        break missingId;
      }

      id = R.id.ivUploadImageP4;
      ImageView ivUploadImageP4 = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadImageP4 == null) {
        break missingId;
      }

      id = R.id.ivUploadImageP5;
      ImageView ivUploadImageP5 = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadImageP5 == null) {
        break missingId;
      }

      id = R.id.ivUploadedImageP0;
      ImageView ivUploadedImageP0 = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadedImageP0 == null) {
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

      id = R.id.tvRibbonText;
      TextView tvRibbonText = ViewBindings.findChildViewById(rootView, id);
      if (tvRibbonText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the same cast root is passed both as rootView
      // and as clWelcomeMessage.
      return new DialogUploadImageAfterRegisterBinding((ConstraintLayout) rootView,
          btnChangeMainImage, btnDeleteImage1, btnDeleteImage2, btnDeleteImage3, btnDeleteImage4,
          btnDeleteImage5, btnSave, clWelcomeMessage, dialogLayout, frameIvUploadedImageP0,
          ivRibbon, ivRibbonPole, ivUploadImageP0, ivUploadImageP1, ivUploadImageP2, ivUploadImageP3,
          ivUploadImageP4, ivUploadImageP5, ivUploadedImageP0, tvDialogDes, tvDialogTitle,
          tvRibbonText);
    }
    // getResourceName returns the full package:type/entry name of the id, so when btnSave is not
    // found the message ends in id/btnSave rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null makes a layout without a required view fail at bind
    // time, not later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
