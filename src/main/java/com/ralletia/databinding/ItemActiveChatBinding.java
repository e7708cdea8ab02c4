/*
 * Binds the item_active_chat layout: a ConstraintLayout root with ten views under it. Those are
 * five TextViews, two Guidelines, a plain View, an ImageView and a CircleImageView from the
 * de.hdodenhof library. Both inflate overloads feed the inflated root into bind, which checks
 * every id in a fixed order. It builds the holder only when all ten resolve, and otherwise throws
 * with the name of the first missing id. The holder's final fields then give typed access to that
 * one tree.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemActiveChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView comma;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelinePhoto;

  /**
   * Declared as plain View, so callers get only View methods on it and the lookup accepts any view
   * type under this id.
   */
  @NonNull
  public final View icOnline;

  /**
   * The lookup casts to the declared CircleImageView type, so a different class under this id
   * would fail with ClassCastException in bind.
   */
  @NonNull
  public final CircleImageView imgMember;

  @NonNull
  public final ImageView topicIconImageView;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final TextView tvRecentMessage;

  private ItemActiveChatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView comma,
                                @NonNull Guideline guideline, @NonNull Guideline guidelinePhoto,
                                @NonNull View icOnline, @NonNull CircleImageView imgMember,
                                @NonNull ImageView topicIconImageView, @NonNull TextView tvAge,
                                @NonNull TextView tvDisplayName, @NonNull TextView tvMessageCount,
                                @NonNull TextView tvRecentMessage) {
    this.rootView = rootView;
    this.comma = comma;
    this.guideline = guideline;
    this.guidelinePhoto = guidelinePhoto;
    this.icOnline = icOnline;
    this.imgMember = imgMember;
    this.topicIconImageView = topicIconImageView;
    this.tvAge = tvAge;
    this.tvDisplayName = tvDisplayName;
    this.tvMessageCount = tvMessageCount;
    this.tvRecentMessage = tvRecentMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation. Attaching is left to the addView
    // step, which runs only when attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_active_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActiveChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Ten lookups run here, and the first null breaks out with id left on that view. For example,
    // a layout lacking icOnline stops after the two guidelines and reports icOnline, leaving the
    // later six unchecked.
    missingId: {
      id = R.id.comma;
      TextView comma = ViewBindings.findChildViewById(rootView, id);
      if (comma == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guidelinePhoto;
      Guideline guidelinePhoto = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePhoto == null) {
        break missingId;
      }

      id = R.id.icOnline;
      View icOnline = ViewBindings.findChildViewById(rootView, id);
      if (icOnline == null) {
        break missingId;
      }

      id = R.id.imgMember;
      CircleImageView imgMember = ViewBindings.findChildViewById(rootView, id);
      if (imgMember == null) {
        break missingId;
      }

      id = R.id.topicIconImageView;
      ImageView topicIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (topicIconImageView == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvDisplayName;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tvMessageCount;
      TextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.tvRecentMessage;
      TextView tvRecentMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentMessage == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast requires the root to be a
      // ConstraintLayout.
      return new ItemActiveChatBinding((ConstraintLayout) rootView, comma, guideline,
          guidelinePhoto, icOnline, imgMember, topicIconImageView, tvAge, tvDisplayName,
          tvMessageCount, tvRecentMessage);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
