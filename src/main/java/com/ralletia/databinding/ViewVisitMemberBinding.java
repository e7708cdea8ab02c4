/*
 * Holds typed references to the twelve child views of the view_visit_member layout and its
 * ConstraintLayout root, so callers reach them without repeated id lookups. Both inflate overloads
 * end in bind, which looks up each child by id in a fixed order and builds an instance only when
 * every one is found. Otherwise it throws a NullPointerException naming the first id that was not
 * found. The constructor is private, so bind is the only way to get an instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

public final class ViewVisitMemberBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the passed view, so the layout's root element must be
   * a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chatImageView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final CardView memberImageCardView;

  @NonNull
  public final ImageView memberImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final CardView visitorBadge;

  @NonNull
  public final ImageView visitorBadgeImageView;

  @NonNull
  public final ImageView visitorCountImageView;

  @NonNull
  public final TextView visitorCountTextTitle;

  @NonNull
  public final TextView visitorCountTextView;

  @NonNull
  public final ConstraintLayout visitorCountViewHolder;

  /**
   * Only bind calls this, and only after every lookup returned a view, so no field of an instance
   * is ever null.
   */
  private ViewVisitMemberBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chatImageView,
      @NonNull TextView descriptionTextView, @NonNull TextView locationTextView,
      @NonNull CardView memberImageCardView, @NonNull ImageView memberImageView,
      @NonNull TextView nameTextView, @NonNull CardView visitorBadge,
      @NonNull ImageView visitorBadgeImageView, @NonNull ImageView visitorCountImageView,
      @NonNull TextView visitorCountTextTitle, @NonNull TextView visitorCountTextView,
      @NonNull ConstraintLayout visitorCountViewHolder) {
    this.rootView = rootView;
    this.chatImageView = chatImageView;
    this.descriptionTextView = descriptionTextView;
    this.locationTextView = locationTextView;
    this.memberImageCardView = memberImageCardView;
    this.memberImageView = memberImageView;
    this.nameTextView = nameTextView;
    this.visitorBadge = visitorBadge;
    this.visitorBadgeImageView = visitorBadgeImageView;
    this.visitorCountImageView = visitorCountImageView;
    this.visitorCountTextTitle = visitorCountTextTitle;
    this.visitorCountTextView = visitorCountTextView;
    this.visitorCountViewHolder = visitorCountViewHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root is not attached anywhere and the caller
   * must add it to a hierarchy.
   */
  @NonNull
  public static ViewVisitMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVisitMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here because inflate with attachToRoot true returns the parent, not the
    // layout root; attaching is done by hand below so bind still gets the root. The parent is
    // still passed so it can supply layout params.
    View root = inflater.inflate(R.layout.view_visit_member, parent, false);
    // If attachToParent is true while parent is null, this call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be the root of this layout. A root that is not a ConstraintLayout fails the cast
   * below with a ClassCastException.
   */
  @NonNull
  public static ViewVisitMemberBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it holds the id that was just searched and
    // not found; a successful pass returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.chatImageView;
      ImageView chatImageView = ViewBindings.findChildViewById(rootView, id);
      if (chatImageView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.locationTextView;
      TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.memberImageCardView;
      CardView memberImageCardView = ViewBindings.findChildViewById(rootView, id);
      if (memberImageCardView == null) {
        break missingId;
      }

      id = R.id.memberImageView;
      ImageView memberImageView = ViewBindings.findChildViewById(rootView, id);
      if (memberImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.visitorBadge;
      CardView visitorBadge = ViewBindings.findChildViewById(rootView, id);
      if (visitorBadge == null) {
        break missingId;
      }

      id = R.id.visitorBadgeImageView;
      ImageView visitorBadgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (visitorBadgeImageView == null) {
        break missingId;
      }

      id = R.id.visitorCountImageView;
      ImageView visitorCountImageView = ViewBindings.findChildViewById(rootView, id);
      if (visitorCountImageView == null) {
        break missingId;
      }

      id = R.id.visitorCountTextTitle;
      TextView visitorCountTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (visitorCountTextTitle == null) {
        break missingId;
      }

      id = R.id.visitorCountTextView;
      TextView visitorCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (visitorCountTextView == null) {
        break missingId;
      }

      id = R.id.visitorCountViewHolder;
      ConstraintLayout visitorCountViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (visitorCountViewHolder == null) {
        break missingId;
      }

      // This point is reached only when all twelve lookups succeeded.
      return new ViewVisitMemberBinding((ConstraintLayout) rootView, chatImageView,
          descriptionTextView, locationTextView, memberImageCardView, memberImageView, nameTextView,
          visitorBadge, visitorBadgeImageView, visitorCountImageView, visitorCountTextTitle,
          visitorCountTextView, visitorCountViewHolder);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/name, for
    // example ending in id/nameTextView when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the missing view's name instead of returning a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
