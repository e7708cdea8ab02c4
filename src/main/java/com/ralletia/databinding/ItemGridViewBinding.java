/*
 * Binds the item_grid_view layout to typed fields so callers reach its card, text, image and frame
 * views without repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind, which resolves each required child by id and throws if any is absent. Callers that already
 * hold an inflated view can call bind directly. The resulting object holds only final references,
 * so it stays tied to the one view tree it was built from.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

public final class ItemGridViewBinding implements ViewBinding {
  /**
   * Same object as masterCard, since bind casts the one root to CardView for both, so getRoot and
   * masterCard return the same view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout boxDistance;

  @NonNull
  public final TextView comma;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View glIcOnline;

  @NonNull
  public final FrameLayout icOnline;

  @NonNull
  public final ImageView ivMemberProfile;

  @NonNull
  public final CardView masterCard;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvIntroduce;

  private ItemGridViewBinding(@NonNull CardView rootView, @NonNull LinearLayout boxDistance,
      @NonNull TextView comma, @NonNull View glIcOnline, @NonNull FrameLayout icOnline,
      @NonNull ImageView ivMemberProfile, @NonNull CardView masterCard, @NonNull TextView tvAge,
      @NonNull TextView tvDisplayName, @NonNull TextView tvDistance,
      @NonNull TextView tvIntroduce) {
    this.rootView = rootView;
    this.boxDistance = boxDistance;
    this.comma = comma;
    this.glIcOnline = glIcOnline;
    this.icOnline = icOnline;
    this.ivMemberProfile = ivMemberProfile;
    this.masterCard = masterCard;
    this.tvAge = tvAge;
    this.tvDisplayName = tvDisplayName;
    this.tvDistance = tvDistance;
    this.tvIntroduce = tvIntroduce;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching forced off so the parent still supplies layout params, then attaches
    // by hand below. Passing true would make inflate return the parent instead of the item root,
    // and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.item_grid_view, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, because the parent is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in this fixed order, so if both comma and tvAge are missing, only comma is
    // reported.
    missingId: {
      id = R.id.boxDistance;
      LinearLayout boxDistance = ViewBindings.findChildViewById(rootView, id);
      if (boxDistance == null) {
        break missingId;
      }

      id = R.id.comma;
      TextView comma = ViewBindings.findChildViewById(rootView, id);
      if (comma == null) {
        break missingId;
      }

      id = R.id.glIcOnline;
      View glIcOnline = ViewBindings.findChildViewById(rootView, id);
      if (glIcOnline == null) {
        break missingId;
      }

      id = R.id.icOnline;
      FrameLayout icOnline = ViewBindings.findChildViewById(rootView, id);
      if (icOnline == null) {
        break missingId;
      }

      id = R.id.ivMemberProfile;
      ImageView ivMemberProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberProfile == null) {
        break missingId;
      }

      // The root itself serves as masterCard rather than a child lookup. A root that is not a
      // CardView fails here with ClassCastException, not with the missing-view error.
      CardView masterCard = (CardView) rootView;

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

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      return new ItemGridViewBinding((CardView) rootView, boxDistance, comma, glIcOnline, icOnline,
          ivMemberProfile, masterCard, tvAge, tvDisplayName, tvDistance, tvIntroduce);
    }
    // Reached only through break; getResourceName turns the numeric id into its package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
