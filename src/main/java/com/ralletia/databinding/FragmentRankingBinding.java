/*
 * Wraps the ranking screen layout so its views can be reached as typed fields instead of repeated
 * id lookups. Either inflate method builds the view tree and passes its root to bind, which finds
 * all 25 views by id. bind returns an instance only if every one of them is present; otherwise it
 * throws before any instance exists. After that the binding holds fixed references and does
 * nothing more, so filling in text, images and the list is left to the caller.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

/**
 * Instances are created only through bind, reached directly or through either inflate, so every
 * view field below is non-null once an instance exists.
 */
public final class FragmentRankingBinding implements ViewBinding {
  /**
   * Root of the view tree, exposed only through getRoot; bind casts the given view to
   * ConstraintLayout, so a layout whose root is another type fails with ClassCastException rather
   * than the missing-view exception.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The capital first letter matches R.id.BoxTop100 exactly, and callers must use the name as
   * written.
   */
  @NonNull
  public final ConstraintLayout BoxTop100;

  @NonNull
  public final ConstraintLayout boxMyRank;

  @NonNull
  public final LinearLayout boxTop3;

  @NonNull
  public final ImageView icCrown;

  @NonNull
  public final ImageView iv1stRank;

  @NonNull
  public final ImageView iv2ndRank;

  @NonNull
  public final ImageView iv3rdRank;

  @NonNull
  public final ImageView ivEmptyRank;

  @NonNull
  public final ImageView ivFirstRankBackground;

  @NonNull
  public final ImageView ivMemberProfile;

  @NonNull
  public final ImageView ivSecondRankBackground;

  @NonNull
  public final ImageView ivThirdRankBackground;

  /**
   * The binding only holds this list; its adapter and layout manager are never set here, so the
   * caller has to supply them.
   */
  @NonNull
  public final RecyclerView rvTop100;

  @NonNull
  public final TextView tv1stAge;

  @NonNull
  public final TextView tv1stDisplayName;

  @NonNull
  public final TextView tv2ndAge;

  @NonNull
  public final TextView tv2ndDisplayName;

  @NonNull
  public final TextView tv3rdAge;

  @NonNull
  public final TextView tv3rdDisplayName;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvRankNo;

  @NonNull
  public final TextView tvTop100;

  @NonNull
  public final TextView tvYourRank;

  /**
   * Typed as plain View, so only View methods are available without a cast, and bind accepts any
   * view type with this id.
   */
  @NonNull
  public final View vCrownBase;

  /**
   * Stores each reference as given and does no lookups or checks of its own; it relies on bind
   * having already rejected missing views.
   */
  private FragmentRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout BoxTop100, @NonNull ConstraintLayout boxMyRank,
      @NonNull LinearLayout boxTop3, @NonNull ImageView icCrown, @NonNull ImageView iv1stRank,
      @NonNull ImageView iv2ndRank, @NonNull ImageView iv3rdRank, @NonNull ImageView ivEmptyRank,
      @NonNull ImageView ivFirstRankBackground, @NonNull ImageView ivMemberProfile,
      @NonNull ImageView ivSecondRankBackground, @NonNull ImageView ivThirdRankBackground,
      @NonNull RecyclerView rvTop100, @NonNull TextView tv1stAge,
      @NonNull TextView tv1stDisplayName, @NonNull TextView tv2ndAge,
      @NonNull TextView tv2ndDisplayName, @NonNull TextView tv3rdAge,
      @NonNull TextView tv3rdDisplayName, @NonNull TextView tvAge, @NonNull TextView tvDisplayName,
      @NonNull TextView tvRankNo, @NonNull TextView tvTop100, @NonNull TextView tvYourRank,
      @NonNull View vCrownBase) {
    this.rootView = rootView;
    this.BoxTop100 = BoxTop100;
    this.boxMyRank = boxMyRank;
    this.boxTop3 = boxTop3;
    this.icCrown = icCrown;
    this.iv1stRank = iv1stRank;
    this.iv2ndRank = iv2ndRank;
    this.iv3rdRank = iv3rdRank;
    this.ivEmptyRank = ivEmptyRank;
    this.ivFirstRankBackground = ivFirstRankBackground;
    this.ivMemberProfile = ivMemberProfile;
    this.ivSecondRankBackground = ivSecondRankBackground;
    this.ivThirdRankBackground = ivThirdRankBackground;
    this.rvTop100 = rvTop100;
    this.tv1stAge = tv1stAge;
    this.tv1stDisplayName = tv1stDisplayName;
    this.tv2ndAge = tv2ndAge;
    this.tv2ndDisplayName = tv2ndDisplayName;
    this.tv3rdAge = tv3rdAge;
    this.tv3rdDisplayName = tv3rdDisplayName;
    this.tvAge = tvAge;
    this.tvDisplayName = tvDisplayName;
    this.tvRankNo = tvRankNo;
    this.tvTop100 = tvTop100;
    this.tvYourRank = tvYourRank;
    this.vCrownBase = vCrownBase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that bind received, so adding this to a container attaches the whole
    // bound tree.
    return rootView;
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a given parent only supplies layout params; attaching is
    // done separately below, which keeps root as the layout's own root view rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_ranking, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Any failed lookup breaks to the error path after this block, and success can only leave it
    // through the return at its end.
    missingId: {
      id = R.id.BoxTop100;
      // Lookups run in this fixed order and stop at the first miss, so when several views are
      // absent only the first of them in this order is reported.
      ConstraintLayout BoxTop100 = ViewBindings.findChildViewById(rootView, id);
      if (BoxTop100 == null) {
        break missingId;
      }

      id = R.id.boxMyRank;
      ConstraintLayout boxMyRank = ViewBindings.findChildViewById(rootView, id);
      if (boxMyRank == null) {
        break missingId;
      }

      id = R.id.boxTop3;
      LinearLayout boxTop3 = ViewBindings.findChildViewById(rootView, id);
      if (boxTop3 == null) {
        break missingId;
      }

      id = R.id.icCrown;
      ImageView icCrown = ViewBindings.findChildViewById(rootView, id);
      if (icCrown == null) {
        break missingId;
      }

      id = R.id.iv1stRank;
      ImageView iv1stRank = ViewBindings.findChildViewById(rootView, id);
      if (iv1stRank == null) {
        break missingId;
      }

      id = R.id.iv2ndRank;
      ImageView iv2ndRank = ViewBindings.findChildViewById(rootView, id);
      if (iv2ndRank == null) {
        break missingId;
      }

      id = R.id.iv3rdRank;
      ImageView iv3rdRank = ViewBindings.findChildViewById(rootView, id);
      if (iv3rdRank == null) {
        break missingId;
      }

      id = R.id.ivEmptyRank;
      ImageView ivEmptyRank = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyRank == null) {
        break missingId;
      }

      id = R.id.ivFirstRankBackground;
      ImageView ivFirstRankBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstRankBackground == null) {
        break missingId;
      }

      id = R.id.ivMemberProfile;
      ImageView ivMemberProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberProfile == null) {
        break missingId;
      }

      id = R.id.ivSecondRankBackground;
      ImageView ivSecondRankBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondRankBackground == null) {
        break missingId;
      }

      id = R.id.ivThirdRankBackground;
      ImageView ivThirdRankBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdRankBackground == null) {
        break missingId;
      }

      id = R.id.rvTop100;
      RecyclerView rvTop100 = ViewBindings.findChildViewById(rootView, id);
      if (rvTop100 == null) {
        break missingId;
      }

      id = R.id.tv1stAge;
      TextView tv1stAge = ViewBindings.findChildViewById(rootView, id);
      if (tv1stAge == null) {
        break missingId;
      }

      id = R.id.tv1stDisplayName;
      TextView tv1stDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tv1stDisplayName == null) {
        break missingId;
      }

      id = R.id.tv2ndAge;
      TextView tv2ndAge = ViewBindings.findChildViewById(rootView, id);
      if (tv2ndAge == null) {
        break missingId;
      }

      id = R.id.tv2ndDisplayName;
      TextView tv2ndDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tv2ndDisplayName == null) {
        break missingId;
      }

      id = R.id.tv3rdAge;
      TextView tv3rdAge = ViewBindings.findChildViewById(rootView, id);
      if (tv3rdAge == null) {
        break missingId;
      }

      id = R.id.tv3rdDisplayName;
      TextView tv3rdDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tv3rdDisplayName == null) {
        break missingId;
      }

      id = R.id.tvAge;
      // Example: if the layout lacks tvAge, the 19 earlier lookups succeed, this one returns null,
      // id stays R.id.tvAge, and the exception names that id.
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvDisplayName;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tvRankNo;
      TextView tvRankNo = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNo == null) {
        break missingId;
      }

      id = R.id.tvTop100;
      TextView tvTop100 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop100 == null) {
        break missingId;
      }

      id = R.id.tvYourRank;
      TextView tvYourRank = ViewBindings.findChildViewById(rootView, id);
      if (tvYourRank == null) {
        break missingId;
      }

      id = R.id.vCrownBase;
      View vCrownBase = ViewBindings.findChildViewById(rootView, id);
      if (vCrownBase == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; a typed local receiving a view of the wrong
      // class would already have thrown ClassCastException at its assignment.
      return new FragmentRankingBinding((ConstraintLayout) rootView, BoxTop100, boxMyRank, boxTop3,
          icCrown, iv1stRank, iv2ndRank, iv3rdRank, ivEmptyRank, ivFirstRankBackground,
          ivMemberProfile, ivSecondRankBackground, ivThirdRankBackground, rvTop100, tv1stAge,
          tv1stDisplayName, tv2ndAge, tv2ndDisplayName, tv3rdAge, tv3rdDisplayName, tvAge,
          tvDisplayName, tvRankNo, tvTop100, tvYourRank, vCrownBase);
    }
    // Turns the numeric id into its readable resource name, in the form package:id/entry, for the
    // message; getResourceName throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so callers that want to handle a missing view must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
