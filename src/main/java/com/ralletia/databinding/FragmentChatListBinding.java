/*
 * Holds typed references to the ten child views of the fragment_chat_list layout and its
 * ConstraintLayout root. These include two RecyclerViews, their titles and dividers, and the
 * no-chatroom emptyView with its image and texts. inflate creates the tree and hands it to bind,
 * which resolves every child by id in a fixed order and builds the instance through the private
 * constructor. bind can be used alone on an already inflated tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

public final class FragmentChatListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the object given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View activeChatDividerBottom;

  @NonNull
  public final View activeChatDividerTop;

  @NonNull
  public final RecyclerView activeChatRecyclerView;

  /**
   * emptyView is required like the lists, so the layout must contain it whether or not it is
   * currently shown.
   */
  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final RecyclerView inActiveChatRecyclerView;

  @NonNull
  public final ImageView noChatroomImageView;

  @NonNull
  public final TextView noChatroomMainTextView;

  @NonNull
  public final TextView noChatroomSubTextView;

  @NonNull
  public final TextView tvActiveChatTitle;

  @NonNull
  public final TextView tvInActiveChatTitle;

  /**
   * Only bind calls this, after checking every argument for null. The two RecyclerView parameters
   * and the four TextView parameters share types, so the argument order in bind must follow this
   * list.
   */
  private FragmentChatListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View activeChatDividerBottom, @NonNull View activeChatDividerTop,
      @NonNull RecyclerView activeChatRecyclerView, @NonNull ConstraintLayout emptyView,
      @NonNull RecyclerView inActiveChatRecyclerView, @NonNull ImageView noChatroomImageView,
      @NonNull TextView noChatroomMainTextView, @NonNull TextView noChatroomSubTextView,
      @NonNull TextView tvActiveChatTitle, @NonNull TextView tvInActiveChatTitle) {
    this.rootView = rootView;
    this.activeChatDividerBottom = activeChatDividerBottom;
    this.activeChatDividerTop = activeChatDividerTop;
    this.activeChatRecyclerView = activeChatRecyclerView;
    this.emptyView = emptyView;
    this.inActiveChatRecyclerView = inActiveChatRecyclerView;
    this.noChatroomImageView = noChatroomImageView;
    this.noChatroomMainTextView = noChatroomMainTextView;
    this.noChatroomSubTextView = noChatroomSubTextView;
    this.tvActiveChatTitle = tvActiveChatTitle;
    this.tvInActiveChatTitle = tvInActiveChatTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and its layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, which bind needs. The
    // parent, if any, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_chat_list, parent, false);
    // parent must be non-null when attachToParent is true, because addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so breaking out leaves it holding the first missing
    // view's id. Example: with activeChatRecyclerView absent, the two dividers are found, id
    // becomes R.id.activeChatRecyclerView, and the break skips the constructor, so the error names
    // that view.
    missingId: {
      id = R.id.activeChatDividerBottom;
      View activeChatDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (activeChatDividerBottom == null) {
        break missingId;
      }

      id = R.id.activeChatDividerTop;
      View activeChatDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (activeChatDividerTop == null) {
        break missingId;
      }

      id = R.id.activeChatRecyclerView;
      RecyclerView activeChatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activeChatRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.inActiveChatRecyclerView;
      RecyclerView inActiveChatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (inActiveChatRecyclerView == null) {
        break missingId;
      }

      id = R.id.noChatroomImageView;
      ImageView noChatroomImageView = ViewBindings.findChildViewById(rootView, id);
      if (noChatroomImageView == null) {
        break missingId;
      }

      id = R.id.noChatroomMainTextView;
      TextView noChatroomMainTextView = ViewBindings.findChildViewById(rootView, id);
      if (noChatroomMainTextView == null) {
        break missingId;
      }

      id = R.id.noChatroomSubTextView;
      TextView noChatroomSubTextView = ViewBindings.findChildViewById(rootView, id);
      if (noChatroomSubTextView == null) {
        break missingId;
      }

      id = R.id.tvActiveChatTitle;
      TextView tvActiveChatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveChatTitle == null) {
        break missingId;
      }

      id = R.id.tvInActiveChatTitle;
      TextView tvInActiveChatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInActiveChatTitle == null) {
        break missingId;
      }

      // All ten lookups succeeded. The cast fails with ClassCastException if the layout root is
      // not a ConstraintLayout.
      return new FragmentChatListBinding((ConstraintLayout) rootView, activeChatDividerBottom,
          activeChatDividerTop, activeChatRecyclerView, emptyView, inActiveChatRecyclerView,
          noChatroomImageView, noChatroomMainTextView, noChatroomSubTextView, tvActiveChatTitle,
          tvInActiveChatTitle);
    }
    // The resource name, not the raw integer, goes into the message so the missing view is
    // identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
