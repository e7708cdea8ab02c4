/*
 * Holds typed references to the views of the activity_shop layout so callers reach them without
 * their own lookups. An instance comes from one of the two inflate overloads, which inflate the
 * layout, optionally attach it and then call bind, or from calling bind on a root that is already
 * inflated. bind resolves each required child by id in a fixed order and either builds the holder
 * or throws naming the first id it could not find, so a constructed instance has every field
 * non-null. getRoot returns the root ConstraintLayout, the same object stored in masterLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ralletia.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boxRemainingCoin;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView icDiamond;

  @NonNull
  public final ConstraintLayout masterLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout topAppbar;

  @NonNull
  public final TextView tvPurchasesDiamond;

  @NonNull
  public final TextView tvRemainingCoin;

  @NonNull
  public final TextView tvRemainingCoinTitle;

  @NonNull
  public final TextView tvTopAppBarTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private ActivityShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxRemainingCoin, @NonNull ImageView btnBack,
      @NonNull ImageView icDiamond, @NonNull ConstraintLayout masterLayout,
      @NonNull TabLayout tabLayout, @NonNull ConstraintLayout topAppbar,
      @NonNull TextView tvPurchasesDiamond, @NonNull TextView tvRemainingCoin,
      @NonNull TextView tvRemainingCoinTitle, @NonNull TextView tvTopAppBarTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.boxRemainingCoin = boxRemainingCoin;
    this.btnBack = btnBack;
    this.icDiamond = icDiamond;
    this.masterLayout = masterLayout;
    this.tabLayout = tabLayout;
    this.topAppbar = topAppbar;
    this.tvPurchasesDiamond = tvPurchasesDiamond;
    this.tvRemainingCoin = tvRemainingCoin;
    this.tvRemainingCoinTitle = tvRemainingCoinTitle;
    this.tvTopAppBarTitle = tvTopAppBarTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params and false for attaching, so attaching happens
    // solely through the addView below; attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Labeled block: any null lookup breaks out to the throw below with id still holding the id
    // that failed, while reaching the return means every view was found.
    missingId: {
      id = R.id.boxRemainingCoin;
      ConstraintLayout boxRemainingCoin = ViewBindings.findChildViewById(rootView, id);
      if (boxRemainingCoin == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.icDiamond;
      ImageView icDiamond = ViewBindings.findChildViewById(rootView, id);
      if (icDiamond == null) {
        break missingId;
      }

      // No lookup here and id is not updated; the root itself serves as masterLayout, and a root
      // that is not a ConstraintLayout throws ClassCastException instead of the missing-view
      // error.
      ConstraintLayout masterLayout = (ConstraintLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topAppbar;
      ConstraintLayout topAppbar = ViewBindings.findChildViewById(rootView, id);
      if (topAppbar == null) {
        break missingId;
      }

      id = R.id.tvPurchasesDiamond;
      TextView tvPurchasesDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasesDiamond == null) {
        break missingId;
      }

      id = R.id.tvRemainingCoin;
      TextView tvRemainingCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingCoin == null) {
        break missingId;
      }

      id = R.id.tvRemainingCoinTitle;
      TextView tvRemainingCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingCoinTitle == null) {
        break missingId;
      }

      id = R.id.tvTopAppBarTitle;
      TextView tvTopAppBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopAppBarTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Last lookup; the order decides which id is reported when several are absent, e.g. if both
      // tabLayout and viewPager are missing, the message names tabLayout because it is checked
      // first.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityShopBinding((ConstraintLayout) rootView, boxRemainingCoin, btnBack,
          icDiamond, masterLayout, tabLayout, topAppbar, tvPurchasesDiamond, tvRemainingCoin,
          tvRemainingCoinTitle, tvTopAppBarTitle, viewPager);
    }
    // Turns the numeric id into its resource name in package:id/entry form, so a missing
    // tvRemainingCoin is reported by that name and not as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
