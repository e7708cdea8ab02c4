/*
 * Shows a user's photos in a RecyclerView, one UserProfilePhotoViewHolder per photo, ordered by
 * each photo's position field. The adapter holds the caller's mutable list itself, so sorting
 * during binding also reorders it for the caller.
 */
package com.ralletia.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.databinding.ItemProfilePictureBinding
import com.ralletia.holder.UserProfilePhotoViewHolder
import com.ralletia.model.response.Photo

/**
 * RecyclerViewAdapter for photos photolarının recycler viewı için
 * @param photoList Kullanıcının fotolarının listesi
 */
class UserProfilePhotoRecyclerAdapter(
  private val photoList: MutableList<Photo>
) : RecyclerView.Adapter<UserProfilePhotoViewHolder>() {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserProfilePhotoViewHolder {
    val binding = ItemProfilePictureBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false
    )
    return UserProfilePhotoViewHolder(binding)
  }

  override fun getItemCount(): Int {
    if (photoList.isEmpty())
      return 0
    return photoList.size
  }

  override fun onBindViewHolder(holder: UserProfilePhotoViewHolder, position: Int) {
    // Sorts the shared list in place by photo position
    if (photoList.size > 1) {
      // Sorting before indexing makes row order follow the position field. For example, photos
      // with positions 2, 0, 1 are shown as 0, 1, 2.
      photoList.sortBy { photo -> photo.position }
    }
    holder.bindView(photoList[position])
  }
}
