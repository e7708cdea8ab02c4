/*
 * Binds seekbar_indicator_content_view: a LinearLayout root with an ImageView ivCoinIcon and a
 * TextView whose resource id is tv_search_price. inflate hands the tree to bind, which finds
 * ivCoinIcon, takes the root itself as masterLayout, then finds tv_search_price. bind throws on
 * the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

public final class SeekbarIndicatorContentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCoinIcon;

  /**
   * Same object as rootView, so changes through either reference affect one view.
   */
  @NonNull
  public final LinearLayout masterLayout;

  /**
   * The field name is camelCase, but bind looks it up by R.id.tv_search_price.
   */
  @NonNull
  public final TextView tvSearchPrice;

  private SeekbarIndicatorContentViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCoinIcon, @NonNull LinearLayout masterLayout,
      @NonNull TextView tvSearchPrice) {
    this.rootView = rootView;
    this.ivCoinIcon = ivCoinIcon;
    this.masterLayout = masterLayout;
    this.tvSearchPrice = tvSearchPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekbarIndicatorContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekbarIndicatorContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the attachToParent branch below does it, and that
    // branch needs a non-null parent.
    View root = inflater.inflate(R.layout.seekbar_indicator_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekbarIndicatorContentViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a miss can name the missing view.
    int id;
    missingId: {
      id = R.id.ivCoinIcon;
      ImageView ivCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinIcon == null) {
        break missingId;
      }

      // Placed between the two lookups, this step leaves id unchanged. If tv_search_price is then
      // missing, the message names it, not ivCoinIcon.
      LinearLayout masterLayout = (LinearLayout) rootView;

      id = R.id.tv_search_price;
      TextView tvSearchPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchPrice == null) {
        break missingId;
      }

      return new SeekbarIndicatorContentViewBinding((LinearLayout) rootView, ivCoinIcon,
          masterLayout, tvSearchPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
