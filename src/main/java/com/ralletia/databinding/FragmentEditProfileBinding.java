/*
 * Holds typed references to every view the edit-profile layout must contain, so callers reach them
 * as fields instead of looking each one up. Control enters through one of the inflate overloads,
 * which inflate the layout and pass its root to bind, or through bind directly when a root view
 * already exists. bind looks up each required child by id in a fixed order and calls the private
 * constructor only after all of them are found, so a returned instance never has a null field. If
 * any id is absent the method throws instead of returning a partial binding; getRoot hands back
 * the root the instance was built from.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

/**
 * Every field is final and set once by the constructor, and the class is final, so an instance
 * keeps the same view references for its whole life and no subclass can add or replace views.
 */
public final class FragmentEditProfileBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot; bind casts the
   * view it is given to this type, so a root of another class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout boxGender;

  @NonNull
  public final FrameLayout boxIntroduce;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnEditProfile;

  @NonNull
  public final AppCompatButton btnFemale;

  @NonNull
  public final AppCompatButton btnMale;

  @NonNull
  public final AppCompatButton btnSave;

  /**
   * Declared as TextView although its name begins like the EditText fields; the declared type must
   * match the view class in the layout, otherwise bind fails with ClassCastException when the
   * lookup result is assigned.
   */
  @NonNull
  public final TextView etBirthdate;

  @NonNull
  public final EditText etDisplayName;

  @NonNull
  public final EditText etIntroduce;

  @NonNull
  public final FrameLayout flBoxMainImage;

  /**
   * Guidelines are ConstraintLayout positioning helpers that draw nothing, yet they are bound like
   * any other view, so removing one from the layout makes bind throw even though nothing visible
   * is lost.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineH1;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * The image slots are indexed P0 to P5: each index has a user image and an upload image, but
   * delete icons exist only for P1 to P5, while P0 has this icon instead.
   */
  @NonNull
  public final ImageView icChangImageP0;

  @NonNull
  public final Guideline icDeleteGuidelineH1;

  @NonNull
  public final Guideline icDeleteGuidelineV1;

  @NonNull
  public final Guideline icDeleteGuidelineV2;

  @NonNull
  public final Guideline icDeleteGuidelineV3;

  @NonNull
  public final ImageView icDeleteImageP1;

  @NonNull
  public final ImageView icDeleteImageP2;

  @NonNull
  public final ImageView icDeleteImageP3;

  @NonNull
  public final ImageView icDeleteImageP4;

  @NonNull
  public final ImageView icDeleteImageP5;

  @NonNull
  public final ImageView ivRibbonPole;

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

  /**
   * ivUserImageP0 to P5 pair one-for-one by index with ivUploadImageP0 to P5, so code that treats
   * the slots as a sequence must keep both groups, and the delete icons for 1 to 5, in step.
   */
  @NonNull
  public final ImageView ivUserImageP0;

  @NonNull
  public final ImageView ivUserImageP1;

  @NonNull
  public final ImageView ivUserImageP2;

  @NonNull
  public final ImageView ivUserImageP3;

  @NonNull
  public final ImageView ivUserImageP4;

  @NonNull
  public final ImageView ivUserImageP5;

  /**
   * A nested ConstraintLayout separate from rootView; getRoot never returns this one.
   */
  @NonNull
  public final ConstraintLayout topAppbar;

  @NonNull
  public final TextView tvBirthdateTitle;

  @NonNull
  public final TextView tvDisplayNameTitle;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvIntroduceTitle;

  @NonNull
  public final TextView tvMainPhoto;

  @NonNull
  public final TextView tvTopAppBarTitle;

  /**
   * Typed as plain View, the least specific type, so any view class placed at this id in the
   * layout satisfies the lookup.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  /**
   * Private, so instances come only from bind or inflate; arguments are matched by position and
   * many neighbours share a type, so swapping ivUserImageP1 and ivUserImageP2 in a call would
   * compile yet bind each field to the other view.
   */
  private FragmentEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout boxGender, @NonNull FrameLayout boxIntroduce, @NonNull ImageView btnBack,
      @NonNull ImageView btnEditProfile, @NonNull AppCompatButton btnFemale,
      @NonNull AppCompatButton btnMale, @NonNull AppCompatButton btnSave,
      @NonNull TextView etBirthdate, @NonNull EditText etDisplayName, @NonNull EditText etIntroduce,
      @NonNull FrameLayout flBoxMainImage, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineH1, @NonNull Guideline guidelineStart,
      @NonNull ImageView icChangImageP0, @NonNull Guideline icDeleteGuidelineH1,
      @NonNull Guideline icDeleteGuidelineV1, @NonNull Guideline icDeleteGuidelineV2,
      @NonNull Guideline icDeleteGuidelineV3, @NonNull ImageView icDeleteImageP1,
      @NonNull ImageView icDeleteImageP2, @NonNull ImageView icDeleteImageP3,
      @NonNull ImageView icDeleteImageP4, @NonNull ImageView icDeleteImageP5,
      @NonNull ImageView ivRibbonPole, @NonNull ImageView ivUploadImageP0,
      @NonNull ImageView ivUploadImageP1, @NonNull ImageView ivUploadImageP2,
      @NonNull ImageView ivUploadImageP3, @NonNull ImageView ivUploadImageP4,
      @NonNull ImageView ivUploadImageP5, @NonNull ImageView ivUserImageP0,
      @NonNull ImageView ivUserImageP1, @NonNull ImageView ivUserImageP2,
      @NonNull ImageView ivUserImageP3, @NonNull ImageView ivUserImageP4,
      @NonNull ImageView ivUserImageP5, @NonNull ConstraintLayout topAppbar,
      @NonNull TextView tvBirthdateTitle, @NonNull TextView tvDisplayNameTitle,
      @NonNull TextView tvGender, @NonNull TextView tvIntroduceTitle, @NonNull TextView tvMainPhoto,
      @NonNull TextView tvTopAppBarTitle, @NonNull View vLine1, @NonNull View vLine2,
      @NonNull View vLine3) {
    this.rootView = rootView;
    this.boxGender = boxGender;
    this.boxIntroduce = boxIntroduce;
    this.btnBack = btnBack;
    this.btnEditProfile = btnEditProfile;
    this.btnFemale = btnFemale;
    this.btnMale = btnMale;
    this.btnSave = btnSave;
    this.etBirthdate = etBirthdate;
    this.etDisplayName = etDisplayName;
    this.etIntroduce = etIntroduce;
    this.flBoxMainImage = flBoxMainImage;
    this.guidelineEnd = guidelineEnd;
    this.guidelineH1 = guidelineH1;
    this.guidelineStart = guidelineStart;
    this.icChangImageP0 = icChangImageP0;
    this.icDeleteGuidelineH1 = icDeleteGuidelineH1;
    this.icDeleteGuidelineV1 = icDeleteGuidelineV1;
    this.icDeleteGuidelineV2 = icDeleteGuidelineV2;
    this.icDeleteGuidelineV3 = icDeleteGuidelineV3;
    this.icDeleteImageP1 = icDeleteImageP1;
    this.icDeleteImageP2 = icDeleteImageP2;
    this.icDeleteImageP3 = icDeleteImageP3;
    this.icDeleteImageP4 = icDeleteImageP4;
    this.icDeleteImageP5 = icDeleteImageP5;
    this.ivRibbonPole = ivRibbonPole;
    this.ivUploadImageP0 = ivUploadImageP0;
    this.ivUploadImageP1 = ivUploadImageP1;
    this.ivUploadImageP2 = ivUploadImageP2;
    this.ivUploadImageP3 = ivUploadImageP3;
    this.ivUploadImageP4 = ivUploadImageP4;
    this.ivUploadImageP5 = ivUploadImageP5;
    this.ivUserImageP0 = ivUserImageP0;
    this.ivUserImageP1 = ivUserImageP1;
    this.ivUserImageP2 = ivUserImageP2;
    this.ivUserImageP3 = ivUserImageP3;
    this.ivUserImageP4 = ivUserImageP4;
    this.ivUserImageP5 = ivUserImageP5;
    this.topAppbar = topAppbar;
    this.tvBirthdateTitle = tvBirthdateTitle;
    this.tvDisplayNameTitle = tvDisplayNameTitle;
    this.tvGender = tvGender;
    this.tvIntroduceTitle = tvIntroduceTitle;
    this.tvMainPhoto = tvMainPhoto;
    this.tvTopAppBarTitle = tvTopAppBarTitle;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  /**
   * Returns the same object bind received, not a copy, so adding it to or removing it from a
   * container moves the whole tree that every field of this binding belongs to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no parent to build layout params
   * from and the view is attached nowhere; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent's type without adding it; the separate addView then attaches it, so the view
    // handed to bind is always the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so they share the single missing-view check in bind.
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A labeled block rather than a loop: each failed lookup jumps past the block with id still
    // holding the id it was checking, and the block can only be left without a break through the
    // return at its end.
    missingId: {
      // Lookups follow a fixed order, so when several views are missing the message names the
      // earliest in this sequence; with both btnBack and btnSave absent, the break happens at
      // btnBack and its id is reported.
      id = R.id.boxGender;
      // findChildViewById searches rootView's descendants and the result type is taken from the
      // local variable, so a view of the wrong class raises ClassCastException here rather than
      // the missing-view exception.
      LinearLayout boxGender = ViewBindings.findChildViewById(rootView, id);
      if (boxGender == null) {
        break missingId;
      }

      id = R.id.boxIntroduce;
      FrameLayout boxIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (boxIntroduce == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnEditProfile;
      ImageView btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      // The resource ids for the two gender buttons are btn_female and btn_male, the only ones
      // here spelled differently from their fields, so searching the layout for the field names
      // will not find them.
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

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etBirthdate;
      TextView etBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (etBirthdate == null) {
        break missingId;
      }

      id = R.id.etDisplayName;
      EditText etDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (etDisplayName == null) {
        break missingId;
      }

      id = R.id.etIntroduce;
      EditText etIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (etIntroduce == null) {
        break missingId;
      }

      id = R.id.flBoxMainImage;
      FrameLayout flBoxMainImage = ViewBindings.findChildViewById(rootView, id);
      if (flBoxMainImage == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineH1;
      Guideline guidelineH1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH1 == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.icChangImageP0;
      ImageView icChangImageP0 = ViewBindings.findChildViewById(rootView, id);
      if (icChangImageP0 == null) {
        break missingId;
      }

      id = R.id.icDeleteGuidelineH1;
      Guideline icDeleteGuidelineH1 = ViewBindings.findChildViewById(rootView, id);
      if (icDeleteGuidelineH1 == null) {
        break missingId;
      }

      id = R.id.icDeleteGuidelineV1;
      Guideline icDeleteGuidelineV1 = ViewBindings.findChildViewById(rootView, id);
      if (icDeleteGuidelineV1 == null) {
        break missingId;
      }

      id = R.id.icDeleteGuidelineV2;
      Guideline icDeleteGuidelineV2 = ViewBindings.findChildViewById(rootView, id);
      if (icDeleteGuidelineV2 == null) {
        break missingId;
      }

      id = R.id.icDeleteGuidelineV3;
      Guideline icDeleteGuidelineV3 = ViewBindings.findChildViewById(rootView, id);
      if (icDeleteGuidelineV3 == null) {
        break missingId;
      }

      id = R.id.icDeleteImageP1;
      ImageView icDeleteImageP1 = ViewBindings.findChildViewById(rootView, id);
      if (icDeleteImageP1 == null) {
        break missingId;
      }

      id = R.id.icDeleteImageP2;
      ImageView icDeleteImageP2 = ViewBindings.findChildViewById(rootView, id);
      if (icDeleteImageP2 == null) {
        break missingId;
      }

      id = R.id.icDeleteImageP3;
      ImageView icDeleteImageP3 = ViewBindings.findChildViewById(rootView, id);
      if (icDeleteImageP3 == null) {
        break missingId;
      }

      id = R.id.icDeleteImageP4;
      ImageView icDeleteImageP4 = ViewBindings.findChildViewById(rootView, id);
      if (icDeleteImageP4 == null) {
        break missingId;
      }

      id = R.id.icDeleteImageP5;
      ImageView icDeleteImageP5 = ViewBindings.findChildViewById(rootView, id);
      if (icDeleteImageP5 == null) {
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

      id = R.id.ivUserImageP0;
      ImageView ivUserImageP0 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImageP0 == null) {
        break missingId;
      }

      id = R.id.ivUserImageP1;
      ImageView ivUserImageP1 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImageP1 == null) {
        break missingId;
      }

      id = R.id.ivUserImageP2;
      ImageView ivUserImageP2 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImageP2 == null) {
        break missingId;
      }

      id = R.id.ivUserImageP3;
      ImageView ivUserImageP3 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImageP3 == null) {
        break missingId;
      }

      id = R.id.ivUserImageP4;
      ImageView ivUserImageP4 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImageP4 == null) {
        break missingId;
      }

      id = R.id.ivUserImageP5;
      ImageView ivUserImageP5 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImageP5 == null) {
        break missingId;
      }

      id = R.id.topAppbar;
      ConstraintLayout topAppbar = ViewBindings.findChildViewById(rootView, id);
      if (topAppbar == null) {
        break missingId;
      }

      id = R.id.tvBirthdateTitle;
      TextView tvBirthdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdateTitle == null) {
        break missingId;
      }

      id = R.id.tvDisplayNameTitle;
      TextView tvDisplayNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayNameTitle == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvIntroduceTitle;
      TextView tvIntroduceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduceTitle == null) {
        break missingId;
      }

      id = R.id.tvMainPhoto;
      TextView tvMainPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvMainPhoto == null) {
        break missingId;
      }

      id = R.id.tvTopAppBarTitle;
      TextView tvTopAppBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopAppBarTitle == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // Last lookup; a view added to the layout only becomes reachable through this binding if it
      // gets a field, a constructor parameter, a lookup here and a slot in the constructor call
      // below.
      id = R.id.vLine3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the arguments must follow the
      // constructor's parameter order position by position.
      return new FragmentEditProfileBinding((ConstraintLayout) rootView, boxGender, boxIntroduce,
          btnBack, btnEditProfile, btnFemale, btnMale, btnSave, etBirthdate, etDisplayName,
          etIntroduce, flBoxMainImage, guidelineEnd, guidelineH1, guidelineStart, icChangImageP0,
          icDeleteGuidelineH1, icDeleteGuidelineV1, icDeleteGuidelineV2, icDeleteGuidelineV3,
          icDeleteImageP1, icDeleteImageP2, icDeleteImageP3, icDeleteImageP4, icDeleteImageP5,
          ivRibbonPole, ivUploadImageP0, ivUploadImageP1, ivUploadImageP2, ivUploadImageP3,
          ivUploadImageP4, ivUploadImageP5, ivUserImageP0, ivUserImageP1, ivUserImageP2,
          ivUserImageP3, ivUserImageP4, ivUserImageP5, topAppbar, tvBirthdateTitle,
          tvDisplayNameTitle, tvGender, tvIntroduceTitle, tvMainPhoto, tvTopAppBarTitle, vLine1,
          vLine2, vLine3);
    }
    // getResourceName turns the numeric id into its full resource name of the form
    // package:id/entry, so the message reads like com.ralletia:id/btnSave instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled as NullPointerException, so a caller that wants to handle a missing
    // view must catch that type; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
