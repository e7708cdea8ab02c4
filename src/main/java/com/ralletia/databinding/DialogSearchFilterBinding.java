/*
 * Binds the dialog_search_filter layout, a ConstraintLayout root, to typed fields. These are a
 * gender button row with three choices, a search button, an age RangeBar and four labels. inflate
 * builds the view tree and passes its root to bind. bind resolves each child by id in a fixed
 * order and returns a binding only when all ten are found; otherwise it throws naming the first
 * missing id.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appyvet.rangebar.RangeBar;
import com.ralletia.R;

public final class DialogSearchFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout found by id. Its relation to the gender buttons is defined only in the layout,
   * not here.
   */
  @NonNull
  public final LinearLayout boxGender;

  @NonNull
  public final AppCompatButton btnBoth;

  @NonNull
  public final AppCompatButton btnFemale;

  @NonNull
  public final AppCompatButton btnMale;

  @NonNull
  public final AppCompatButton btnSearch;

  /**
   * A RangeBar from the com.appyvet rangebar library, so range values and listeners come from that
   * library's API.
   */
  @NonNull
  public final RangeBar rbSearchRange;

  @NonNull
  public final TextView tvAgeRange;

  @NonNull
  public final TextView tvAgeTitle;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvGenderTitle;

  /**
   * Positional arguments with repeated types (four AppCompatButton, four TextView). The argument
   * order in bind's call must match this parameter list, or fields get the wrong views without any
   * compile error.
   */
  private DialogSearchFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout boxGender, @NonNull AppCompatButton btnBoth,
      @NonNull AppCompatButton btnFemale, @NonNull AppCompatButton btnMale,
      @NonNull AppCompatButton btnSearch, @NonNull RangeBar rbSearchRange,
      @NonNull TextView tvAgeRange, @NonNull TextView tvAgeTitle, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvGenderTitle) {
    this.rootView = rootView;
    this.boxGender = boxGender;
    this.btnBoth = btnBoth;
    this.btnFemale = btnFemale;
    this.btnMale = btnMale;
    this.btnSearch = btnSearch;
    this.rbSearchRange = rbSearchRange;
    this.tvAgeRange = tvAgeRange;
    this.tvAgeTitle = tvAgeTitle;
    this.tvDialogTitle = tvDialogTitle;
    this.tvGenderTitle = tvGenderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflation so that bind gets this layout's root. A non-null parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_search_filter, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup first records its id, so a break exits with id pointing at the missing view. For
    // example, if rbSearchRange is absent, the four text lookups after it are skipped and the
    // message names rbSearchRange.
    missingId: {
      id = R.id.boxGender;
      LinearLayout boxGender = ViewBindings.findChildViewById(rootView, id);
      if (boxGender == null) {
        break missingId;
      }

      id = R.id.btnBoth;
      AppCompatButton btnBoth = ViewBindings.findChildViewById(rootView, id);
      if (btnBoth == null) {
        break missingId;
      }

      id = R.id.btnFemale;
      AppCompatButton btnFemale = ViewBindings.findChildViewById(rootView, id);
      if (btnFemale == null) {
        break missingId;
      }

      id = R.id.btnMale;
      AppCompatButton btnMale = ViewBindings.findChildViewById(rootView, id);
      if (btnMale == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      AppCompatButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.rbSearchRange;
      // If the view with this id is not a RangeBar, a ClassCastException is raised here instead of
      // the missing-view exception.
      RangeBar rbSearchRange = ViewBindings.findChildViewById(rootView, id);
      if (rbSearchRange == null) {
        break missingId;
      }

      id = R.id.tvAgeRange;
      TextView tvAgeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeRange == null) {
        break missingId;
      }

      id = R.id.tvAgeTitle;
      TextView tvAgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeTitle == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvGenderTitle;
      TextView tvGenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderTitle == null) {
        break missingId;
      }

      // Only reached when all ten lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogSearchFilterBinding((ConstraintLayout) rootView, boxGender, btnBoth,
          btnFemale, btnMale, btnSearch, rbSearchRange, tvAgeRange, tvAgeTitle, tvDialogTitle,
          tvGenderTitle);
    }
    // The resource name makes the exception message identify the missing view by its name rather
    // than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
