/*
 * Gives typed access to the eleven children of the fragment_meet_group_chat layout, whose root is
 * a ConstraintLayout. The inflate overloads inflate that layout and pass it on. bind looks up
 * every child under the root and builds the binding. The instance it returns holds one reference
 * per child and never changes. If any child is absent, bind throws instead of returning a partly
 * filled binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

/**
 * Instances come only from bind, through the private constructor, so each public field is non-null
 * once a caller has the object.
 */
public final class FragmentMeetGroupChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView btnSendMessage;

  @NonNull
  public final ImageView btnSticker;

  @NonNull
  public final EditText edtChatBox;

  @NonNull
  public final RecyclerView messageRecyclerView;

  @NonNull
  public final ImageView noChatImageView;

  @NonNull
  public final TextView noChatTextView;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references, so changing this one
   * view can show or hide several others at once.
   */
  @NonNull
  public final Group noMeetChatGroupView;

  @NonNull
  public final LinearLayout rlStickerBar;

  @NonNull
  public final RecyclerView rvSticker;

  @NonNull
  public final RecyclerView rvStickerTabs;

  /**
   * Each argument arrives from a successful lookup in bind, in the same order as the fields.
   */
  private FragmentMeetGroupChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull TextView btnSendMessage,
      @NonNull ImageView btnSticker, @NonNull EditText edtChatBox,
      @NonNull RecyclerView messageRecyclerView, @NonNull ImageView noChatImageView,
      @NonNull TextView noChatTextView, @NonNull Group noMeetChatGroupView,
      @NonNull LinearLayout rlStickerBar, @NonNull RecyclerView rvSticker,
      @NonNull RecyclerView rvStickerTabs) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnSendMessage = btnSendMessage;
    this.btnSticker = btnSticker;
    this.edtChatBox = edtChatBox;
    this.messageRecyclerView = messageRecyclerView;
    this.noChatImageView = noChatImageView;
    this.noChatTextView = noChatTextView;
    this.noMeetChatGroupView = noMeetChatGroupView;
    this.rlStickerBar = rlStickerBar;
    this.rvSticker = rvSticker;
    this.rvStickerTabs = rvStickerTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the same as the three-argument form with a null parent and no attachment, so the
   * returned root is not yet in any view hierarchy.
   */
  @NonNull
  public static FragmentMeetGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is always the layout's own top-level view.
    // The parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_meet_group_chat, parent, false);
    if (attachToParent) {
      // The view is added to the parent before its children are bound. With attachToParent true, a
      // null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeetGroupChatBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The eleven lookups run top to bottom, and id holds the id currently being sought. If
      // bottomBar is missing, the break happens at once and none of the later ids are tried.
      id = R.id.bottomBar;
      // findChildViewById looks only under rootView and gives null when no view has the id. Each
      // null result leads straight to the break.
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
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

      id = R.id.edtChatBox;
      EditText edtChatBox = ViewBindings.findChildViewById(rootView, id);
      if (edtChatBox == null) {
        break missingId;
      }

      id = R.id.messageRecyclerView;
      RecyclerView messageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messageRecyclerView == null) {
        break missingId;
      }

      id = R.id.noChatImageView;
      ImageView noChatImageView = ViewBindings.findChildViewById(rootView, id);
      if (noChatImageView == null) {
        break missingId;
      }

      id = R.id.noChatTextView;
      TextView noChatTextView = ViewBindings.findChildViewById(rootView, id);
      if (noChatTextView == null) {
        break missingId;
      }

      id = R.id.noMeetChatGroupView;
      Group noMeetChatGroupView = ViewBindings.findChildViewById(rootView, id);
      if (noMeetChatGroupView == null) {
        break missingId;
      }

      id = R.id.rlStickerBar;
      LinearLayout rlStickerBar = ViewBindings.findChildViewById(rootView, id);
      if (rlStickerBar == null) {
        break missingId;
      }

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

      // Control reaches this line only if all eleven references are non-null, so the binding is
      // never built with a gap.
      return new FragmentMeetGroupChatBinding((ConstraintLayout) rootView, bottomBar,
          btnSendMessage, btnSticker, edtChatBox, messageRecyclerView, noChatImageView,
          noChatTextView, noMeetChatGroupView, rlStickerBar, rvSticker, rvStickerTabs);
    }
    // After a break, id names the missing view. getResourceName turns it into a readable resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
