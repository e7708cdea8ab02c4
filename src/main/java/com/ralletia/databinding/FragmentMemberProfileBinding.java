/*
 * Gives typed access to twenty children of the fragment_member_profile layout, whose root is a
 * NestedScrollView. The inflate overloads build that layout and pass it to bind. bind looks up
 * each child id in a fixed order and constructs the binding only after every lookup has succeeded.
 * The first missing child stops bind with an exception naming its id. Callers get final fields,
 * each holding a view that was found.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

import me.relex.circleindicator.CircleIndicator2;

/**
 * The private constructor means instances come only from bind, so none of the twenty fields can be
 * null.
 */
public final class FragmentMemberProfileBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView ageTextView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnMoreAction;

  /**
   * greyView is bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View greyView;

  /**
   * A ConstraintLayout Guideline is a view in its own right and is resolved by id like the rest.
   * It is kept non-null even though it only positions other views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView icChat;

  /**
   * icOnline is bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View icOnline;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final ConstraintLayout infoViewLayout;

  @NonNull
  public final CardView kooupButton;

  @NonNull
  public final TextView kooupButtonTextView;

  @NonNull
  public final ImageView kooupIconImageView;

  @NonNull
  public final TextView lastActiveTimeTextView;

  @NonNull
  public final RecyclerView memberPhotoRecyclerView;

  @NonNull
  public final ImageView nextIconImageView;

  /**
   * This indicator comes from the me.relex circleindicator library. It is typed as
   * CircleIndicator2, so the layout must declare exactly that class at this id.
   */
  @NonNull
  public final CircleIndicator2 recyclerViewIndicator;

  @NonNull
  public final TextView titleInfoTextView;

  @NonNull
  public final TextView tvChatDes;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvDistance;

  /**
   * Only bind calls this. It receives the twenty references in the same order they are looked up
   * and assigned.
   */
  private FragmentMemberProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView ageTextView, @NonNull ImageView btnBack, @NonNull ImageView btnMoreAction,
      @NonNull View greyView, @NonNull Guideline guideline, @NonNull ImageView icChat,
      @NonNull View icOnline, @NonNull TextView infoTextView,
      @NonNull ConstraintLayout infoViewLayout, @NonNull CardView kooupButton,
      @NonNull TextView kooupButtonTextView, @NonNull ImageView kooupIconImageView,
      @NonNull TextView lastActiveTimeTextView, @NonNull RecyclerView memberPhotoRecyclerView,
      @NonNull ImageView nextIconImageView, @NonNull CircleIndicator2 recyclerViewIndicator,
      @NonNull TextView titleInfoTextView, @NonNull TextView tvChatDes,
      @NonNull TextView tvDisplayName, @NonNull TextView tvDistance) {
    this.rootView = rootView;
    this.ageTextView = ageTextView;
    this.btnBack = btnBack;
    this.btnMoreAction = btnMoreAction;
    this.greyView = greyView;
    this.guideline = guideline;
    this.icChat = icChat;
    this.icOnline = icOnline;
    this.infoTextView = infoTextView;
    this.infoViewLayout = infoViewLayout;
    this.kooupButton = kooupButton;
    this.kooupButtonTextView = kooupButtonTextView;
    this.kooupIconImageView = kooupIconImageView;
    this.lastActiveTimeTextView = lastActiveTimeTextView;
    this.memberPhotoRecyclerView = memberPhotoRecyclerView;
    this.nextIconImageView = nextIconImageView;
    this.recyclerViewIndicator = recyclerViewIndicator;
    this.titleInfoTextView = titleInfoTextView;
    this.tvChatDes = tvChatDes;
    this.tvDisplayName = tvDisplayName;
    this.tvDistance = tvDistance;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attachment, the returned scroll view is detached and has no
   * container layout params yet.
   */
  @NonNull
  public static FragmentMemberProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on every path, so the returned root is the NestedScrollView itself,
    // never the parent.
    View root = inflater.inflate(R.layout.fragment_member_profile, parent, false);
    if (attachToParent) {
      // The view joins the parent before the children are bound. With attachToParent true, a null
      // parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberProfileBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Twenty lookups run in the order shown, and id is updated before each one. If both
      // kooupButton and tvDistance were absent, the message would name kooupButton, because it
      // comes earlier.
      id = R.id.ageTextView;
      // findChildViewById searches the views below the given root, so here it searches inside the
      // scroll view's single child and returns null when the id is not there.
      TextView ageTextView = ViewBindings.findChildViewById(rootView, id);
      if (ageTextView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnMoreAction;
      ImageView btnMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreAction == null) {
        break missingId;
      }

      id = R.id.greyView;
      View greyView = ViewBindings.findChildViewById(rootView, id);
      if (greyView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.icChat;
      ImageView icChat = ViewBindings.findChildViewById(rootView, id);
      if (icChat == null) {
        break missingId;
      }

      id = R.id.icOnline;
      View icOnline = ViewBindings.findChildViewById(rootView, id);
      if (icOnline == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.infoViewLayout;
      ConstraintLayout infoViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoViewLayout == null) {
        break missingId;
      }

      id = R.id.kooupButton;
      CardView kooupButton = ViewBindings.findChildViewById(rootView, id);
      if (kooupButton == null) {
        break missingId;
      }

      id = R.id.kooupButtonTextView;
      TextView kooupButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (kooupButtonTextView == null) {
        break missingId;
      }

      id = R.id.kooupIconImageView;
      ImageView kooupIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (kooupIconImageView == null) {
        break missingId;
      }

      id = R.id.lastActiveTimeTextView;
      TextView lastActiveTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastActiveTimeTextView == null) {
        break missingId;
      }

      id = R.id.memberPhotoRecyclerView;
      RecyclerView memberPhotoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (memberPhotoRecyclerView == null) {
        break missingId;
      }

      id = R.id.nextIconImageView;
      ImageView nextIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (nextIconImageView == null) {
        break missingId;
      }

      id = R.id.recyclerViewIndicator;
      CircleIndicator2 recyclerViewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewIndicator == null) {
        break missingId;
      }

      id = R.id.titleInfoTextView;
      TextView titleInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleInfoTextView == null) {
        break missingId;
      }

      id = R.id.tvChatDes;
      TextView tvChatDes = ViewBindings.findChildViewById(rootView, id);
      if (tvChatDes == null) {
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

      // This is reached only if all twenty lookups succeeded. The root cast is the last point
      // where binding can fail.
      return new FragmentMemberProfileBinding((NestedScrollView) rootView, ageTextView, btnBack,
          btnMoreAction, greyView, guideline, icChat, icOnline, infoTextView, infoViewLayout,
          kooupButton, kooupButtonTextView, kooupIconImageView, lastActiveTimeTextView,
          memberPhotoRecyclerView, nextIconImageView, recyclerViewIndicator, titleInfoTextView,
          tvChatDes, tvDisplayName, tvDistance);
    }
    // Only a break leads here, so id identifies the first view that was not found. getResourceName
    // gives its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
