/*
 * Binds an incoming text message row: the text, a relative time and the other member's round
 * photo. Tapping the photo opens MemberProfileActivity, with the MemberProfile as the memberData
 * extra and a chat-room flag.
 */
package com.ralletia.holder

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralletia.R
import com.ralletia.activity.MemberProfileActivity
import com.ralletia.databinding.ItemMessageReceiverBinding
import com.ralletia.extension.createDateAgo
import com.ralletia.model.response.MemberProfile
import com.ralletia.model.response.Message

class MessageReceiverViewHolder(val binding: ItemMessageReceiverBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun setupView(message: Message, memberdata: MemberProfile) {
        with(binding) {
            tvMessage.text = message.message
            // Without a createDate the time view is INVISIBLE rather than GONE, so it still keeps
            // its space in the row.
            if (message.createDate != null) {
                tvTime.text = message.createDate!!.createDateAgo()
                tvTime.visibility = View.VISIBLE
            } else {
                tvTime.visibility = View.INVISIBLE
            }
            // The placeholder shows while the cropped photo loads, and circleCropTransform makes
            // the avatar round.
            Glide.with(this@MessageReceiverViewHolder.itemView.context)
                .load(memberdata.mainPhoto?.urlCrop)
                .placeholder(R.drawable.placeholder_round_image)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.ivDisplayPhoto)
            // The listener is set again on each bind, so a recycled row opens the profile of the
            // member it now shows.
            binding.ivDisplayPhoto.setOnClickListener {
                val intent =
                    Intent(this@MessageReceiverViewHolder.itemView.context, MemberProfileActivity::class.java)
                intent.putExtra("memberData", memberdata)
                // The flag is sent as the Int 1, not a Boolean, so it has to be read back with an
                // Int getter.
                intent.putExtra("isOpenFromChatRoom", 1)
                it.context.startActivity(intent)
            }
        }
    }
}
