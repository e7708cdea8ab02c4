/*
 * Holds typed references to the views of the view_icon_grid layout: a root ConstraintLayout, three
 * row containers, and twelve numbered sets of views, each set being a ConstraintLayout, an
 * ImageView, a TextView and a shadow TextView. The two inflate overloads inflate that layout and
 * pass its root to bind. bind looks up every child by id and either builds the binding or throws,
 * naming the first id it could not find. All fields are final and set once by the private
 * constructor, so an instance can only come from inflate or bind, and callers then read the public
 * fields directly.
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

import com.ralletia.R;

/**
 * Implements ViewBinding so generic code can reach the inflated tree through getRoot; every other
 * view is exposed as a public final field that bind has already checked is non-null.
 */
public final class ViewIconGridBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields, constructor parameters and lookups in bind all follow string order of the ids, so
   * 10, 11 and 12 come straight after 1 and before 2; keep that order when adding or renaming a
   * view so the three lists still line up.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  /**
   * Twelve TextViews, one for each numbered set, in the same string order as the image views
   * above.
   */
  @NonNull
  public final TextView letterTextView1;

  @NonNull
  public final TextView letterTextView10;

  @NonNull
  public final TextView letterTextView11;

  @NonNull
  public final TextView letterTextView12;

  @NonNull
  public final TextView letterTextView2;

  @NonNull
  public final TextView letterTextView3;

  @NonNull
  public final TextView letterTextView4;

  @NonNull
  public final TextView letterTextView5;

  @NonNull
  public final TextView letterTextView6;

  @NonNull
  public final TextView letterTextView7;

  @NonNull
  public final TextView letterTextView8;

  @NonNull
  public final TextView letterTextView9;

  /**
   * Twelve ConstraintLayouts typed as layouts rather than plain views, so callers can use
   * ConstraintLayout members without casting.
   */
  @NonNull
  public final ConstraintLayout letterView1;

  @NonNull
  public final ConstraintLayout letterView10;

  @NonNull
  public final ConstraintLayout letterView11;

  @NonNull
  public final ConstraintLayout letterView12;

  @NonNull
  public final ConstraintLayout letterView2;

  @NonNull
  public final ConstraintLayout letterView3;

  @NonNull
  public final ConstraintLayout letterView4;

  @NonNull
  public final ConstraintLayout letterView5;

  @NonNull
  public final ConstraintLayout letterView6;

  @NonNull
  public final ConstraintLayout letterView7;

  @NonNull
  public final ConstraintLayout letterView8;

  @NonNull
  public final ConstraintLayout letterView9;

  /**
   * The three row containers: they are checked after all letter views and before any shadow text
   * view, which decides which id is reported when several are missing.
   */
  @NonNull
  public final ConstraintLayout row1;

  @NonNull
  public final ConstraintLayout row2;

  @NonNull
  public final ConstraintLayout row3;

  /**
   * A second group of twelve TextViews, separate from letterTextView1 to letterTextView12 and
   * found by their own ids, so each numbered set holds two distinct text views.
   */
  @NonNull
  public final TextView shadowLetterTextView1;

  @NonNull
  public final TextView shadowLetterTextView10;

  @NonNull
  public final TextView shadowLetterTextView11;

  @NonNull
  public final TextView shadowLetterTextView12;

  @NonNull
  public final TextView shadowLetterTextView2;

  @NonNull
  public final TextView shadowLetterTextView3;

  @NonNull
  public final TextView shadowLetterTextView4;

  @NonNull
  public final TextView shadowLetterTextView5;

  @NonNull
  public final TextView shadowLetterTextView6;

  @NonNull
  public final TextView shadowLetterTextView7;

  @NonNull
  public final TextView shadowLetterTextView8;

  @NonNull
  public final TextView shadowLetterTextView9;

  /**
   * Arguments are positional and many share a type, so swapping two ImageView or TextView
   * arguments still compiles but wires the wrong view to a field; bind is the only caller and
   * passes them in this exact order.
   */
  private ViewIconGridBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView10, @NonNull ImageView imageView11, @NonNull ImageView imageView12,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7,
      @NonNull ImageView imageView8, @NonNull ImageView imageView9,
      @NonNull TextView letterTextView1, @NonNull TextView letterTextView10,
      @NonNull TextView letterTextView11, @NonNull TextView letterTextView12,
      @NonNull TextView letterTextView2, @NonNull TextView letterTextView3,
      @NonNull TextView letterTextView4, @NonNull TextView letterTextView5,
      @NonNull TextView letterTextView6, @NonNull TextView letterTextView7,
      @NonNull TextView letterTextView8, @NonNull TextView letterTextView9,
      @NonNull ConstraintLayout letterView1, @NonNull ConstraintLayout letterView10,
      @NonNull ConstraintLayout letterView11, @NonNull ConstraintLayout letterView12,
      @NonNull ConstraintLayout letterView2, @NonNull ConstraintLayout letterView3,
      @NonNull ConstraintLayout letterView4, @NonNull ConstraintLayout letterView5,
      @NonNull ConstraintLayout letterView6, @NonNull ConstraintLayout letterView7,
      @NonNull ConstraintLayout letterView8, @NonNull ConstraintLayout letterView9,
      @NonNull ConstraintLayout row1, @NonNull ConstraintLayout row2,
      @NonNull ConstraintLayout row3, @NonNull TextView shadowLetterTextView1,
      @NonNull TextView shadowLetterTextView10, @NonNull TextView shadowLetterTextView11,
      @NonNull TextView shadowLetterTextView12, @NonNull TextView shadowLetterTextView2,
      @NonNull TextView shadowLetterTextView3, @NonNull TextView shadowLetterTextView4,
      @NonNull TextView shadowLetterTextView5, @NonNull TextView shadowLetterTextView6,
      @NonNull TextView shadowLetterTextView7, @NonNull TextView shadowLetterTextView8,
      @NonNull TextView shadowLetterTextView9) {
    // No null checks happen here; the non-null guarantee on every field comes from bind, which
    // never reaches the constructor while any lookup has returned null.
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.letterTextView1 = letterTextView1;
    this.letterTextView10 = letterTextView10;
    this.letterTextView11 = letterTextView11;
    this.letterTextView12 = letterTextView12;
    this.letterTextView2 = letterTextView2;
    this.letterTextView3 = letterTextView3;
    this.letterTextView4 = letterTextView4;
    this.letterTextView5 = letterTextView5;
    this.letterTextView6 = letterTextView6;
    this.letterTextView7 = letterTextView7;
    this.letterTextView8 = letterTextView8;
    this.letterTextView9 = letterTextView9;
    this.letterView1 = letterView1;
    this.letterView10 = letterView10;
    this.letterView11 = letterView11;
    this.letterView12 = letterView12;
    this.letterView2 = letterView2;
    this.letterView3 = letterView3;
    this.letterView4 = letterView4;
    this.letterView5 = letterView5;
    this.letterView6 = letterView6;
    this.letterView7 = letterView7;
    this.letterView8 = letterView8;
    this.letterView9 = letterView9;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.shadowLetterTextView1 = shadowLetterTextView1;
    this.shadowLetterTextView10 = shadowLetterTextView10;
    this.shadowLetterTextView11 = shadowLetterTextView11;
    this.shadowLetterTextView12 = shadowLetterTextView12;
    this.shadowLetterTextView2 = shadowLetterTextView2;
    this.shadowLetterTextView3 = shadowLetterTextView3;
    this.shadowLetterTextView4 = shadowLetterTextView4;
    this.shadowLetterTextView5 = shadowLetterTextView5;
    this.shadowLetterTextView6 = shadowLetterTextView6;
    this.shadowLetterTextView7 = shadowLetterTextView7;
    this.shadowLetterTextView8 = shadowLetterTextView8;
    this.shadowLetterTextView9 = shadowLetterTextView9;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers get the
   * layout type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the instance stored at construction, so repeated calls give the same view, whichever
    // inflate or bind call produced the binding.
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no LayoutParams generated from a parent and
   * is not attached anywhere; the caller must add it to a container itself.
   */
  @NonNull
  public static ViewIconGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIconGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, because with true LayoutInflater would return the
    // parent rather than the layout root, and bind needs the root. Passing parent still lets the
    // root's layout attributes become LayoutParams suited to that parent.
    View root = inflater.inflate(R.layout.view_icon_grid, parent, false);
    // With attachToParent true the parent must be non-null: a null parent makes this addView call
    // throw a NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach and works only on root, so the result is the same
    // whether or not the view was added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose children carry all fifty-one required ids; rootView must itself be a
   * ConstraintLayout, or the cast in the final constructor call throws ClassCastException even
   * after every lookup has succeeded.
   */
  @NonNull
  public static ViewIconGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // The labeled block gives a single exit for failure: any break skips the return at the end and
    // falls through to the throw below, with id still holding the id of the lookup that failed.
    missingId: {
      // Lookups run in the same order as the constructor parameters, and the first null stops the
      // scan, so only one missing id is ever reported even when several views are absent.
      id = R.id.imageView1;
      // findChildViewById is generic and the cast to ImageView happens at this assignment, so a
      // view of the wrong type under this id throws ClassCastException here instead of taking the
      // missing-view path.
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      // From here the twelve text lookups run; reaching this line means all twelve image views
      // were found.
      id = R.id.letterTextView1;
      TextView letterTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (letterTextView1 == null) {
        break missingId;
      }

      id = R.id.letterTextView10;
      TextView letterTextView10 = ViewBindings.findChildViewById(rootView, id);
      if (letterTextView10 == null) {
        break missingId;
      }

      id = R.id.letterTextView11;
      TextView letterTextView11 = ViewBindings.findChildViewById(rootView, id);
      if (letterTextView11 == null) {
        break missingId;
      }

      id = R.id.letterTextView12;
      TextView letterTextView12 = ViewBindings.findChildViewById(rootView, id);
      if (letterTextView12 == null) {
        break missingId;
      }

      id = R.id.letterTextView2;
      TextView letterTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (letterTextView2 == null) {
        break missingId;
      }

      id = R.id.letterTextView3;
      TextView letterTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (letterTextView3 == null) {
        break missingId;
      }

      id = R.id.letterTextView4;
      TextView letterTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (letterTextView4 == null) {
        break missingId;
      }

      id = R.id.letterTextView5;
      TextView letterTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (letterTextView5 == null) {
        break missingId;
      }

      id = R.id.letterTextView6;
      TextView letterTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (letterTextView6 == null) {
        break missingId;
      }

      id = R.id.letterTextView7;
      TextView letterTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (letterTextView7 == null) {
        break missingId;
      }

      id = R.id.letterTextView8;
      TextView letterTextView8 = ViewBindings.findChildViewById(rootView, id);
      if (letterTextView8 == null) {
        break missingId;
      }

      id = R.id.letterTextView9;
      TextView letterTextView9 = ViewBindings.findChildViewById(rootView, id);
      if (letterTextView9 == null) {
        break missingId;
      }

      // Example: if the layout lacks letterView3, all image and text lookups succeed, id becomes
      // R.id.letterView3, the null check breaks out, and the exception message ends with a name of
      // the form package:id/letterView3.
      id = R.id.letterView1;
      ConstraintLayout letterView1 = ViewBindings.findChildViewById(rootView, id);
      if (letterView1 == null) {
        break missingId;
      }

      id = R.id.letterView10;
      ConstraintLayout letterView10 = ViewBindings.findChildViewById(rootView, id);
      if (letterView10 == null) {
        break missingId;
      }

      id = R.id.letterView11;
      ConstraintLayout letterView11 = ViewBindings.findChildViewById(rootView, id);
      if (letterView11 == null) {
        break missingId;
      }

      id = R.id.letterView12;
      ConstraintLayout letterView12 = ViewBindings.findChildViewById(rootView, id);
      if (letterView12 == null) {
        break missingId;
      }

      id = R.id.letterView2;
      ConstraintLayout letterView2 = ViewBindings.findChildViewById(rootView, id);
      if (letterView2 == null) {
        break missingId;
      }

      id = R.id.letterView3;
      ConstraintLayout letterView3 = ViewBindings.findChildViewById(rootView, id);
      if (letterView3 == null) {
        break missingId;
      }

      id = R.id.letterView4;
      ConstraintLayout letterView4 = ViewBindings.findChildViewById(rootView, id);
      if (letterView4 == null) {
        break missingId;
      }

      id = R.id.letterView5;
      ConstraintLayout letterView5 = ViewBindings.findChildViewById(rootView, id);
      if (letterView5 == null) {
        break missingId;
      }

      id = R.id.letterView6;
      ConstraintLayout letterView6 = ViewBindings.findChildViewById(rootView, id);
      if (letterView6 == null) {
        break missingId;
      }

      id = R.id.letterView7;
      ConstraintLayout letterView7 = ViewBindings.findChildViewById(rootView, id);
      if (letterView7 == null) {
        break missingId;
      }

      id = R.id.letterView8;
      ConstraintLayout letterView8 = ViewBindings.findChildViewById(rootView, id);
      if (letterView8 == null) {
        break missingId;
      }

      id = R.id.letterView9;
      ConstraintLayout letterView9 = ViewBindings.findChildViewById(rootView, id);
      if (letterView9 == null) {
        break missingId;
      }

      // The three rows are looked up only after all thirty-six image, text and letter views were
      // found; each goes through the same single-step failure path.
      id = R.id.row1;
      ConstraintLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      ConstraintLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      ConstraintLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      // The last twelve lookups; a failure here reports a shadow id, which also shows that every
      // row and letter view above was present.
      id = R.id.shadowLetterTextView1;
      TextView shadowLetterTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLetterTextView1 == null) {
        break missingId;
      }

      id = R.id.shadowLetterTextView10;
      TextView shadowLetterTextView10 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLetterTextView10 == null) {
        break missingId;
      }

      id = R.id.shadowLetterTextView11;
      TextView shadowLetterTextView11 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLetterTextView11 == null) {
        break missingId;
      }

      id = R.id.shadowLetterTextView12;
      TextView shadowLetterTextView12 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLetterTextView12 == null) {
        break missingId;
      }

      id = R.id.shadowLetterTextView2;
      TextView shadowLetterTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLetterTextView2 == null) {
        break missingId;
      }

      id = R.id.shadowLetterTextView3;
      TextView shadowLetterTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLetterTextView3 == null) {
        break missingId;
      }

      id = R.id.shadowLetterTextView4;
      TextView shadowLetterTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLetterTextView4 == null) {
        break missingId;
      }

      id = R.id.shadowLetterTextView5;
      TextView shadowLetterTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLetterTextView5 == null) {
        break missingId;
      }

      id = R.id.shadowLetterTextView6;
      TextView shadowLetterTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLetterTextView6 == null) {
        break missingId;
      }

      id = R.id.shadowLetterTextView7;
      TextView shadowLetterTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLetterTextView7 == null) {
        break missingId;
      }

      id = R.id.shadowLetterTextView8;
      TextView shadowLetterTextView8 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLetterTextView8 == null) {
        break missingId;
      }

      id = R.id.shadowLetterTextView9;
      TextView shadowLetterTextView9 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLetterTextView9 == null) {
        break missingId;
      }

      // Reached only when none of the fifty-one lookups returned null. The cast of rootView is the
      // one place its type is checked, and the arguments must stay in the constructor's parameter
      // order.
      return new ViewIconGridBinding((ConstraintLayout) rootView, imageView1, imageView10,
          imageView11, imageView12, imageView2, imageView3, imageView4, imageView5, imageView6,
          imageView7, imageView8, imageView9, letterTextView1, letterTextView10, letterTextView11,
          letterTextView12, letterTextView2, letterTextView3, letterTextView4, letterTextView5,
          letterTextView6, letterTextView7, letterTextView8, letterTextView9, letterView1,
          letterView10, letterView11, letterView12, letterView2, letterView3, letterView4,
          letterView5, letterView6, letterView7, letterView8, letterView9, row1, row2, row3,
          shadowLetterTextView1, shadowLetterTextView10, shadowLetterTextView11,
          shadowLetterTextView12, shadowLetterTextView2, shadowLetterTextView3,
          shadowLetterTextView4, shadowLetterTextView5, shadowLetterTextView6,
          shadowLetterTextView7, shadowLetterTextView8, shadowLetterTextView9);
    }
    // Turns the numeric id into its full resource name, of the form package:type/entry, for the
    // message; getResourceName throws Resources.NotFoundException for an id it does not know, but
    // each id here comes from R.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with a NullPointerException whose message carries the resource
    // name, so the view that failed can be found from the stack trace alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
