/*
 * Holds typed references to the fragment_chat_room layout: seventeen descendants found by id, plus
 * the root itself exposed a second time as the root field. The views cover a top bar, a message
 * list, a chat input bar with a send control, and a sticker picker with its tabs and preview. Both
 * inflate overloads produce a tree and pass it to bind. bind looks the children up in a fixed
 * order, casts the root, and fills the private constructor. Unlike the other views, root is not
 * looked up, because it is the tree's top rather than a descendant.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

public final class FragmentChatRoomBinding implements ViewBinding {
  /**
   * Backs getRoot; it and the public root field refer to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LinearLayout boxStickerPreview;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnBlockMember;

  /**
   * btnSendMessage is typed as TextView, so code using it gets TextView methods, not Button ones.
   */
  @NonNull
  public final TextView btnSendMessage;

  @NonNull
  public final ImageView btnSticker;

  @NonNull
  public final ImageView ralletiaAdsView;

  @NonNull
  public final EditText edtChatBox;

  @NonNull
  public final ImageView ivMember;

  @NonNull
  public final ImageView ivStickerPreview;

  @NonNull
  public final RecyclerView messageRecyclerView;

  @NonNull
  public final LinearLayout rlStickerBar;

  /**
   * Identical to rootView, not a separate child. Changing one changes the other, since both point
   * to the same view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvSticker;

  @NonNull
  public final RecyclerView rvStickerTabs;

  @NonNull
  public final ConstraintLayout topAppbar;

  @NonNull
  public final LinearLayout topAppbarDisplayNameBox;

  @NonNull
  public final TextView tvDisplayName;

  /**
   * Only bind calls this, after verifying each argument. Many parameters share types (ImageView,
   * LinearLayout, RecyclerView, ConstraintLayout), so the argument order in bind must match this
   * list; a swap would compile and bind the wrong view.
   */
  private FragmentChatRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull LinearLayout boxStickerPreview,
      @NonNull ImageView btnBack, @NonNull ImageView btnBlockMember,
      @NonNull TextView btnSendMessage, @NonNull ImageView btnSticker,
      @NonNull ImageView ralletiaAdsView, @NonNull EditText edtChatBox, @NonNull ImageView ivMember,
      @NonNull ImageView ivStickerPreview, @NonNull RecyclerView messageRecyclerView,
      @NonNull LinearLayout rlStickerBar, @NonNull ConstraintLayout root,
      @NonNull RecyclerView rvSticker, @NonNull RecyclerView rvStickerTabs,
      @NonNull ConstraintLayout topAppbar, @NonNull LinearLayout topAppbarDisplayNameBox,
      @NonNull TextView tvDisplayName) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.boxStickerPreview = boxStickerPreview;
    this.btnBack = btnBack;
    this.btnBlockMember = btnBlockMember;
    this.btnSendMessage = btnSendMessage;
    this.btnSticker = btnSticker;
    this.ralletiaAdsView = ralletiaAdsView;
    this.edtChatBox = edtChatBox;
    this.ivMember = ivMember;
    this.ivStickerPreview = ivStickerPreview;
    this.messageRecyclerView = messageRecyclerView;
    this.rlStickerBar = rlStickerBar;
    this.root = root;
    this.rvSticker = rvSticker;
    this.rvStickerTabs = rvStickerTabs;
    this.topAppbar = topAppbar;
    this.topAppbarDisplayNameBox = topAppbarDisplayNameBox;
    this.tvDisplayName = tvDisplayName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with unresolved layout params, since no parent is supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than the parent. The parent only lends
    // layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_chat_room, parent, false);
    // A null parent with attachToParent true fails at addView, so callers must pass a parent
    // whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatRoomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step records its id before searching, so the break leaves id naming the first missing
    // view. Example: if edtChatBox is missing, the seven views before it are found, id becomes
    // R.id.edtChatBox, and the error names edtChatBox even if rvSticker is missing too.
    missingId: {
      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.boxStickerPreview;
      LinearLayout boxStickerPreview = ViewBindings.findChildViewById(rootView, id);
      if (boxStickerPreview == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBlockMember;
      ImageView btnBlockMember = ViewBindings.findChildViewById(rootView, id);
      if (btnBlockMember == null) {
        break missingId;
      }

      id = R.id.btnSendMessage;
      TextView btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.btnSticker;
      ImageView btnSticker = ViewBindings.findChildViewById(rootView, id);
      if (btnSticker == null) {
        break missingId;
      }

      id = R.id.ralletiaAdsView;
      ImageView ralletiaAdsView = ViewBindings.findChildViewById(rootView, id);
      if (ralletiaAdsView == null) {
        break missingId;
      }

      id = R.id.edtChatBox;
      EditText edtChatBox = ViewBindings.findChildViewById(rootView, id);
      if (edtChatBox == null) {
        break missingId;
      }

      id = R.id.ivMember;
      ImageView ivMember = ViewBindings.findChildViewById(rootView, id);
      if (ivMember == null) {
        break missingId;
      }

      id = R.id.ivStickerPreview;
      ImageView ivStickerPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivStickerPreview == null) {
        break missingId;
      }

      id = R.id.messageRecyclerView;
      RecyclerView messageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messageRecyclerView == null) {
        break missingId;
      }

      id = R.id.rlStickerBar;
      LinearLayout rlStickerBar = ViewBindings.findChildViewById(rootView, id);
      if (rlStickerBar == null) {
        break missingId;
      }

      // The root is the tree's top rather than a descendant, so it is cast instead of looked up
      // and no id is recorded. A root that is not a ConstraintLayout throws ClassCastException
      // here, before rvSticker is checked, rather than the missing-view exception.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rvSticker;
      RecyclerView rvSticker = ViewBindings.findChildViewById(rootView, id);
      if (rvSticker == null) {
        break missingId;
      }

      id = R.id.rvStickerTabs;
      RecyclerView rvStickerTabs = ViewBindings.findChildViewById(rootView, id);
      if (rvStickerTabs == null) {
        break missingId;
      }

      id = R.id.topAppbar;
      ConstraintLayout topAppbar = ViewBindings.findChildViewById(rootView, id);
      if (topAppbar == null) {
        break missingId;
      }

      id = R.id.topAppbarDisplayNameBox;
      LinearLayout topAppbarDisplayNameBox = ViewBindings.findChildViewById(rootView, id);
      if (topAppbarDisplayNameBox == null) {
        break missingId;
      }

      id = R.id.tvDisplayName;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so rootView and root receive the same
      // object.
      return new FragmentChatRoomBinding((ConstraintLayout) rootView, bottomBar, boxStickerPreview,
          btnBack, btnBlockMember, btnSendMessage, btnSticker, ralletiaAdsView, edtChatBox, ivMember,
          ivStickerPreview, messageRecyclerView, rlStickerBar, root, rvSticker, rvStickerTabs,
          topAppbar, topAppbarDisplayNameBox, tvDisplayName);
    }
    // getResourceName gives the readable package:type/entry form of the id, so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
