/*
 * Holds direct references to the views of the fragment_otp layout. Either inflate overload builds
 * the view tree and passes its root to bind, which is the only caller of the private constructor.
 * bind resolves nine descendant views by ID and throws if any is absent, so a binding that exists
 * has every field set. The fields are final and assigned once, so one binding describes one view
 * tree for its whole life.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;
import com.mukesh.OtpView;

public final class FragmentOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ImageView btnEditProfile;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final LinearLayout phoneOtpContainer;

  @NonNull
  public final TextView resendOtpTextView;

  @NonNull
  public final ConstraintLayout topAppbar;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvTopAppBarTitle;

  private FragmentOtpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull AppCompatButton btnContinue, @NonNull ImageView btnEditProfile,
      @NonNull OtpView otpView, @NonNull LinearLayout phoneOtpContainer,
      @NonNull TextView resendOtpTextView, @NonNull ConstraintLayout topAppbar,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvTopAppBarTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.btnEditProfile = btnEditProfile;
    this.otpView = otpView;
    this.phoneOtpContainer = phoneOtpContainer;
    this.resendOtpTextView = resendOtpTextView;
    this.topAppbar = topAppbar;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvTopAppBarTitle = tvTopAppBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters have no container to resolve against, and
    // the view is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true LayoutInflater returns the parent
    // instead of the inflated layout, and bind would then search the wrong view. A given parent
    // still supplies the layout parameters.
    View root = inflater.inflate(R.layout.fragment_otp, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since the parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the constructor call and lands on the error path,
    // with id still holding the lookup that failed. For example, if btnBack resolves but
    // btnContinue does not, the message names btnContinue. Only the first missing view in this
    // order is reported.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnEditProfile;
      ImageView btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.otpView;
      OtpView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.phoneOtpContainer;
      LinearLayout phoneOtpContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneOtpContainer == null) {
        break missingId;
      }

      id = R.id.resendOtpTextView;
      TextView resendOtpTextView = ViewBindings.findChildViewById(rootView, id);
      if (resendOtpTextView == null) {
        break missingId;
      }

      id = R.id.topAppbar;
      ConstraintLayout topAppbar = ViewBindings.findChildViewById(rootView, id);
      if (topAppbar == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvTopAppBarTitle;
      TextView tvTopAppBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopAppBarTitle == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a missing child is reported by
      // name before a root of the wrong type could fail this cast.
      return new FragmentOtpBinding((ConstraintLayout) rootView, btnBack, btnContinue,
          btnEditProfile, otpView, phoneOtpContainer, resendOtpTextView, topAppbar, tvPhoneNumber,
          tvTopAppBarTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
