/*
 * Binds a scrollable subscription dialog. It holds three numbered groups of a card, a LinearLayout
 * and duration, price and description texts, plus a pager with a page indicator, a confirm text, a
 * title and a close icon. inflate builds the tree and passes the root to bind, which resolves
 * twenty-three required children in a fixed order. bind either passes them all to the private
 * constructor or throws a NullPointerException naming the first absent id. Every public field is
 * assigned once, so none is null after construction, and the root is exposed through getRoot as a
 * NestedScrollView.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chahinem.pageindicator.PageIndicator;
import com.ralletia.R;
import com.ralletia.util.ViewPager;

public final class FragmentDialogSubscriptionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView buyConfirmButton;

  @NonNull
  public final TextView buyDescriptionTextView;

  @NonNull
  public final LinearLayout buySubsButton1;

  @NonNull
  public final LinearLayout buySubsButton2;

  @NonNull
  public final LinearLayout buySubsButton3;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView descriptionTextView1;

  @NonNull
  public final TextView descriptionTextView2;

  @NonNull
  public final TextView descriptionTextView3;

  @NonNull
  public final TextView durationTextView1;

  @NonNull
  public final TextView durationTextView2;

  @NonNull
  public final TextView durationTextView3;

  @NonNull
  public final PageIndicator pageIndicator;

  @NonNull
  public final TextView priceTextView1;

  @NonNull
  public final TextView priceTextView2;

  @NonNull
  public final TextView priceTextView3;

  @NonNull
  public final LinearLayout subscriptionButtonGroup;

  @NonNull
  public final ConstraintLayout subscriptionLayoutHolder;

  @NonNull
  public final TextView titleTextView;

  /**
   * This is com.ralletia.util.ViewPager, not an androidx class. The layout must declare that class,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which ensures all twenty-three arguments are
   * non-null before calling it.
   */
  private FragmentDialogSubscriptionBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView buyConfirmButton, @NonNull TextView buyDescriptionTextView,
      @NonNull LinearLayout buySubsButton1, @NonNull LinearLayout buySubsButton2,
      @NonNull LinearLayout buySubsButton3, @NonNull CardView cardView1, @NonNull CardView cardView2,
      @NonNull CardView cardView3, @NonNull ImageView closeButton,
      @NonNull TextView descriptionTextView1, @NonNull TextView descriptionTextView2,
      @NonNull TextView descriptionTextView3, @NonNull TextView durationTextView1,
      @NonNull TextView durationTextView2, @NonNull TextView durationTextView3,
      @NonNull PageIndicator pageIndicator, @NonNull TextView priceTextView1,
      @NonNull TextView priceTextView2, @NonNull TextView priceTextView3,
      @NonNull LinearLayout subscriptionButtonGroup,
      @NonNull ConstraintLayout subscriptionLayoutHolder, @NonNull TextView titleTextView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.buyConfirmButton = buyConfirmButton;
    this.buyDescriptionTextView = buyDescriptionTextView;
    this.buySubsButton1 = buySubsButton1;
    this.buySubsButton2 = buySubsButton2;
    this.buySubsButton3 = buySubsButton3;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.closeButton = closeButton;
    this.descriptionTextView1 = descriptionTextView1;
    this.descriptionTextView2 = descriptionTextView2;
    this.descriptionTextView3 = descriptionTextView3;
    this.durationTextView1 = durationTextView1;
    this.durationTextView2 = durationTextView2;
    this.durationTextView3 = durationTextView3;
    this.pageIndicator = pageIndicator;
    this.priceTextView1 = priceTextView1;
    this.priceTextView2 = priceTextView2;
    this.priceTextView3 = priceTextView3;
    this.subscriptionButtonGroup = subscriptionButtonGroup;
    this.subscriptionLayoutHolder = subscriptionLayoutHolder;
    this.titleTextView = titleTextView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the root given to bind. The narrowed NestedScrollView return type lets callers use
    // scroll methods without casting.
    return rootView;
  }

  @NonNull
  public static FragmentDialogSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with no parent: no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, not the parent, and
    // bind needs that root. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dialog_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogSubscriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Children are checked in alphabetical order of their names as written, and that order decides
    // which one is reported. With cardView2 and priceTextView1 both absent, the search stops at
    // cardView2, and priceTextView1 is never looked up.
    missingId: {
      id = R.id.buyConfirmButton;
      TextView buyConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (buyConfirmButton == null) {
        break missingId;
      }

      id = R.id.buyDescriptionTextView;
      TextView buyDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (buyDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.buySubsButton1;
      LinearLayout buySubsButton1 = ViewBindings.findChildViewById(rootView, id);
      if (buySubsButton1 == null) {
        break missingId;
      }

      id = R.id.buySubsButton2;
      LinearLayout buySubsButton2 = ViewBindings.findChildViewById(rootView, id);
      if (buySubsButton2 == null) {
        break missingId;
      }

      id = R.id.buySubsButton3;
      LinearLayout buySubsButton3 = ViewBindings.findChildViewById(rootView, id);
      if (buySubsButton3 == null) {
        break missingId;
      }

      id = R.id.cardView1;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.descriptionTextView1;
      TextView descriptionTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView1 == null) {
        break missingId;
      }

      id = R.id.descriptionTextView2;
      TextView descriptionTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView2 == null) {
        break missingId;
      }

      id = R.id.descriptionTextView3;
      TextView descriptionTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView3 == null) {
        break missingId;
      }

      id = R.id.durationTextView1;
      TextView durationTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView1 == null) {
        break missingId;
      }

      id = R.id.durationTextView2;
      TextView durationTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView2 == null) {
        break missingId;
      }

      id = R.id.durationTextView3;
      TextView durationTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView3 == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      // The result is assigned to a PageIndicator, so a view of another class under this id throws
      // ClassCastException here rather than yielding null.
      PageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.priceTextView1;
      TextView priceTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView1 == null) {
        break missingId;
      }

      id = R.id.priceTextView2;
      TextView priceTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView2 == null) {
        break missingId;
      }

      id = R.id.priceTextView3;
      TextView priceTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView3 == null) {
        break missingId;
      }

      id = R.id.subscriptionButtonGroup;
      LinearLayout subscriptionButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionButtonGroup == null) {
        break missingId;
      }

      id = R.id.subscriptionLayoutHolder;
      ConstraintLayout subscriptionLayoutHolder = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionLayoutHolder == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after every child is found. If the root has the
      // wrong type and a child is also missing, the NullPointerException for the child comes
      // first.
      return new FragmentDialogSubscriptionBinding((NestedScrollView) rootView, buyConfirmButton,
          buyDescriptionTextView, buySubsButton1, buySubsButton2, buySubsButton3, cardView1,
          cardView2, cardView3, closeButton, descriptionTextView1, descriptionTextView2,
          descriptionTextView3, durationTextView1, durationTextView2, durationTextView3,
          pageIndicator, priceTextView1, priceTextView2, priceTextView3, subscriptionButtonGroup,
          subscriptionLayoutHolder, titleTextView, viewPager);
    }
    // getResourceName gives the full package:type/entry form, ending in id/closeButton when the
    // close icon is absent, and concat appends it to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
