/*
 * Wraps a dialog layout whose root is a NestedScrollView and holds direct references to its
 * buttons, text views, preview images and container layouts. Callers either inflate the layout
 * through one of the two inflate methods or pass an already inflated view to bind. Both inflate
 * paths end in bind, which looks up every child view by resource id and only then builds the
 * object. If any required view is absent, bind throws instead of returning a partly filled
 * binding, so every public field is non-null once an instance exists.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

public final class FragmentDialogSubscriptionUnlockBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers reach the scroll view the same way
   * as for any other ViewBinding.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView detailTextView1;

  @NonNull
  public final TextView detailTextView2;

  @NonNull
  public final TextView detailTextView3;

  @NonNull
  public final TextView detailTextView4;

  @NonNull
  public final TextView detailTextView5;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final LinearLayout previewHolder;

  /**
   * The preview images are numbered from 0 to 5, while the title and detail text views are
   * numbered from 1 to 5, so index arithmetic across these groups needs an offset.
   */
  @NonNull
  public final ImageView previewImageView0;

  @NonNull
  public final ImageView previewImageView1;

  @NonNull
  public final ImageView previewImageView2;

  @NonNull
  public final ImageView previewImageView3;

  @NonNull
  public final ImageView previewImageView4;

  @NonNull
  public final ImageView previewImageView5;

  @NonNull
  public final TextView renewedTimeTextView;

  @NonNull
  public final TextView subscriptionDurationTextView;

  @NonNull
  public final ConstraintLayout subscriptionLayoutHolder;

  @NonNull
  public final TextView subscriptionStatusTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView titleTextView1;

  @NonNull
  public final TextView titleTextView2;

  @NonNull
  public final TextView titleTextView3;

  @NonNull
  public final TextView titleTextView4;

  @NonNull
  public final TextView titleTextView5;

  /**
   * Only bind calls this constructor, after it has found each view, so no argument is checked for
   * null here.
   */
  private FragmentDialogSubscriptionUnlockBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView cancelButton, @NonNull ImageView closeButton,
      @NonNull TextView detailTextView1, @NonNull TextView detailTextView2,
      @NonNull TextView detailTextView3, @NonNull TextView detailTextView4,
      @NonNull TextView detailTextView5, @NonNull TextView headerTextView,
      @NonNull LinearLayout previewHolder, @NonNull ImageView previewImageView0,
      @NonNull ImageView previewImageView1, @NonNull ImageView previewImageView2,
      @NonNull ImageView previewImageView3, @NonNull ImageView previewImageView4,
      @NonNull ImageView previewImageView5, @NonNull TextView renewedTimeTextView,
      @NonNull TextView subscriptionDurationTextView,
      @NonNull ConstraintLayout subscriptionLayoutHolder,
      @NonNull TextView subscriptionStatusTextView, @NonNull TextView titleTextView,
      @NonNull TextView titleTextView1, @NonNull TextView titleTextView2,
      @NonNull TextView titleTextView3, @NonNull TextView titleTextView4,
      @NonNull TextView titleTextView5) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.detailTextView1 = detailTextView1;
    this.detailTextView2 = detailTextView2;
    this.detailTextView3 = detailTextView3;
    this.detailTextView4 = detailTextView4;
    this.detailTextView5 = detailTextView5;
    this.headerTextView = headerTextView;
    this.previewHolder = previewHolder;
    this.previewImageView0 = previewImageView0;
    this.previewImageView1 = previewImageView1;
    this.previewImageView2 = previewImageView2;
    this.previewImageView3 = previewImageView3;
    this.previewImageView4 = previewImageView4;
    this.previewImageView5 = previewImageView5;
    this.renewedTimeTextView = renewedTimeTextView;
    this.subscriptionDurationTextView = subscriptionDurationTextView;
    this.subscriptionLayoutHolder = subscriptionLayoutHolder;
    this.subscriptionStatusTextView = subscriptionStatusTextView;
    this.titleTextView = titleTextView;
    this.titleTextView1 = titleTextView1;
    this.titleTextView2 = titleTextView2;
    this.titleTextView3 = titleTextView3;
    this.titleTextView4 = titleTextView4;
    this.titleTextView5 = titleTextView5;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater ignores the layout_ attributes on the layout's root
   * element; use the three-argument form when a parent's layout params must apply.
   */
  @NonNull
  public static FragmentDialogSubscriptionUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly to
   * add the new view.
   */
  @NonNull
  public static FragmentDialogSubscriptionUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that LayoutInflater returns the inflated root
    // rather than the parent, which bind needs in order to cast it. The parent is still passed so
    // the root's layout params are resolved against it.
    View root = inflater.inflate(R.layout.fragment_dialog_subscription_unlock, parent, false);
    // Attaching is done by hand, after inflation, so the returned binding still wraps the inflated
    // root in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child view surfaces here as an exception from bind, after the view may already
    // have been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDialogSubscriptionUnlockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this labeled block skips the return at its end and lands on the throw below it,
    // so the code after the block runs only on failure.
    missingId: {
      id = R.id.cancelButton;
      // ViewBindings.findChildViewById searches the views below rootView and yields null when none
      // has the id; the declared type is trusted and is not checked here.
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.detailTextView1;
      TextView detailTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (detailTextView1 == null) {
        break missingId;
      }

      id = R.id.detailTextView2;
      TextView detailTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (detailTextView2 == null) {
        break missingId;
      }

      id = R.id.detailTextView3;
      TextView detailTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (detailTextView3 == null) {
        break missingId;
      }

      id = R.id.detailTextView4;
      TextView detailTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (detailTextView4 == null) {
        break missingId;
      }

      id = R.id.detailTextView5;
      TextView detailTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (detailTextView5 == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      // previewHolder is only required to exist; the preview images below are searched from
      // rootView, so this code does not require them to be inside previewHolder.
      id = R.id.previewHolder;
      LinearLayout previewHolder = ViewBindings.findChildViewById(rootView, id);
      if (previewHolder == null) {
        break missingId;
      }

      id = R.id.previewImageView0;
      ImageView previewImageView0 = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView0 == null) {
        break missingId;
      }

      id = R.id.previewImageView1;
      ImageView previewImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView1 == null) {
        break missingId;
      }

      id = R.id.previewImageView2;
      ImageView previewImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView2 == null) {
        break missingId;
      }

      id = R.id.previewImageView3;
      ImageView previewImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView3 == null) {
        break missingId;
      }

      id = R.id.previewImageView4;
      ImageView previewImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView4 == null) {
        break missingId;
      }

      id = R.id.previewImageView5;
      ImageView previewImageView5 = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView5 == null) {
        break missingId;
      }

      id = R.id.renewedTimeTextView;
      TextView renewedTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (renewedTimeTextView == null) {
        break missingId;
      }

      id = R.id.subscriptionDurationTextView;
      TextView subscriptionDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDurationTextView == null) {
        break missingId;
      }

      id = R.id.subscriptionLayoutHolder;
      // Found through the same search from rootView; the subscription text views that follow are
      // not looked up inside this holder.
      ConstraintLayout subscriptionLayoutHolder = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionLayoutHolder == null) {
        break missingId;
      }

      id = R.id.subscriptionStatusTextView;
      TextView subscriptionStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionStatusTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView1;
      TextView titleTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView1 == null) {
        break missingId;
      }

      id = R.id.titleTextView2;
      TextView titleTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView2 == null) {
        break missingId;
      }

      id = R.id.titleTextView3;
      TextView titleTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView3 == null) {
        break missingId;
      }

      id = R.id.titleTextView4;
      TextView titleTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView4 == null) {
        break missingId;
      }

      id = R.id.titleTextView5;
      TextView titleTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView5 == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast needs the root to be a NestedScrollView,
      // otherwise a ClassCastException is thrown here rather than the missing-view error.
      return new FragmentDialogSubscriptionUnlockBinding((NestedScrollView) rootView, cancelButton,
          closeButton, detailTextView1, detailTextView2, detailTextView3, detailTextView4,
          detailTextView5, headerTextView, previewHolder, previewImageView0, previewImageView1,
          previewImageView2, previewImageView3, previewImageView4, previewImageView5,
          renewedTimeTextView, subscriptionDurationTextView, subscriptionLayoutHolder,
          subscriptionStatusTextView, titleTextView, titleTextView1, titleTextView2,
          titleTextView3, titleTextView4, titleTextView5);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here ensures no caller ever receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
