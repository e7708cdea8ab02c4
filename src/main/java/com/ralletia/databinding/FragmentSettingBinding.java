/*
 * Holds typed references to every view the fragment_setting layout needs, with a RelativeLayout as
 * its root. Callers either use an inflate overload, which builds the view tree and passes it to
 * bind, or call bind directly on a view that already carries this layout. bind looks up each
 * required child by id in a fixed order. It then either builds the holder or throws a
 * NullPointerException naming the first id it could not find. Once built, the root and all fields
 * are final and never change.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Exposes 24 public final views. To add one, add a field, a constructor parameter, a lookup in
 * bind and an argument to the constructor call, and keep all four in the same order.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is the same object that bind received,
   * narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnDelAccount;

  @NonNull
  public final ImageView btnEditProfile;

  @NonNull
  public final ImageView btnFB;

  @NonNull
  public final AppCompatButton btnLogout;

  @NonNull
  public final LinearLayout messageNotificationLayout;

  /**
   * SwitchButton is imported from a library outside the Android framework, so its listener and
   * checked-state API come from that library, not from CompoundButton.
   */
  @NonNull
  public final SwitchButton messageNotificationSwitchButton;

  @NonNull
  public final ConstraintLayout topAppbar;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvGetHelp;

  @NonNull
  public final TextView tvNotificationTitle;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvTerm;

  @NonNull
  public final TextView tvTopAppBarTitle;

  @NonNull
  public final View vLine0;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine4;

  @NonNull
  public final View vLine5;

  @NonNull
  public final View vLine6;

  @NonNull
  public final LinearLayout visitorNotificationLayout;

  @NonNull
  public final SwitchButton visitorNotificationSwitchButton;

  /**
   * Private, so instances come only from bind, which has already found every argument. Many
   * neighbouring parameters share a type, for example the seven View arguments, so swapping two in
   * the call would still compile but wire the wrong view.
   */
  private FragmentSettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnDelAccount, @NonNull ImageView btnEditProfile, @NonNull ImageView btnFB,
      @NonNull AppCompatButton btnLogout, @NonNull LinearLayout messageNotificationLayout,
      @NonNull SwitchButton messageNotificationSwitchButton,
      @NonNull ConstraintLayout topAppbar, @NonNull TextView tvContract, @NonNull TextView tvFollow,
      @NonNull TextView tvGetHelp, @NonNull TextView tvNotificationTitle,
      @NonNull TextView tvPolicy, @NonNull TextView tvTerm, @NonNull TextView tvTopAppBarTitle,
      @NonNull View vLine0, @NonNull View vLine1, @NonNull View vLine2, @NonNull View vLine3,
      @NonNull View vLine4, @NonNull View vLine5, @NonNull View vLine6,
      @NonNull LinearLayout visitorNotificationLayout,
      @NonNull SwitchButton visitorNotificationSwitchButton) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDelAccount = btnDelAccount;
    this.btnEditProfile = btnEditProfile;
    this.btnFB = btnFB;
    this.btnLogout = btnLogout;
    this.messageNotificationLayout = messageNotificationLayout;
    this.messageNotificationSwitchButton = messageNotificationSwitchButton;
    this.topAppbar = topAppbar;
    this.tvContract = tvContract;
    this.tvFollow = tvFollow;
    this.tvGetHelp = tvGetHelp;
    this.tvNotificationTitle = tvNotificationTitle;
    this.tvPolicy = tvPolicy;
    this.tvTerm = tvTerm;
    this.tvTopAppBarTitle = tvTopAppBarTitle;
    this.vLine0 = vLine0;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
    this.vLine5 = vLine5;
    this.vLine6 = vLine6;
    this.visitorNotificationLayout = visitorNotificationLayout;
    this.visitorNotificationSwitchButton = visitorNotificationSwitchButton;
  }

  /**
   * Returns the view passed to bind, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container, and the result is not attached anywhere.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested. LayoutInflater would otherwise
    // return the parent instead of the layout's root, and bind needs the root. The parent is still
    // passed so that the root's layout parameters are generated for it.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // Calling with attachToParent true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the freshly inflated root, so a layout missing any required id fails here at inflation
    // time.
    return bind(root);
  }

  /**
   * Works on any view carrying this layout, not only one made by inflate. rootView must itself be
   * a RelativeLayout, because the cast at the end runs only after all 24 lookups succeed.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The return inside the block runs only if no lookup broke out. Any null result skips every
    // later lookup and falls through to the throw below.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches rootView's descendants and returns null when the id is absent.
      // The result is cast to the local variable's type, so a view of another class under this id
      // fails with ClassCastException rather than null.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDelAccount;
      TextView btnDelAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDelAccount == null) {
        break missingId;
      }

      id = R.id.btnEditProfile;
      ImageView btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btnFB;
      ImageView btnFB = ViewBindings.findChildViewById(rootView, id);
      if (btnFB == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      AppCompatButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.messageNotificationLayout;
      LinearLayout messageNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageNotificationLayout == null) {
        break missingId;
      }

      id = R.id.messageNotificationSwitchButton;
      SwitchButton messageNotificationSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (messageNotificationSwitchButton == null) {
        break missingId;
      }

      id = R.id.topAppbar;
      ConstraintLayout topAppbar = ViewBindings.findChildViewById(rootView, id);
      if (topAppbar == null) {
        break missingId;
      }

      id = R.id.tvContract;
      TextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvGetHelp;
      TextView tvGetHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvGetHelp == null) {
        break missingId;
      }

      id = R.id.tvNotificationTitle;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tvTerm;
      TextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      id = R.id.tvTopAppBarTitle;
      TextView tvTopAppBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopAppBarTitle == null) {
        break missingId;
      }

      // The seven vLine lookups are typed as plain View, so any view class under these ids is
      // accepted.
      id = R.id.vLine0;
      View vLine0 = ViewBindings.findChildViewById(rootView, id);
      if (vLine0 == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.vLine3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.vLine4;
      View vLine4 = ViewBindings.findChildViewById(rootView, id);
      if (vLine4 == null) {
        break missingId;
      }

      id = R.id.vLine5;
      View vLine5 = ViewBindings.findChildViewById(rootView, id);
      if (vLine5 == null) {
        break missingId;
      }

      id = R.id.vLine6;
      View vLine6 = ViewBindings.findChildViewById(rootView, id);
      if (vLine6 == null) {
        break missingId;
      }

      id = R.id.visitorNotificationLayout;
      LinearLayout visitorNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitorNotificationLayout == null) {
        break missingId;
      }

      id = R.id.visitorNotificationSwitchButton;
      SwitchButton visitorNotificationSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (visitorNotificationSwitchButton == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, so a root of another type is reported as
      // ClassCastException once every child has been found.
      return new FragmentSettingBinding((RelativeLayout) rootView, btnBack, btnDelAccount,
          btnEditProfile, btnFB, btnLogout, messageNotificationLayout,
          messageNotificationSwitchButton, topAppbar, tvContract, tvFollow, tvGetHelp,
          tvNotificationTitle, tvPolicy, tvTerm, tvTopAppBarTitle, vLine0, vLine1, vLine2, vLine3,
          vLine4, vLine5, vLine6, visitorNotificationLayout, visitorNotificationSwitchButton);
    }
    // Reached only through a break, with id left at the failing lookup. getResourceName turns it
    // into package:type/entry form. For example, if every lookup up to tvPolicy succeeds and
    // tvTerm is absent, the message ends in :id/tvTerm.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id in lookup order is reported. A layout missing several views shows
    // them one at a time, one run per missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
