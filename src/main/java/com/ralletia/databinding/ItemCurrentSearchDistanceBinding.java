/*
 * Binds the item_current_search_distance layout: a LinearLayout root with two TextViews and a
 * RelativeLayout found under it. inflate builds the tree and passes it to bind. bind resolves the
 * three ids in order and returns a holder only when all exist, otherwise throwing with the missing
 * id's name.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

public final class ItemCurrentSearchDistanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeDistanceTextView;

  /**
   * Lookups reach nested views, so this RelativeLayout and the text views are found from the root
   * whether or not they sit inside one another.
   */
  @NonNull
  public final RelativeLayout layoutCurrentDistant;

  @NonNull
  public final TextView tvCurrentSearchDistance;

  private ItemCurrentSearchDistanceBinding(@NonNull LinearLayout rootView,
                                           @NonNull TextView changeDistanceTextView,
                                           @NonNull RelativeLayout layoutCurrentDistant,
                                           @NonNull TextView tvCurrentSearchDistance) {
    this.rootView = rootView;
    this.changeDistanceTextView = changeDistanceTextView;
    this.layoutCurrentDistant = layoutCurrentDistant;
    this.tvCurrentSearchDistance = tvCurrentSearchDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentSearchDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentSearchDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps root as the layout's LinearLayout top view,
    // which bind and its cast rely on. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_current_search_distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentSearchDistanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If changeDistanceTextView is found but layoutCurrentDistant is not, the break leaves id on
    // layoutCurrentDistant and tvCurrentSearchDistance is never searched.
    missingId: {
      id = R.id.changeDistanceTextView;
      TextView changeDistanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (changeDistanceTextView == null) {
        break missingId;
      }

      id = R.id.layoutCurrentDistant;
      RelativeLayout layoutCurrentDistant = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentDistant == null) {
        break missingId;
      }

      id = R.id.tvCurrentSearchDistance;
      TextView tvCurrentSearchDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSearchDistance == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, the type getRoot exposes.
      return new ItemCurrentSearchDistanceBinding((LinearLayout) rootView, changeDistanceTextView,
          layoutCurrentDistant, tvCurrentSearchDistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
