/*
 * Wraps the main activity layout in an object whose final fields hold its root ConstraintLayout
 * and nineteen named views, so callers reach each view without their own lookups. A binding comes
 * either from one of the two inflate overloads, which both end in bind, or from calling bind on a
 * root view the caller already holds. bind looks up eighteen child ids in a fixed order and reuses
 * the root itself as masterLayout. If any id is absent, the search stops at the first one and a
 * NullPointerException names it, so no partly filled binding is ever built. The private
 * constructor sets every field once.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implementing ViewBinding lets code written against that interface take the layout root through
 * getRoot without knowing this class.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind passes the same root object here and to
   * masterLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ImageView findFriendMegaphone;

  @NonNull
  public final ImageView findFriendMegaphoneWave;

  @NonNull
  public final ImageView findFriendOnlineWave;

  /**
   * The eight decore images are separate fields, and bind requires every one of them, so a layout
   * without any one of the eight ids makes bind throw.
   */
  @NonNull
  public final ImageView findFriendOnlineWaveDecore1;

  @NonNull
  public final ImageView findFriendOnlineWaveDecore2;

  @NonNull
  public final ImageView findFriendOnlineWaveDecore3;

  @NonNull
  public final ImageView findFriendOnlineWaveDecore4;

  @NonNull
  public final ImageView findFriendOnlineWaveDecore5;

  @NonNull
  public final ImageView findFriendOnlineWaveDecore6;

  @NonNull
  public final ImageView findFriendOnlineWaveDecore7;

  @NonNull
  public final ImageView findFriendOnlineWaveDecore8;

  @NonNull
  public final FloatingActionButton findFriendTabButton;

  /**
   * Not found by id: bind casts the root view itself into this field, so masterLayout and
   * getRoot() return the same instance.
   */
  @NonNull
  public final ConstraintLayout masterLayout;

  @NonNull
  public final BottomNavigationView navigationBar;

  @NonNull
  public final FrameLayout onlineMeetAppHead;

  /**
   * A GifImageView from the gif library; the view with this id must be that type, or the typed
   * lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final GifImageView onlineMeetGif;

  @NonNull
  public final ProgressBar pbFindFriendTabButton;

  @NonNull
  public final TextView tvFindFriendPopupWindow;

  /**
   * Private, so bind is the only way in; each argument has already passed its null check there.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull ImageView findFriendMegaphone,
      @NonNull ImageView findFriendMegaphoneWave, @NonNull ImageView findFriendOnlineWave,
      @NonNull ImageView findFriendOnlineWaveDecore1,
      @NonNull ImageView findFriendOnlineWaveDecore2,
      @NonNull ImageView findFriendOnlineWaveDecore3,
      @NonNull ImageView findFriendOnlineWaveDecore4,
      @NonNull ImageView findFriendOnlineWaveDecore5,
      @NonNull ImageView findFriendOnlineWaveDecore6,
      @NonNull ImageView findFriendOnlineWaveDecore7,
      @NonNull ImageView findFriendOnlineWaveDecore8,
      @NonNull FloatingActionButton findFriendTabButton,
      @NonNull ConstraintLayout masterLayout, @NonNull BottomNavigationView navigationBar,
      @NonNull FrameLayout onlineMeetAppHead, @NonNull GifImageView onlineMeetGif,
      @NonNull ProgressBar pbFindFriendTabButton, @NonNull TextView tvFindFriendPopupWindow) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.findFriendMegaphone = findFriendMegaphone;
    this.findFriendMegaphoneWave = findFriendMegaphoneWave;
    this.findFriendOnlineWave = findFriendOnlineWave;
    this.findFriendOnlineWaveDecore1 = findFriendOnlineWaveDecore1;
    this.findFriendOnlineWaveDecore2 = findFriendOnlineWaveDecore2;
    this.findFriendOnlineWaveDecore3 = findFriendOnlineWaveDecore3;
    this.findFriendOnlineWaveDecore4 = findFriendOnlineWaveDecore4;
    this.findFriendOnlineWaveDecore5 = findFriendOnlineWaveDecore5;
    this.findFriendOnlineWaveDecore6 = findFriendOnlineWaveDecore6;
    this.findFriendOnlineWaveDecore7 = findFriendOnlineWaveDecore7;
    this.findFriendOnlineWaveDecore8 = findFriendOnlineWaveDecore8;
    this.findFriendTabButton = findFriendTabButton;
    this.masterLayout = masterLayout;
    this.navigationBar = navigationBar;
    this.onlineMeetAppHead = onlineMeetAppHead;
    this.onlineMeetGif = onlineMeetGif;
    this.pbFindFriendTabButton = pbFindFriendTabButton;
    this.tvFindFriendPopupWindow = tvFindFriendPopupWindow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored at construction, the same object on every call.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root detached and without parent layout params; the
    // caller must place it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, yet still receives parent so it can build the
    // root's layout params from it. When attachToParent is true the view is added by hand below,
    // and parent must then be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; reaching the return
    // inside means every lookup succeeded.
    missingId: {
      id = R.id.contentContainer;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself. It returns null when no view has the id and also when rootView is not a ViewGroup,
      // so a root of another type fails on this first lookup.
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.findFriendMegaphone;
      ImageView findFriendMegaphone = ViewBindings.findChildViewById(rootView, id);
      if (findFriendMegaphone == null) {
        break missingId;
      }

      id = R.id.findFriendMegaphoneWave;
      ImageView findFriendMegaphoneWave = ViewBindings.findChildViewById(rootView, id);
      if (findFriendMegaphoneWave == null) {
        break missingId;
      }

      id = R.id.findFriendOnlineWave;
      ImageView findFriendOnlineWave = ViewBindings.findChildViewById(rootView, id);
      if (findFriendOnlineWave == null) {
        break missingId;
      }

      // The layout id keeps its underscore form, findFriendOnlineWave_decore1, while the field
      // name drops it; the lookup must use the layout id.
      id = R.id.findFriendOnlineWave_decore1;
      ImageView findFriendOnlineWaveDecore1 = ViewBindings.findChildViewById(rootView, id);
      if (findFriendOnlineWaveDecore1 == null) {
        break missingId;
      }

      id = R.id.findFriendOnlineWave_decore2;
      ImageView findFriendOnlineWaveDecore2 = ViewBindings.findChildViewById(rootView, id);
      if (findFriendOnlineWaveDecore2 == null) {
        break missingId;
      }

      id = R.id.findFriendOnlineWave_decore3;
      ImageView findFriendOnlineWaveDecore3 = ViewBindings.findChildViewById(rootView, id);
      if (findFriendOnlineWaveDecore3 == null) {
        break missingId;
      }

      id = R.id.findFriendOnlineWave_decore4;
      ImageView findFriendOnlineWaveDecore4 = ViewBindings.findChildViewById(rootView, id);
      if (findFriendOnlineWaveDecore4 == null) {
        break missingId;
      }

      id = R.id.findFriendOnlineWave_decore5;
      ImageView findFriendOnlineWaveDecore5 = ViewBindings.findChildViewById(rootView, id);
      if (findFriendOnlineWaveDecore5 == null) {
        break missingId;
      }

      id = R.id.findFriendOnlineWave_decore6;
      ImageView findFriendOnlineWaveDecore6 = ViewBindings.findChildViewById(rootView, id);
      if (findFriendOnlineWaveDecore6 == null) {
        break missingId;
      }

      id = R.id.findFriendOnlineWave_decore7;
      ImageView findFriendOnlineWaveDecore7 = ViewBindings.findChildViewById(rootView, id);
      if (findFriendOnlineWaveDecore7 == null) {
        break missingId;
      }

      id = R.id.findFriendOnlineWave_decore8;
      ImageView findFriendOnlineWaveDecore8 = ViewBindings.findChildViewById(rootView, id);
      if (findFriendOnlineWaveDecore8 == null) {
        break missingId;
      }

      id = R.id.findFriendTabButton;
      FloatingActionButton findFriendTabButton = ViewBindings.findChildViewById(rootView, id);
      if (findFriendTabButton == null) {
        break missingId;
      }

      // No lookup or null check here, because the root is the argument itself and an id search
      // would skip it anyway. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout masterLayout = (ConstraintLayout) rootView;

      id = R.id.navigationBar;
      BottomNavigationView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.onlineMeetAppHead;
      FrameLayout onlineMeetAppHead = ViewBindings.findChildViewById(rootView, id);
      if (onlineMeetAppHead == null) {
        break missingId;
      }

      id = R.id.onlineMeetGif;
      GifImageView onlineMeetGif = ViewBindings.findChildViewById(rootView, id);
      if (onlineMeetGif == null) {
        break missingId;
      }

      id = R.id.pbFindFriendTabButton;
      ProgressBar pbFindFriendTabButton = ViewBindings.findChildViewById(rootView, id);
      if (pbFindFriendTabButton == null) {
        break missingId;
      }

      // The layout id is snake case, tv_find_friend_popup_window, although the field is camel
      // case.
      id = R.id.tv_find_friend_popup_window;
      TextView tvFindFriendPopupWindow = ViewBindings.findChildViewById(rootView, id);
      if (tvFindFriendPopupWindow == null) {
        break missingId;
      }

      // The one root is passed twice, as rootView and as masterLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, contentContainer,
          findFriendMegaphone, findFriendMegaphoneWave, findFriendOnlineWave,
          findFriendOnlineWaveDecore1, findFriendOnlineWaveDecore2, findFriendOnlineWaveDecore3,
          findFriendOnlineWaveDecore4, findFriendOnlineWaveDecore5, findFriendOnlineWaveDecore6,
          findFriendOnlineWaveDecore7, findFriendOnlineWaveDecore8, findFriendTabButton,
          masterLayout, navigationBar, onlineMeetAppHead, onlineMeetGif, pbFindFriendTabButton,
          tvFindFriendPopupWindow);
    }
    // id still holds the last id tried, which is the one whose lookup returned null. For example,
    // if navigationBar is absent, the lookups after it never run and the message carries the full
    // resource name of R.id.navigationBar.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it; the resource name is appended
    // directly to the fixed message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
