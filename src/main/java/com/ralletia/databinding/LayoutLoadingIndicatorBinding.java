/*
 * Binds layout_loading_indicator, whose RelativeLayout root contains a ProgressBar with id
 * gifHeart. inflate delegates to bind, which requires gifHeart and otherwise throws with its
 * resource name. The root is exposed both through getRoot and through the loadingHeart field.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

public final class LayoutLoadingIndicatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar gifHeart;

  /**
   * Holds the same object as rootView; bind assigns it by casting the root rather than by a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout loadingHeart;

  private LayoutLoadingIndicatorBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar gifHeart, @NonNull RelativeLayout loadingHeart) {
    this.rootView = rootView;
    this.gifHeart = gifHeart;
    this.loadingHeart = loadingHeart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loading_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingIndicatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a miss can name the missing view.
    int id;
    missingId: {
      id = R.id.gifHeart;
      ProgressBar gifHeart = ViewBindings.findChildViewById(rootView, id);
      if (gifHeart == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot fail for a missing id. It only needs the root
      // to be a RelativeLayout, which the next line relies on too.
      RelativeLayout loadingHeart = (RelativeLayout) rootView;

      return new LayoutLoadingIndicatorBinding((RelativeLayout) rootView, gifHeart, loadingHeart);
    }
    // Only gifHeart can reach this line, since it is the one id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
