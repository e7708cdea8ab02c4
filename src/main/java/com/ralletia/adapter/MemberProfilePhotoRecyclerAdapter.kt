/*
 * Shows each photo of one member profile as its own list row, so the row count always equals the
 * number of photos in the profile.
 */
package com.ralletia.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralletia.databinding.ItemMemberProfilePictureBinding
import com.ralletia.holder.MemberProfilePhotoViewHolder
import com.ralletia.model.response.MemberProfile

class MemberProfilePhotoRecyclerAdapter(private val member: MemberProfile):
  RecyclerView.Adapter<MemberProfilePhotoViewHolder>()
{

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): MemberProfilePhotoViewHolder {
    val view = ItemMemberProfilePictureBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return MemberProfilePhotoViewHolder(view)
  }

  override fun getItemCount(): Int {
    return member.photos.size
  }

  override fun onBindViewHolder(holder: MemberProfilePhotoViewHolder, position: Int) {
    // Each row's holder receives the photo at its position, along with the member id and that same
    // position.
    holder.bindView(member.photos[position], member.id, position)
  }
}
