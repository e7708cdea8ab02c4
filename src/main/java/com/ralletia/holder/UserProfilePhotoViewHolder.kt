/*
 * Shows one profile photo in a list cell. It loads the photo's large URL with a placeholder, or,
 * for a null photo, cancels any pending load and shows the placeholder directly.
 */
package com.ralletia.holder

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralletia.R
import com.ralletia.databinding.ItemProfilePictureBinding
import com.ralletia.model.response.Photo

class UserProfilePhotoViewHolder(val binding: ItemProfilePictureBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindView(photo: Photo?) {
        binding.run {
            // A null photo clears any earlier load so a recycled view shows the placeholder.
            if (photo != null) {
                Glide.with(itemView.context)
                    .load(photo.urlLarge)
                    .placeholder(R.drawable.placeholder_edit_profile)
                    .into(ivUserProfile)
            } else {
                Glide.with(itemView.context).clear(ivUserProfile)
                // The placeholder is set after clear, because clear would otherwise leave the view
                // without the image it is meant to show.
                ivUserProfile.setImageResource(R.drawable.placeholder_edit_profile)
            }
        }
    }
}
