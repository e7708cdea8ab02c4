/*
 * Binds the four required views of the enter-password layout and fails fast if any is absent. The
 * inflate overloads inflate the layout and hand its root to bind, which finds each child by id in
 * order and calls the private constructor only once all four are found, otherwise throwing
 * NullPointerException naming the first missing id.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

public final class FragmentEnterPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView rather than a button type, so any TextView subclass may sit at this id; a
   * view that is not a TextView makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView btnForgotPassword;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final TextView tvPasswordTitle;

  private FragmentEnterPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnForgotPassword, @NonNull AppCompatButton btnNext,
      @NonNull EditText edtPassword, @NonNull TextView tvPasswordTitle) {
    this.rootView = rootView;
    this.btnForgotPassword = btnForgotPassword;
    this.btnNext = btnNext;
    this.edtPassword = edtPassword;
    this.tvPasswordTitle = tvPasswordTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_enter_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterPasswordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnForgotPassword;
      TextView btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.tvPasswordTitle;
      TextView tvPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; this is the only path that
      // returns, reached once all four views are found.
      return new FragmentEnterPasswordBinding((ConstraintLayout) rootView, btnForgotPassword,
          btnNext, edtPassword, tvPasswordTitle);
    }
    // Converts the id left from the failed lookup into its resource name, e.g. a missing
    // edtPassword yields a message ending in id/edtPassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
