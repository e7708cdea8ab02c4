/*
 * Binds the three required views of the enter-phone-number layout, two of which are not platform
 * widgets: CountryCodePicker from com.hbb20 and the app's own CEditText. inflate loads the layout
 * and passes its root to bind, which looks up each id in order and builds the instance only when
 * all are present, otherwise throwing NullPointerException naming the first missing one.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;
import com.ralletia.view.CEditText;
import com.hbb20.CountryCodePicker;

public final class FragmentEnterPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  /**
   * Typed as CEditText, so the view at this id must be that class or a subclass; a plain EditText
   * there makes bind throw ClassCastException.
   */
  @NonNull
  public final CEditText phoneEditText;

  private FragmentEnterPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull CountryCodePicker countryCodePicker,
      @NonNull CEditText phoneEditText) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.countryCodePicker = countryCodePicker;
    this.phoneEditText = phoneEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only and addView performs the attaching, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_enter_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterPhoneNumberBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // btnNext is checked first, so if it and phoneEditText are both missing the exception names
      // btnNext.
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.countryCodePicker;
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      CEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      return new FragmentEnterPhoneNumberBinding((ConstraintLayout) rootView, btnNext,
          countryCodePicker, phoneEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
