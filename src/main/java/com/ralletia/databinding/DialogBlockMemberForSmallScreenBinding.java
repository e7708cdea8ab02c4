/*
 * Holds typed references to the views of the dialog_block_member_for_small_screen layout, so
 * callers read fields instead of calling findViewById. Either inflate overload builds the view
 * tree and hands its root to bind. bind looks up 34 child views by id in a fixed order. It stops
 * at the first one that is absent and throws an exception naming it; otherwise it passes them all
 * to the private constructor. The resulting object does not change: getRoot returns the layout
 * root, and the public fields point at its descendants.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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
 * Instances exist only through bind, so every field of an existing object has been found and is
 * non-null.
 */
public final class DialogBlockMemberForSmallScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blankSpace;

  @NonNull
  public final ConstraintLayout boxContent;

  @NonNull
  public final FrameLayout boxIvBlockMember;

  /**
   * The boxReason, cbBlockReason and tvBlockReason fields each come numbered 1 to 6, and every one
   * has its own id, so removing any of them from the layout makes bind fail.
   */
  @NonNull
  public final FrameLayout boxReason1;

  @NonNull
  public final FrameLayout boxReason2;

  @NonNull
  public final FrameLayout boxReason3;

  @NonNull
  public final FrameLayout boxReason4;

  @NonNull
  public final FrameLayout boxReason5;

  @NonNull
  public final FrameLayout boxReason6;

  /**
   * The view under this id must be an AppCompatButton or a subclass; any other class makes the
   * assignment in bind throw ClassCastException instead of taking the missing-id path.
   */
  @NonNull
  public final AppCompatButton btnBlock;

  /**
   * Typed as ImageView, not a button, so the layout may use any ImageView subclass under this id.
   */
  @NonNull
  public final ImageView btnCancel;

  /**
   * ImageButton is itself an ImageView subclass, so the layout must declare ImageButton or a
   * subclass of it under each cbBlockReason id.
   */
  @NonNull
  public final ImageButton cbBlockReason1;

  @NonNull
  public final ImageButton cbBlockReason2;

  @NonNull
  public final ImageButton cbBlockReason3;

  @NonNull
  public final ImageButton cbBlockReason4;

  @NonNull
  public final ImageButton cbBlockReason5;

  @NonNull
  public final ImageButton cbBlockReason6;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout forCancel;

  @NonNull
  public final TextView tvBlockMemberDescription;

  @NonNull
  public final TextView tvBlockMemberTitle;

  @NonNull
  public final TextView tvBlockReason1;

  @NonNull
  public final TextView tvBlockReason2;

  @NonNull
  public final TextView tvBlockReason3;

  @NonNull
  public final TextView tvBlockReason4;

  @NonNull
  public final TextView tvBlockReason5;

  @NonNull
  public final TextView tvBlockReason6;

  /**
   * vLine1 to vLine7 are typed as plain View, so any widget class under those ids passes the
   * lookup and only their presence is checked.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine4;

  @NonNull
  public final View vLine5;

  @NonNull
  public final View vLine6;

  @NonNull
  public final View vLine7;

  /**
   * Its parameter order must match the argument list in bind exactly; since many parameters share
   * a type, a swapped pair would still compile and bind the wrong view.
   */
  private DialogBlockMemberForSmallScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView blankSpace, @NonNull ConstraintLayout boxContent,
      @NonNull FrameLayout boxIvBlockMember, @NonNull FrameLayout boxReason1,
      @NonNull FrameLayout boxReason2, @NonNull FrameLayout boxReason3,
      @NonNull FrameLayout boxReason4, @NonNull FrameLayout boxReason5,
      @NonNull FrameLayout boxReason6, @NonNull AppCompatButton btnBlock, @NonNull ImageView btnCancel,
      @NonNull ImageButton cbBlockReason1, @NonNull ImageButton cbBlockReason2,
      @NonNull ImageButton cbBlockReason3, @NonNull ImageButton cbBlockReason4,
      @NonNull ImageButton cbBlockReason5, @NonNull ImageButton cbBlockReason6,
      @NonNull ConstraintLayout content, @NonNull ConstraintLayout forCancel,
      @NonNull TextView tvBlockMemberDescription, @NonNull TextView tvBlockMemberTitle,
      @NonNull TextView tvBlockReason1, @NonNull TextView tvBlockReason2,
      @NonNull TextView tvBlockReason3, @NonNull TextView tvBlockReason4,
      @NonNull TextView tvBlockReason5, @NonNull TextView tvBlockReason6, @NonNull View vLine1,
      @NonNull View vLine2, @NonNull View vLine3, @NonNull View vLine4, @NonNull View vLine5,
      @NonNull View vLine6, @NonNull View vLine7) {
    this.rootView = rootView;
    this.blankSpace = blankSpace;
    this.boxContent = boxContent;
    this.boxIvBlockMember = boxIvBlockMember;
    this.boxReason1 = boxReason1;
    this.boxReason2 = boxReason2;
    this.boxReason3 = boxReason3;
    this.boxReason4 = boxReason4;
    this.boxReason5 = boxReason5;
    this.boxReason6 = boxReason6;
    this.btnBlock = btnBlock;
    this.btnCancel = btnCancel;
    this.cbBlockReason1 = cbBlockReason1;
    this.cbBlockReason2 = cbBlockReason2;
    this.cbBlockReason3 = cbBlockReason3;
    this.cbBlockReason4 = cbBlockReason4;
    this.cbBlockReason5 = cbBlockReason5;
    this.cbBlockReason6 = cbBlockReason6;
    this.content = content;
    this.forCancel = forCancel;
    this.tvBlockMemberDescription = tvBlockMemberDescription;
    this.tvBlockMemberTitle = tvBlockMemberTitle;
    this.tvBlockReason1 = tvBlockReason1;
    this.tvBlockReason2 = tvBlockReason2;
    this.tvBlockReason3 = tvBlockReason3;
    this.tvBlockReason4 = tvBlockReason4;
    this.tvBlockReason5 = tvBlockReason5;
    this.tvBlockReason6 = tvBlockReason6;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
    this.vLine5 = vLine5;
    this.vLine6 = vLine6;
    this.vLine7 = vLine7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was given to bind, which after inflate is the layout root, never the
    // parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static DialogBlockMemberForSmallScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes from XML produce no LayoutParams, and
    // the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlockMemberForSmallScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true, LayoutInflater returns the parent rather
    // than the layout root, and bind would then search and cast the wrong view. A non-null parent
    // still lets the inflater build matching LayoutParams.
    View root = inflater.inflate(R.layout.dialog_block_member_for_small_screen, parent, false);
    // Adding the view here keeps the returned root equal to the layout root; attachToParent true
    // with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that carries the required ids, not only one made by inflate; rootView
   * itself must be a ConstraintLayout, because it is cast before construction.
   */
  @NonNull
  public static DialogBlockMemberForSmallScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up, so when a lookup fails and breaks out, id
    // still holds the failing one. Success returns from inside the block, so the lines after it
    // run only on failure.
    missingId: {
      id = R.id.blankSpace;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // descendant has the id; its result is cast to the declared type on assignment.
      ImageView blankSpace = ViewBindings.findChildViewById(rootView, id);
      if (blankSpace == null) {
        break missingId;
      }

      id = R.id.boxContent;
      ConstraintLayout boxContent = ViewBindings.findChildViewById(rootView, id);
      if (boxContent == null) {
        break missingId;
      }

      id = R.id.boxIvBlockMember;
      FrameLayout boxIvBlockMember = ViewBindings.findChildViewById(rootView, id);
      if (boxIvBlockMember == null) {
        break missingId;
      }

      // Lookups run in declaration order and stop at the first miss. If boxReason3 were absent,
      // the block would break with id equal to R.id.boxReason3, and boxReason4 onward would never
      // be looked up.
      id = R.id.boxReason1;
      FrameLayout boxReason1 = ViewBindings.findChildViewById(rootView, id);
      if (boxReason1 == null) {
        break missingId;
      }

      id = R.id.boxReason2;
      FrameLayout boxReason2 = ViewBindings.findChildViewById(rootView, id);
      if (boxReason2 == null) {
        break missingId;
      }

      id = R.id.boxReason3;
      FrameLayout boxReason3 = ViewBindings.findChildViewById(rootView, id);
      if (boxReason3 == null) {
        break missingId;
      }

      id = R.id.boxReason4;
      FrameLayout boxReason4 = ViewBindings.findChildViewById(rootView, id);
      if (boxReason4 == null) {
        break missingId;
      }

      id = R.id.boxReason5;
      FrameLayout boxReason5 = ViewBindings.findChildViewById(rootView, id);
      if (boxReason5 == null) {
        break missingId;
      }

      id = R.id.boxReason6;
      FrameLayout boxReason6 = ViewBindings.findChildViewById(rootView, id);
      if (boxReason6 == null) {
        break missingId;
      }

      id = R.id.btnBlock;
      AppCompatButton btnBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnBlock == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cbBlockReason1;
      ImageButton cbBlockReason1 = ViewBindings.findChildViewById(rootView, id);
      if (cbBlockReason1 == null) {
        break missingId;
      }

      id = R.id.cbBlockReason2;
      ImageButton cbBlockReason2 = ViewBindings.findChildViewById(rootView, id);
      if (cbBlockReason2 == null) {
        break missingId;
      }

      id = R.id.cbBlockReason3;
      ImageButton cbBlockReason3 = ViewBindings.findChildViewById(rootView, id);
      if (cbBlockReason3 == null) {
        break missingId;
      }

      id = R.id.cbBlockReason4;
      ImageButton cbBlockReason4 = ViewBindings.findChildViewById(rootView, id);
      if (cbBlockReason4 == null) {
        break missingId;
      }

      id = R.id.cbBlockReason5;
      ImageButton cbBlockReason5 = ViewBindings.findChildViewById(rootView, id);
      if (cbBlockReason5 == null) {
        break missingId;
      }

      id = R.id.cbBlockReason6;
      ImageButton cbBlockReason6 = ViewBindings.findChildViewById(rootView, id);
      if (cbBlockReason6 == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.forCancel;
      ConstraintLayout forCancel = ViewBindings.findChildViewById(rootView, id);
      if (forCancel == null) {
        break missingId;
      }

      id = R.id.tvBlockMemberDescription;
      TextView tvBlockMemberDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockMemberDescription == null) {
        break missingId;
      }

      id = R.id.tvBlockMemberTitle;
      TextView tvBlockMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockMemberTitle == null) {
        break missingId;
      }

      id = R.id.tvBlockReason1;
      TextView tvBlockReason1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockReason1 == null) {
        break missingId;
      }

      id = R.id.tvBlockReason2;
      TextView tvBlockReason2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockReason2 == null) {
        break missingId;
      }

      id = R.id.tvBlockReason3;
      TextView tvBlockReason3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockReason3 == null) {
        break missingId;
      }

      id = R.id.tvBlockReason4;
      TextView tvBlockReason4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockReason4 == null) {
        break missingId;
      }

      id = R.id.tvBlockReason5;
      TextView tvBlockReason5 = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockReason5 == null) {
        break missingId;
      }

      id = R.id.tvBlockReason6;
      TextView tvBlockReason6 = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockReason6 == null) {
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

      id = R.id.vLine3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.vLine4;
      View vLine4 = ViewBindings.findChildViewById(rootView, id);
      if (vLine4 == null) {
        break missingId;
      }

      id = R.id.vLine5;
      View vLine5 = ViewBindings.findChildViewById(rootView, id);
      if (vLine5 == null) {
        break missingId;
      }

      id = R.id.vLine6;
      View vLine6 = ViewBindings.findChildViewById(rootView, id);
      if (vLine6 == null) {
        break missingId;
      }

      // This is the last of the 34 lookups; reaching the return below means every field is
      // non-null.
      id = R.id.vLine7;
      View vLine7 = ViewBindings.findChildViewById(rootView, id);
      if (vLine7 == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all lookups pass, so a missing id is reported
      // before a wrong root type would raise ClassCastException.
      return new DialogBlockMemberForSmallScreenBinding((ConstraintLayout) rootView, blankSpace,
          boxContent, boxIvBlockMember, boxReason1, boxReason2, boxReason3, boxReason4, boxReason5,
          boxReason6, btnBlock, btnCancel, cbBlockReason1, cbBlockReason2, cbBlockReason3,
          cbBlockReason4, cbBlockReason5, cbBlockReason6, content, forCancel,
          tvBlockMemberDescription, tvBlockMemberTitle, tvBlockReason1, tvBlockReason2,
          tvBlockReason3, tvBlockReason4, tvBlockReason5, tvBlockReason6, vLine1, vLine2, vLine3,
          vLine4, vLine5, vLine6, vLine7);
    }
    // getResourceName turns the saved int into a readable name of the form package:type/entry, for
    // example ending in id/vLine7 when that view was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first absent view, even when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
