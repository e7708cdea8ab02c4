/*
 * Gives typed access to the item_in_app_product layout: two containers, a purchase button, a
 * guideline, two images and six text views. The two inflate overloads create the tree and defer to
 * bind, which looks up all twelve child views by id and stops at the first one that is absent. The
 * root ConstraintLayout is stored twice, as rootView for getRoot and as masterLayout, so both
 * fields always refer to the same view.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

public final class ItemInAppProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boxDiscount;

  @NonNull
  public final ConstraintLayout boxProduct;

  @NonNull
  public final AppCompatButton btnPurchase;

  /**
   * A Guideline is an invisible positioning helper for ConstraintLayout, yet it is looked up like
   * any other child, so the layout must give it this id or bind fails.
   */
  @NonNull
  public final Guideline glImage;

  @NonNull
  public final ImageView ivDiscountBanner;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ConstraintLayout masterLayout;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvExtraCoin;

  @NonNull
  public final TextView tvForPhoneOnly;

  @NonNull
  public final TextView tvProductDes;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvSave;

  private ItemInAppProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxDiscount, @NonNull ConstraintLayout boxProduct,
      @NonNull AppCompatButton btnPurchase, @NonNull Guideline glImage,
      @NonNull ImageView ivDiscountBanner, @NonNull ImageView ivProduct,
      @NonNull ConstraintLayout masterLayout, @NonNull TextView tvDiscountAmount,
      @NonNull TextView tvExtraCoin, @NonNull TextView tvForPhoneOnly,
      @NonNull TextView tvProductDes, @NonNull TextView tvProductTitle, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.boxDiscount = boxDiscount;
    this.boxProduct = boxProduct;
    this.btnPurchase = btnPurchase;
    this.glImage = glImage;
    this.ivDiscountBanner = ivDiscountBanner;
    this.ivProduct = ivProduct;
    this.masterLayout = masterLayout;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvExtraCoin = tvExtraCoin;
    this.tvForPhoneOnly = tvForPhoneOnly;
    this.tvProductDes = tvProductDes;
    this.tvProductTitle = tvProductTitle;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInAppProductBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: no parent and no attachment, so the root is returned standalone for the
    // caller to add later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInAppProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps the return value equal to the item
    // root, which bind needs. With true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.item_in_app_product, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInAppProductBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id always holds the most recently attempted lookup, so a break carries the first failing id.
    // For example, if boxDiscount and boxProduct exist but btnPurchase does not, the message names
    // btnPurchase and nothing after it is checked.
    missingId: {
      id = R.id.boxDiscount;
      ConstraintLayout boxDiscount = ViewBindings.findChildViewById(rootView, id);
      if (boxDiscount == null) {
        break missingId;
      }

      id = R.id.boxProduct;
      ConstraintLayout boxProduct = ViewBindings.findChildViewById(rootView, id);
      if (boxProduct == null) {
        break missingId;
      }

      id = R.id.btnPurchase;
      AppCompatButton btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.glImage;
      Guideline glImage = ViewBindings.findChildViewById(rootView, id);
      if (glImage == null) {
        break missingId;
      }

      id = R.id.ivDiscountBanner;
      ImageView ivDiscountBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountBanner == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      // masterLayout needs no lookup because it is the root cast to ConstraintLayout. If the
      // layout's root changes type, this throws ClassCastException rather than the missing-view
      // error.
      ConstraintLayout masterLayout = (ConstraintLayout) rootView;

      id = R.id.tvDiscountAmount;
      TextView tvDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tvExtraCoin;
      TextView tvExtraCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraCoin == null) {
        break missingId;
      }

      id = R.id.tvForPhoneOnly;
      TextView tvForPhoneOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvForPhoneOnly == null) {
        break missingId;
      }

      id = R.id.tvProductDes;
      TextView tvProductDes = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDes == null) {
        break missingId;
      }

      id = R.id.tvProductTitle;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // rootView and masterLayout receive the same root object, so the two are interchangeable.
      return new ItemInAppProductBinding((ConstraintLayout) rootView, boxDiscount, boxProduct,
          btnPurchase, glImage, ivDiscountBanner, ivProduct, masterLayout, tvDiscountAmount,
          tvExtraCoin, tvForPhoneOnly, tvProductDes, tvProductTitle, tvSave);
    }
    // Only the break path arrives here; getResourceName yields the full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
