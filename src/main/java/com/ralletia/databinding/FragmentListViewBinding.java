/*
 * Binds the views of the fragment_list_view layout to typed, non-null fields, so callers can reach
 * each child without calling findViewById themselves. Both inflate methods inflate the layout and
 * hand the root to bind, which callers may also use directly on a root they already hold. bind
 * looks up each required child by id, and constraint guidelines are looked up the same way. The
 * first id it cannot find stops it with a NullPointerException that names the id. The root must be
 * a ConstraintLayout and is exposed both through getRoot and as masterLayout.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

/**
 * Immutable holder: every field is final and assigned once in the private constructor, so any
 * instance a caller holds has all of its views present.
 */
public final class FragmentListViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the same object as masterLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewBannerContainer;

  @NonNull
  public final View boxGooseBase;

  @NonNull
  public final ImageView btnFilter;

  @NonNull
  public final ConstraintLayout btnSearch;

  @NonNull
  public final ConstraintLayout btnSearchRangeFilter;

  @NonNull
  public final ConstraintLayout emptyView;

  /**
   * The three Guideline fields are required like any visible child: removing one from the layout
   * makes bind fail, even though a guideline draws nothing.
   */
  @NonNull
  public final Guideline glBoxGooseBase;

  @NonNull
  public final Guideline glBtnSearch;

  @NonNull
  public final Guideline glSearchDes;

  @NonNull
  public final RecyclerView gridRecyclerView;

  @NonNull
  public final ImageView icInactive;

  @NonNull
  public final ImageView icLocationPin;

  @NonNull
  public final ImageView icRange;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivIcRalletia;

  @NonNull
  public final ImageView ivMapWithGoose;

  /**
   * Filled by casting the root rather than by an id lookup, so it always matches rootView.
   */
  @NonNull
  public final ConstraintLayout masterLayout;

  /**
   * The five memberBub fields are looked up one by one; all five are required, and none is
   * optional.
   */
  @NonNull
  public final ImageView memberBub1;

  @NonNull
  public final ImageView memberBub2;

  @NonNull
  public final ImageView memberBub3;

  @NonNull
  public final ImageView memberBub4;

  @NonNull
  public final ImageView memberBub5;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final ImageView searchPulse;

  @NonNull
  public final ConstraintLayout topAppbar;

  @NonNull
  public final TextView tvCurrentSearchDistance;

  @NonNull
  public final TextView tvEmptyDes;

  @NonNull
  public final TextView tvEmptyDes2;

  @NonNull
  public final TextView tvSearchDes;

  /**
   * Typed as a ConstraintLayout despite its prefix; bind casts the found view to that type, so
   * replacing it with a TextView in the layout would throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout tvTopAppBarTitle;

  /**
   * Private so that only bind, after its null checks, can build an instance. Several neighbouring
   * parameters share a type (ImageView, TextView, ConstraintLayout), so the argument order must
   * match bind's call exactly or views land in the wrong fields without a compile error.
   */
  private FragmentListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewBannerContainer, @NonNull View boxGooseBase,
      @NonNull ImageView btnFilter, @NonNull ConstraintLayout btnSearch,
      @NonNull ConstraintLayout btnSearchRangeFilter, @NonNull ConstraintLayout emptyView,
      @NonNull Guideline glBoxGooseBase, @NonNull Guideline glBtnSearch, @NonNull Guideline glSearchDes,
      @NonNull RecyclerView gridRecyclerView, @NonNull ImageView icInactive,
      @NonNull ImageView icLocationPin, @NonNull ImageView icRange, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivIcRalletia, @NonNull ImageView ivMapWithGoose,
      @NonNull ConstraintLayout masterLayout, @NonNull ImageView memberBub1,
      @NonNull ImageView memberBub2, @NonNull ImageView memberBub3, @NonNull ImageView memberBub4,
      @NonNull ImageView memberBub5, @NonNull ConstraintLayout searchLayout,
      @NonNull ImageView searchPulse, @NonNull ConstraintLayout topAppbar,
      @NonNull TextView tvCurrentSearchDistance, @NonNull TextView tvEmptyDes,
      @NonNull TextView tvEmptyDes2, @NonNull TextView tvSearchDes,
      @NonNull ConstraintLayout tvTopAppBarTitle) {
    this.rootView = rootView;
    this.adViewBannerContainer = adViewBannerContainer;
    this.boxGooseBase = boxGooseBase;
    this.btnFilter = btnFilter;
    this.btnSearch = btnSearch;
    this.btnSearchRangeFilter = btnSearchRangeFilter;
    this.emptyView = emptyView;
    this.glBoxGooseBase = glBoxGooseBase;
    this.glBtnSearch = glBtnSearch;
    this.glSearchDes = glSearchDes;
    this.gridRecyclerView = gridRecyclerView;
    this.icInactive = icInactive;
    this.icLocationPin = icLocationPin;
    this.icRange = icRange;
    this.ivEmpty = ivEmpty;
    this.ivIcRalletia = ivIcRalletia;
    this.ivMapWithGoose = ivMapWithGoose;
    this.masterLayout = masterLayout;
    this.memberBub1 = memberBub1;
    this.memberBub2 = memberBub2;
    this.memberBub3 = memberBub3;
    this.memberBub4 = memberBub4;
    this.memberBub5 = memberBub5;
    this.searchLayout = searchLayout;
    this.searchPulse = searchPulse;
    this.topAppbar = topAppbar;
    this.tvCurrentSearchDistance = tvCurrentSearchDistance;
    this.tvEmptyDes = tvEmptyDes;
    this.tvEmptyDes2 = tvEmptyDes2;
    this.tvSearchDes = tvSearchDes;
    this.tvTopAppBarTitle = tvTopAppBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root without any lookup.
    return rootView;
  }

  @NonNull
  public static FragmentListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout parameters are built from the layout's root element,
    // and the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that inflate returns the layout's own root, which bind
    // needs, rather than the parent. Attaching is done afterwards if it was requested.
    View root = inflater.inflate(R.layout.fragment_list_view, parent, false);
    if (attachToParent) {
      // A null parent is fine only when attachToParent is false; with true it fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so that after a break it identifies the missing view for the
    // message.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return. Example: if
    // btnFilter is missing, adViewBannerContainer and boxGooseBase have already been found, id
    // holds R.id.btnFilter, and the lookups after it are never made.
    missingId: {
      id = R.id.adViewBannerContainer;
      // Searches below rootView for the id and yields null if it is absent; the assignment casts
      // to FrameLayout, so a view of another class under this id fails with ClassCastException
      // rather than with a null.
      FrameLayout adViewBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewBannerContainer == null) {
        break missingId;
      }

      id = R.id.boxGooseBase;
      View boxGooseBase = ViewBindings.findChildViewById(rootView, id);
      if (boxGooseBase == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      ImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ConstraintLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnSearchRangeFilter;
      ConstraintLayout btnSearchRangeFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchRangeFilter == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.glBoxGooseBase;
      Guideline glBoxGooseBase = ViewBindings.findChildViewById(rootView, id);
      if (glBoxGooseBase == null) {
        break missingId;
      }

      id = R.id.glBtnSearch;
      Guideline glBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (glBtnSearch == null) {
        break missingId;
      }

      id = R.id.glSearchDes;
      Guideline glSearchDes = ViewBindings.findChildViewById(rootView, id);
      if (glSearchDes == null) {
        break missingId;
      }

      id = R.id.gridRecyclerView;
      RecyclerView gridRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gridRecyclerView == null) {
        break missingId;
      }

      id = R.id.icInactive;
      ImageView icInactive = ViewBindings.findChildViewById(rootView, id);
      if (icInactive == null) {
        break missingId;
      }

      id = R.id.icLocationPin;
      ImageView icLocationPin = ViewBindings.findChildViewById(rootView, id);
      if (icLocationPin == null) {
        break missingId;
      }

      id = R.id.icRange;
      ImageView icRange = ViewBindings.findChildViewById(rootView, id);
      if (icRange == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ivIcRalletia;
      ImageView ivIcRalletia = ViewBindings.findChildViewById(rootView, id);
      if (ivIcRalletia == null) {
        break missingId;
      }

      id = R.id.ivMapWithGoose;
      ImageView ivMapWithGoose = ViewBindings.findChildViewById(rootView, id);
      if (ivMapWithGoose == null) {
        break missingId;
      }

      // No lookup or null check, since the root itself is used. If the layout's root is not a
      // ConstraintLayout, this cast throws ClassCastException once every earlier lookup has
      // succeeded.
      ConstraintLayout masterLayout = (ConstraintLayout) rootView;

      id = R.id.memberBub1;
      ImageView memberBub1 = ViewBindings.findChildViewById(rootView, id);
      if (memberBub1 == null) {
        break missingId;
      }

      id = R.id.memberBub2;
      ImageView memberBub2 = ViewBindings.findChildViewById(rootView, id);
      if (memberBub2 == null) {
        break missingId;
      }

      id = R.id.memberBub3;
      ImageView memberBub3 = ViewBindings.findChildViewById(rootView, id);
      if (memberBub3 == null) {
        break missingId;
      }

      id = R.id.memberBub4;
      ImageView memberBub4 = ViewBindings.findChildViewById(rootView, id);
      if (memberBub4 == null) {
        break missingId;
      }

      id = R.id.memberBub5;
      ImageView memberBub5 = ViewBindings.findChildViewById(rootView, id);
      if (memberBub5 == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchPulse;
      ImageView searchPulse = ViewBindings.findChildViewById(rootView, id);
      if (searchPulse == null) {
        break missingId;
      }

      id = R.id.topAppbar;
      ConstraintLayout topAppbar = ViewBindings.findChildViewById(rootView, id);
      if (topAppbar == null) {
        break missingId;
      }

      id = R.id.tvCurrentSearchDistance;
      TextView tvCurrentSearchDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSearchDistance == null) {
        break missingId;
      }

      id = R.id.tvEmptyDes;
      TextView tvEmptyDes = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDes == null) {
        break missingId;
      }

      id = R.id.tvEmptyDes2;
      TextView tvEmptyDes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDes2 == null) {
        break missingId;
      }

      id = R.id.tvSearchDes;
      TextView tvSearchDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchDes == null) {
        break missingId;
      }

      id = R.id.tvTopAppBarTitle;
      ConstraintLayout tvTopAppBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopAppBarTitle == null) {
        break missingId;
      }

      // rootView is cast once more here, so the root field and masterLayout refer to one object.
      return new FragmentListViewBinding((ConstraintLayout) rootView, adViewBannerContainer,
          boxGooseBase, btnFilter, btnSearch, btnSearchRangeFilter, emptyView, glBoxGooseBase,
          glBtnSearch, glSearchDes, gridRecyclerView, icInactive, icLocationPin, icRange, ivEmpty,
          ivIcRalletia, ivMapWithGoose, masterLayout, memberBub1, memberBub2, memberBub3, memberBub4,
          memberBub5, searchLayout, searchPulse, topAppbar, tvCurrentSearchDistance, tvEmptyDes,
          tvEmptyDes2, tvSearchDes, tvTopAppBarTitle);
    }
    // Only reached after a break; resolves the failed integer id to its resource name so the error
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned: the caller gets this exception and no object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
