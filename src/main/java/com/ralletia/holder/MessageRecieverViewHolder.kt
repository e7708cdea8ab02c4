/*
 * Binds one received direct chat message: the text, a relative time label and the other member's
 * cropped main photo shown as a circle. Tapping the photo opens MemberProfileActivity with the
 * member profile and an extra marking it as opened from the chat room.
 */
package com.ralletia.holder

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralletia.R
import com.ralletia.activity.MemberProfileActivity
import com.ralletia.extension.createDateAgo
import com.ralletia.model.response.MemberProfile
import com.ralletia.model.response.Message

class MessageRecieverViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun setupView(message: Message, memberdata: MemberProfile) {
        itemView.findViewById<TextView>(R.id.tvMessage).text = message.message
        if (message.createDate != null) {
            itemView.findViewById<TextView>(R.id.tvTime).text =
                message.createDate?.createDateAgo()
            itemView.findViewById<TextView>(R.id.tvTime).visibility = View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.tvTime).visibility = View.INVISIBLE
        }
        // With no main photo the url is null, and Glide keeps showing the round placeholder
        // because no fallback or error drawable is set.
        val photoUrl = memberdata.mainPhoto?.urlCrop
        Glide
            .with(itemView.context)
            .load(photoUrl)
            .placeholder(R.drawable.placeholder_round_image)
            .apply(RequestOptions.circleCropTransform())
            .into(itemView.findViewById<ImageView>(R.id.ivDisplayPhoto))
        itemView.findViewById<ImageView>(R.id.ivDisplayPhoto).setOnClickListener { v ->
            var intent = Intent(itemView.context, MemberProfileActivity::class.java)
            // MemberProfile must be Parcelable or Serializable for putExtra to accept it. The
            // isOpenFromChatRoom extra is the Int 1, not a boolean, so the receiving screen has to
            // read it as an Int.
            intent.putExtra("memberData", memberdata)
            intent.putExtra("isOpenFromChatRoom", 1)
            v.context.startActivity(intent)
        }
    }
}
