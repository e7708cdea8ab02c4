/*
 * Binds the item_winloss_history layout, exposing ten views under a ConstraintLayout root: one
 * LinearLayout box, four ImageViews and five TextViews. inflate builds the tree and delegates to
 * bind, which runs ten lookups in the order the fields are declared and stops at the first miss.
 * The holder is created only at the end, so a caller never receives a partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

public final class ItemWinlossHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns the lookup result to a LinearLayout variable, so the view with this id must be a
   * LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout boxMoreInfo;

  @NonNull
  public final ImageView ivChooser;

  @NonNull
  public final ImageView ivIconChoose;

  @NonNull
  public final ImageView ivMember1;

  @NonNull
  public final ImageView ivMember2;

  @NonNull
  public final TextView tvChooserDisplayName;

  @NonNull
  public final TextView tvMember1DisplayName;

  @NonNull
  public final TextView tvMember2DisplayName;

  @NonNull
  public final TextView tvNewHistory;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind after every view has been found; each argument lands
   * in a final field.
   */
  private ItemWinlossHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout boxMoreInfo, @NonNull ImageView ivChooser,
      @NonNull ImageView ivIconChoose, @NonNull ImageView ivMember1, @NonNull ImageView ivMember2,
      @NonNull TextView tvChooserDisplayName, @NonNull TextView tvMember1DisplayName,
      @NonNull TextView tvMember2DisplayName, @NonNull TextView tvNewHistory,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.boxMoreInfo = boxMoreInfo;
    this.ivChooser = ivChooser;
    this.ivIconChoose = ivIconChoose;
    this.ivMember1 = ivMember1;
    this.ivMember2 = ivMember2;
    this.tvChooserDisplayName = tvChooserDisplayName;
    this.tvMember1DisplayName = tvMember1DisplayName;
    this.tvMember2DisplayName = tvMember2DisplayName;
    this.tvNewHistory = tvNewHistory;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root gets no container layout params and is not
   * attached.
   */
  @NonNull
  public static ItemWinlossHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWinlossHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater size the root from the parent's
    // layout params without adding it.
    View root = inflater.inflate(R.layout.item_winloss_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWinlossHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a miss can name the missing view.
    int id;
    // Lookups run top to bottom. A layout missing both ivMember2 and tvTime reports only
    // ivMember2, because the block is left at the first null and later ids are never assigned.
    missingId: {
      id = R.id.boxMoreInfo;
      LinearLayout boxMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (boxMoreInfo == null) {
        break missingId;
      }

      id = R.id.ivChooser;
      ImageView ivChooser = ViewBindings.findChildViewById(rootView, id);
      if (ivChooser == null) {
        break missingId;
      }

      id = R.id.ivIconChoose;
      ImageView ivIconChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivIconChoose == null) {
        break missingId;
      }

      id = R.id.ivMember1;
      ImageView ivMember1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMember1 == null) {
        break missingId;
      }

      id = R.id.ivMember2;
      ImageView ivMember2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMember2 == null) {
        break missingId;
      }

      id = R.id.tvChooserDisplayName;
      TextView tvChooserDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvChooserDisplayName == null) {
        break missingId;
      }

      id = R.id.tvMember1DisplayName;
      TextView tvMember1DisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvMember1DisplayName == null) {
        break missingId;
      }

      id = R.id.tvMember2DisplayName;
      TextView tvMember2DisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvMember2DisplayName == null) {
        break missingId;
      }

      id = R.id.tvNewHistory;
      TextView tvNewHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvNewHistory == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root; a different root type throws
      // ClassCastException here even though every child was found.
      return new ItemWinlossHistoryBinding((ConstraintLayout) rootView, boxMoreInfo, ivChooser,
          ivIconChoose, ivMember1, ivMember2, tvChooserDisplayName, tvMember1DisplayName,
          tvMember2DisplayName, tvNewHistory, tvTime);
    }
    // id is definitely assigned here because each break follows an assignment; getResourceName
    // expands it to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
