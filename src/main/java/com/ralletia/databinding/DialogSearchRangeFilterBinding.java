/*
 * Holds direct references to the views of the dialog_search_range_filter layout, so callers can
 * reach each one without doing their own id lookups. Either inflate overload inflates that layout
 * and hands the tree to bind, and bind can also be called on a tree inflated elsewhere. bind
 * resolves all thirteen child views by id in a fixed order and builds the binding only when every
 * lookup succeeds, so each public field of a returned instance is non-null. The first id that is
 * not found stops bind with a NullPointerException that names it.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.CircleLocationView;
import com.ralletia.R;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.IndicatorStayLayout;

public final class DialogSearchRangeFilterBinding implements ViewBinding {
  /**
   * The inflated layout's top view, reachable only through getRoot; bind casts it to
   * ConstraintLayout only after all thirteen lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSearch;

  /**
   * The three Guideline fields are ConstraintLayout positioning helpers with no visible content,
   * but bind still requires them, so a layout lacking any of them fails.
   */
  @NonNull
  public final Guideline endTextGLH;

  @NonNull
  public final IndicatorStayLayout indicatorStayLayout;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final IndicatorSeekBar rbSearchRange;

  @NonNull
  public final LinearLayout rbSearchRangeBox;

  @NonNull
  public final Guideline startTextGLH;

  @NonNull
  public final Guideline tenKMTextGLH;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvEndRangeBarText;

  @NonNull
  public final TextView tvStartRangeBarText;

  @NonNull
  public final TextView tvtenKMText;

  @NonNull
  public final CircleLocationView vCircle;

  /**
   * Stores the resolved views without checking them, relying on bind, its only caller, to pass
   * none that is null.
   */
  private DialogSearchRangeFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSearch, @NonNull Guideline endTextGLH,
      @NonNull IndicatorStayLayout indicatorStayLayout, @NonNull ImageView ivMap,
      @NonNull IndicatorSeekBar rbSearchRange, @NonNull LinearLayout rbSearchRangeBox,
      @NonNull Guideline startTextGLH, @NonNull Guideline tenKMTextGLH,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvEndRangeBarText,
      @NonNull TextView tvStartRangeBarText, @NonNull TextView tvtenKMText,
      @NonNull CircleLocationView vCircle) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.endTextGLH = endTextGLH;
    this.indicatorStayLayout = indicatorStayLayout;
    this.ivMap = ivMap;
    this.rbSearchRange = rbSearchRange;
    this.rbSearchRangeBox = rbSearchRangeBox;
    this.startTextGLH = startTextGLH;
    this.tenKMTextGLH = tenKMTextGLH;
    this.tvDialogTitle = tvDialogTitle;
    this.tvEndRangeBarText = tvEndRangeBarText;
    this.tvStartRangeBarText = tvStartRangeBarText;
    this.tvtenKMText = tvtenKMText;
    this.vCircle = vCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not applied and the view is not
   * attached anywhere.
   */
  @NonNull
  public static DialogSearchRangeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchRangeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the explicit addView below, so the view is added at most once.
    View root = inflater.inflate(R.layout.dialog_search_range_filter, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, whether inflated here or by a caller, and
   * searches the descendants of rootView by id.
   */
  @NonNull
  public static DialogSearchRangeFilterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break id still holds the view that was not
      // found; for example, a layout missing only tvDialogTitle leaves the block after eight
      // successful lookups with id set to R.id.tvDialogTitle.
      id = R.id.btnSearch;
      AppCompatButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.endTextGLH;
      Guideline endTextGLH = ViewBindings.findChildViewById(rootView, id);
      if (endTextGLH == null) {
        break missingId;
      }

      id = R.id.indicatorStayLayout;
      IndicatorStayLayout indicatorStayLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorStayLayout == null) {
        break missingId;
      }

      id = R.id.ivMap;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.rbSearchRange;
      IndicatorSeekBar rbSearchRange = ViewBindings.findChildViewById(rootView, id);
      if (rbSearchRange == null) {
        break missingId;
      }

      id = R.id.rbSearchRangeBox;
      LinearLayout rbSearchRangeBox = ViewBindings.findChildViewById(rootView, id);
      if (rbSearchRangeBox == null) {
        break missingId;
      }

      id = R.id.startTextGLH;
      Guideline startTextGLH = ViewBindings.findChildViewById(rootView, id);
      if (startTextGLH == null) {
        break missingId;
      }

      id = R.id.tenKMTextGLH;
      Guideline tenKMTextGLH = ViewBindings.findChildViewById(rootView, id);
      if (tenKMTextGLH == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvEndRangeBarText;
      TextView tvEndRangeBarText = ViewBindings.findChildViewById(rootView, id);
      if (tvEndRangeBarText == null) {
        break missingId;
      }

      id = R.id.tvStartRangeBarText;
      TextView tvStartRangeBarText = ViewBindings.findChildViewById(rootView, id);
      if (tvStartRangeBarText == null) {
        break missingId;
      }

      id = R.id.tvtenKMText;
      TextView tvtenKMText = ViewBindings.findChildViewById(rootView, id);
      if (tvtenKMText == null) {
        break missingId;
      }

      id = R.id.vCircle;
      CircleLocationView vCircle = ViewBindings.findChildViewById(rootView, id);
      if (vCircle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views; if the layout's root is not a
      // ConstraintLayout, this cast throws ClassCastException here, after the id checks.
      return new DialogSearchRangeFilterBinding((ConstraintLayout) rootView, btnSearch, endTextGLH,
          indicatorStayLayout, ivMap, rbSearchRange, rbSearchRangeBox, startTextGLH, tenKMTextGLH,
          tvDialogTitle, tvEndRangeBarText, tvStartRangeBarText, tvtenKMText, vCircle);
    }
    // getResourceName gives the full package:type/entry name of the missing id, so the message
    // carries a readable name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
