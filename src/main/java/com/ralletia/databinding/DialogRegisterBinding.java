/*
 * Binds the dialog_register layout, a ConstraintLayout root with twenty-four required children, to
 * typed public fields. The children include text fields, gender and register buttons, a progress
 * bar, images, a third-party checkbox, a guideline, plain spacer and line views, and a nested
 * ConstraintLayout. Both inflate overloads create the tree and pass its root to bind. bind looks
 * up each child by id in a fixed order and builds the binding only when all are found. If one is
 * absent, it throws a NullPointerException naming the first missing id, and no binding is
 * returned.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

import net.igenius.customcheckbox.CustomCheckBox;

public final class DialogRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods such as visibility and layout params are reachable
   * through it.
   */
  @NonNull
  public final View bigSpace;

  @NonNull
  public final LinearLayout boxGender;

  @NonNull
  public final FrameLayout boxIntroduce;

  @NonNull
  public final LinearLayout boxTermAndPolicy;

  /**
   * Bound from the id btn_female. btnMale and btnRegister below likewise come from btn_male and
   * btn_register.
   */
  @NonNull
  public final AppCompatButton btnFemale;

  @NonNull
  public final AppCompatButton btnMale;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final ProgressBar btnRegisterProgress;

  @NonNull
  public final ImageView btnUploadImage;

  /**
   * A checkbox from the net.igenius customcheckbox library, not an Android CheckBox, so its API is
   * that library's.
   */
  @NonNull
  public final CustomCheckBox cbTerm;

  /**
   * Bound as a TextView, not an EditText, so only TextView methods are available through this
   * field.
   */
  @NonNull
  public final TextView edtBirthDate;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText etIntroduce;

  /**
   * A ConstraintLayout Guideline. It positions other views but draws nothing itself.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView imvProfilePic;

  @NonNull
  public final TextView tvBirthDate;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRegisterTitle;

  @NonNull
  public final TextView tvTerm;

  /**
   * A ConstraintLayout found by id inside the root. It is a different object from the root
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout upperRelative;

  /**
   * Plain View with id vLIneUnderGender. The spelling must match the layout id exactly for the
   * lookup to succeed.
   */
  @NonNull
  public final View vLIneUnderGender;

  @NonNull
  public final View vLineUnderName;

  /**
   * Twenty-five positional arguments, many of the same type (nine TextView, three AppCompatButton,
   * three View). A swapped pair would still compile but bind the wrong views, so the order must
   * match bind's call.
   */
  private DialogRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull View bigSpace,
      @NonNull LinearLayout boxGender, @NonNull FrameLayout boxIntroduce,
      @NonNull LinearLayout boxTermAndPolicy, @NonNull AppCompatButton btnFemale,
      @NonNull AppCompatButton btnMale, @NonNull AppCompatButton btnRegister,
      @NonNull ProgressBar btnRegisterProgress, @NonNull ImageView btnUploadImage,
      @NonNull CustomCheckBox cbTerm, @NonNull TextView edtBirthDate, @NonNull EditText edtName,
      @NonNull EditText etIntroduce, @NonNull Guideline guideline1, @NonNull ImageView imvProfilePic,
      @NonNull TextView tvBirthDate, @NonNull TextView tvGender, @NonNull TextView tvIntroduce,
      @NonNull TextView tvName, @NonNull TextView tvRegisterTitle, @NonNull TextView tvTerm,
      @NonNull ConstraintLayout upperRelative, @NonNull View vLIneUnderGender,
      @NonNull View vLineUnderName) {
    this.rootView = rootView;
    this.bigSpace = bigSpace;
    this.boxGender = boxGender;
    this.boxIntroduce = boxIntroduce;
    this.boxTermAndPolicy = boxTermAndPolicy;
    this.btnFemale = btnFemale;
    this.btnMale = btnMale;
    this.btnRegister = btnRegister;
    this.btnRegisterProgress = btnRegisterProgress;
    this.btnUploadImage = btnUploadImage;
    this.cbTerm = cbTerm;
    this.edtBirthDate = edtBirthDate;
    this.edtName = edtName;
    this.etIntroduce = etIntroduce;
    this.guideline1 = guideline1;
    this.imvProfilePic = imvProfilePic;
    this.tvBirthDate = tvBirthDate;
    this.tvGender = tvGender;
    this.tvIntroduce = tvIntroduce;
    this.tvName = tvName;
    this.tvRegisterTitle = tvRegisterTitle;
    this.tvTerm = tvTerm;
    this.upperRelative = upperRelative;
    this.vLIneUnderGender = vLIneUnderGender;
    this.vLineUnderName = vLineUnderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the dialog's own root. A given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_register, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so on a break it holds the id that failed. Lookups stop
    // at the first failure. For example, if cbTerm is missing, the twelve checks after it never
    // run and the message names cbTerm.
    missingId: {
      id = R.id.bigSpace;
      View bigSpace = ViewBindings.findChildViewById(rootView, id);
      if (bigSpace == null) {
        break missingId;
      }

      id = R.id.boxGender;
      LinearLayout boxGender = ViewBindings.findChildViewById(rootView, id);
      if (boxGender == null) {
        break missingId;
      }

      id = R.id.boxIntroduce;
      FrameLayout boxIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (boxIntroduce == null) {
        break missingId;
      }

      id = R.id.boxTermAndPolicy;
      LinearLayout boxTermAndPolicy = ViewBindings.findChildViewById(rootView, id);
      if (boxTermAndPolicy == null) {
        break missingId;
      }

      id = R.id.btn_female;
      AppCompatButton btnFemale = ViewBindings.findChildViewById(rootView, id);
      if (btnFemale == null) {
        break missingId;
      }

      id = R.id.btn_male;
      AppCompatButton btnMale = ViewBindings.findChildViewById(rootView, id);
      if (btnMale == null) {
        break missingId;
      }

      id = R.id.btn_register;
      AppCompatButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btnRegisterProgress;
      ProgressBar btnRegisterProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterProgress == null) {
        break missingId;
      }

      id = R.id.btnUploadImage;
      ImageView btnUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadImage == null) {
        break missingId;
      }

      id = R.id.cbTerm;
      // The found view is returned as the declared type. If the layout's view with this id is not
      // a CustomCheckBox, a ClassCastException follows here rather than a missing-view error.
      CustomCheckBox cbTerm = ViewBindings.findChildViewById(rootView, id);
      if (cbTerm == null) {
        break missingId;
      }

      id = R.id.edtBirthDate;
      TextView edtBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (edtBirthDate == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.etIntroduce;
      EditText etIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (etIntroduce == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.imvProfilePic;
      ImageView imvProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imvProfilePic == null) {
        break missingId;
      }

      id = R.id.tvBirthDate;
      TextView tvBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDate == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRegisterTitle;
      TextView tvRegisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTitle == null) {
        break missingId;
      }

      id = R.id.tvTerm;
      TextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      id = R.id.upperRelative;
      ConstraintLayout upperRelative = ViewBindings.findChildViewById(rootView, id);
      if (upperRelative == null) {
        break missingId;
      }

      id = R.id.vLIneUnderGender;
      View vLIneUnderGender = ViewBindings.findChildViewById(rootView, id);
      if (vLIneUnderGender == null) {
        break missingId;
      }

      id = R.id.vLineUnderName;
      View vLineUnderName = ViewBindings.findChildViewById(rootView, id);
      if (vLineUnderName == null) {
        break missingId;
      }

      // Only reached after all twenty-four lookups succeed. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogRegisterBinding((ConstraintLayout) rootView, bigSpace, boxGender,
          boxIntroduce, boxTermAndPolicy, btnFemale, btnMale, btnRegister, btnRegisterProgress,
          btnUploadImage, cbTerm, edtBirthDate, edtName, etIntroduce, guideline1, imvProfilePic,
          tvBirthDate, tvGender, tvIntroduce, tvName, tvRegisterTitle, tvTerm, upperRelative,
          vLIneUnderGender, vLineUnderName);
    }
    // Converts the numeric id to its package:type/name form, so the exception message shows a
    // readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
