/*
 * Binds the dialog_choose_image_source layout, whose root must be a LinearLayout, to three
 * TextView fields. inflate builds the tree and passes its root to bind. bind looks up the three
 * ids in field order and either constructs the binding or throws NullPointerException naming the
 * first id it could not find.
 */
package com.ralletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

public final class DialogChooseImageSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the layout may use a TextView or any subclass, including Button,
   * under these ids.
   */
  @NonNull
  public final TextView btnCamera;

  @NonNull
  public final TextView btnChooseFromFacebook;

  @NonNull
  public final TextView btnChooseFromGallery;

  private DialogChooseImageSourceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCamera, @NonNull TextView btnChooseFromFacebook,
      @NonNull TextView btnChooseFromGallery) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnChooseFromFacebook = btnChooseFromFacebook;
    this.btnChooseFromGallery = btnChooseFromGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseImageSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseImageSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root even when a parent is
    // given; bind needs that root.
    View root = inflater.inflate(R.layout.dialog_choose_image_source, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseImageSourceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the id that was not found.
    missingId: {
      id = R.id.btnCamera;
      TextView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnChooseFromFacebook;
      TextView btnChooseFromFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseFromFacebook == null) {
        break missingId;
      }

      id = R.id.btnChooseFromGallery;
      TextView btnChooseFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseFromGallery == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after all three lookups succeed; any other root type
      // raises ClassCastException.
      return new DialogChooseImageSourceBinding((LinearLayout) rootView, btnCamera,
          btnChooseFromFacebook, btnChooseFromGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
