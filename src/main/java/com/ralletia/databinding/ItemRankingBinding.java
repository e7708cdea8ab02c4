/*
 * Holds the item_ranking layout's views: ivMemberProfile plus the tvAge, tvDisplayName and
 * tvRankNo texts, under a ConstraintLayout root. inflate creates the layout and passes its root to
 * bind, which looks up the four children in field order. The holder is built only when all four
 * exist, so no field is ever null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.R;

public final class ItemRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMemberProfile;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvRankNo;

  private ItemRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMemberProfile, @NonNull TextView tvAge,
      @NonNull TextView tvDisplayName, @NonNull TextView tvRankNo) {
    this.rootView = rootView;
    this.ivMemberProfile = ivMemberProfile;
    this.tvAge = tvAge;
    this.tvDisplayName = tvDisplayName;
    this.tvRankNo = tvRankNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at inflation; addView below attaches the root when
    // asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.ivMemberProfile;
      ImageView ivMemberProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberProfile == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvDisplayName;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tvRankNo;
      TextView tvRankNo = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNo == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after the lookups, so a missing child is reported
      // before a wrong root type, which throws ClassCastException.
      return new ItemRankingBinding((ConstraintLayout) rootView, ivMemberProfile, tvAge,
          tvDisplayName, tvRankNo);
    }
    // For example, with tvDisplayName absent, ivMemberProfile and tvAge were found, id is
    // R.id.tvDisplayName, and tvRankNo is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
