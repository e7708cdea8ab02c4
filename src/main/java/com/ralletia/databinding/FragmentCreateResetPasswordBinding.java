/*
 * Binds the views of the create/reset password layout into typed fields, so callers reach two
 * password inputs, their titles and a next button without repeated lookups. Callers get an
 * instance from inflate, which builds the view tree and passes its root to bind, or they call bind
 * directly on a tree that is already inflated. bind checks every required child before it runs the
 * private constructor, so each public field is non-null once an instance exists.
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

public final class FragmentCreateResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final EditText edtConfirmPassword;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final TextView tvConfirmPasswordTitle;

  @NonNull
  public final TextView tvPasswordTitle;

  private FragmentCreateResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull EditText edtConfirmPassword,
      @NonNull EditText edtPassword, @NonNull TextView tvConfirmPasswordTitle,
      @NonNull TextView tvPasswordTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtPassword = edtPassword;
    this.tvConfirmPasswordTitle = tvConfirmPasswordTitle;
    this.tvPasswordTitle = tvPasswordTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view, and the call returns the layout's own root that bind needs. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_create_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateResetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edtConfirmPassword;
      EditText edtConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.tvConfirmPasswordTitle;
      TextView tvConfirmPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPasswordTitle == null) {
        break missingId;
      }

      id = R.id.tvPasswordTitle;
      TextView tvPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new FragmentCreateResetPasswordBinding((ConstraintLayout) rootView, btnNext,
          edtConfirmPassword, edtPassword, tvConfirmPasswordTitle, tvPasswordTitle);
    }
    // The label and this local can both be named missingId because Java keeps labels in a separate
    // namespace. The message carries the full resource name of the failed id, which ends in
    // id/btnNext when the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
