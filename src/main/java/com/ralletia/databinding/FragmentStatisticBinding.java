/*
 * Holds typed references to the 21 children of the fragment_statistic layout under a
 * ConstraintLayout root. The children are three ConstraintLayouts, four ImageViews, two plain
 * Views, a RecyclerView and eleven TextViews. The inflate overloads build the tree and delegate to
 * bind. bind finds every child by id in a fixed order and constructs the holder, or throws a
 * NullPointerException naming the first absent id. The fields never change after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

/**
 * Each view appears in four places that share one order: field, constructor parameter, lookup in
 * bind and constructor argument. A change must touch all four.
 */
public final class FragmentStatisticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boxLoading;

  @NonNull
  public final ImageView ivHistoryEmptyView;

  @NonNull
  public final ImageView ivIconLose;

  @NonNull
  public final ImageView ivIconWin;

  @NonNull
  public final ImageView ivLoading;

  /**
   * left and right are plain View, so bind accepts any view class under these ids.
   */
  @NonNull
  public final View left;

  @NonNull
  public final View right;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvEveryDay;

  @NonNull
  public final TextView tvGetChoose;

  /**
   * Despite its name this field is a ConstraintLayout, and bind looks it up as one. Code that
   * treats it as a TextView will not compile.
   */
  @NonNull
  public final ConstraintLayout tvHistoryTitle;

  @NonNull
  public final TextView tvMin3Day;

  @NonNull
  public final TextView tvMin7Day;

  @NonNull
  public final TextView tvNoHistory;

  @NonNull
  public final TextView tvNotChoose;

  @NonNull
  public final TextView tvNotChooseDes;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvWhoChooseYouDes;

  @NonNull
  public final TextView tvWinRate;

  @NonNull
  public final TextView tvWinRateDes;

  @NonNull
  public final ConstraintLayout winRateBar;

  /**
   * Private, so only bind creates instances, after every argument has been found. Eleven TextView
   * parameters sit close together, and swapping two would compile silently.
   */
  private FragmentStatisticBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxLoading, @NonNull ImageView ivHistoryEmptyView,
      @NonNull ImageView ivIconLose, @NonNull ImageView ivIconWin, @NonNull ImageView ivLoading,
      @NonNull View left, @NonNull View right, @NonNull RecyclerView rvHistory,
      @NonNull TextView tvEveryDay, @NonNull TextView tvGetChoose,
      @NonNull ConstraintLayout tvHistoryTitle, @NonNull TextView tvMin3Day,
      @NonNull TextView tvMin7Day, @NonNull TextView tvNoHistory, @NonNull TextView tvNotChoose,
      @NonNull TextView tvNotChooseDes, @NonNull TextView tvPercentage,
      @NonNull TextView tvWhoChooseYouDes, @NonNull TextView tvWinRate,
      @NonNull TextView tvWinRateDes, @NonNull ConstraintLayout winRateBar) {
    this.rootView = rootView;
    this.boxLoading = boxLoading;
    this.ivHistoryEmptyView = ivHistoryEmptyView;
    this.ivIconLose = ivIconLose;
    this.ivIconWin = ivIconWin;
    this.ivLoading = ivLoading;
    this.left = left;
    this.right = right;
    this.rvHistory = rvHistory;
    this.tvEveryDay = tvEveryDay;
    this.tvGetChoose = tvGetChoose;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvMin3Day = tvMin3Day;
    this.tvMin7Day = tvMin7Day;
    this.tvNoHistory = tvNoHistory;
    this.tvNotChoose = tvNotChoose;
    this.tvNotChooseDes = tvNotChooseDes;
    this.tvPercentage = tvPercentage;
    this.tvWhoChooseYouDes = tvWhoChooseYouDes;
    this.tvWinRate = tvWinRate;
    this.tvWinRateDes = tvWinRateDes;
    this.winRateBar = winRateBar;
  }

  /**
   * Returns the view bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters are not resolved
   * against a container.
   */
  @NonNull
  public static FragmentStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root and not the parent. The parent,
    // when given, still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_statistic, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view carrying this layout. rootView must be a ConstraintLayout, because the cast
   * before construction runs only after all 21 lookups succeed.
   */
  @NonNull
  public static FragmentStatisticBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow field order. For example, if ivIconWin is absent, the three earlier lookups
    // succeed, the break leaves id at R.id.ivIconWin and the remaining seventeen are skipped.
    missingId: {
      id = R.id.boxLoading;
      ConstraintLayout boxLoading = ViewBindings.findChildViewById(rootView, id);
      if (boxLoading == null) {
        break missingId;
      }

      id = R.id.ivHistoryEmptyView;
      ImageView ivHistoryEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryEmptyView == null) {
        break missingId;
      }

      id = R.id.ivIconLose;
      ImageView ivIconLose = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLose == null) {
        break missingId;
      }

      id = R.id.ivIconWin;
      ImageView ivIconWin = ViewBindings.findChildViewById(rootView, id);
      if (ivIconWin == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.left;
      // The result is cast to the local variable's type. A view of another class under an id typed
      // more narrowly than View, such as rvHistory, throws ClassCastException instead of breaking
      // out.
      View left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      View right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tvEveryDay;
      TextView tvEveryDay = ViewBindings.findChildViewById(rootView, id);
      if (tvEveryDay == null) {
        break missingId;
      }

      id = R.id.tvGetChoose;
      TextView tvGetChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvGetChoose == null) {
        break missingId;
      }

      id = R.id.tvHistoryTitle;
      ConstraintLayout tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tvMin3Day;
      TextView tvMin3Day = ViewBindings.findChildViewById(rootView, id);
      if (tvMin3Day == null) {
        break missingId;
      }

      id = R.id.tvMin7Day;
      TextView tvMin7Day = ViewBindings.findChildViewById(rootView, id);
      if (tvMin7Day == null) {
        break missingId;
      }

      id = R.id.tvNoHistory;
      TextView tvNoHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvNoHistory == null) {
        break missingId;
      }

      id = R.id.tvNotChoose;
      TextView tvNotChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvNotChoose == null) {
        break missingId;
      }

      id = R.id.tvNotChooseDes;
      TextView tvNotChooseDes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotChooseDes == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvWhoChooseYouDes;
      TextView tvWhoChooseYouDes = ViewBindings.findChildViewById(rootView, id);
      if (tvWhoChooseYouDes == null) {
        break missingId;
      }

      id = R.id.tvWinRate;
      TextView tvWinRate = ViewBindings.findChildViewById(rootView, id);
      if (tvWinRate == null) {
        break missingId;
      }

      id = R.id.tvWinRateDes;
      TextView tvWinRateDes = ViewBindings.findChildViewById(rootView, id);
      if (tvWinRateDes == null) {
        break missingId;
      }

      id = R.id.winRateBar;
      ConstraintLayout winRateBar = ViewBindings.findChildViewById(rootView, id);
      if (winRateBar == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens here, after every child is found. A root of another type
      // throws ClassCastException only at this point.
      return new FragmentStatisticBinding((ConstraintLayout) rootView, boxLoading,
          ivHistoryEmptyView, ivIconLose, ivIconWin, ivLoading, left, right, rvHistory, tvEveryDay,
          tvGetChoose, tvHistoryTitle, tvMin3Day, tvMin7Day, tvNoHistory, tvNotChoose, tvNotChooseDes,
          tvPercentage, tvWhoChooseYouDes, tvWinRate, tvWinRateDes, winRateBar);
    }
    // getResourceName gives the package:type/entry form of the id left by the failed lookup, so a
    // missing winRateBar produces a message ending in :id/winRateBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
