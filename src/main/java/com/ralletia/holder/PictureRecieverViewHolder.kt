/*
 * Binds one received picture message in a direct chat. The small picture loads at its original
 * size into a custom target. Once the drawable is ready, the target resizes the ImageView to fit
 * the max dimensions while keeping the aspect ratio, and then sets the image. The member's photo,
 * time label and profile-opening tap match the other receiver rows. Tapping the picture passes the
 * large url to the adapter's listener.
 */
package com.ralletia.holder

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.Transition
import com.ralletia.R
import com.ralletia.activity.MemberProfileActivity
import com.ralletia.adapter.MessageAdapter
import com.ralletia.extension.createDateAgo
import com.ralletia.model.response.MemberProfile
import com.ralletia.model.response.Message

class PictureRecieverViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun setupView(
        message: Message,
        memberdata: MemberProfile,
        clickListener: MessageAdapter.OnItemClickListener
    ) {
        // SIZE_ORIGINAL makes intrinsicWidth and intrinsicHeight the picture's real pixel size,
        // which the sizing below depends on; without it, Glide would size the image to the view.
        Glide.with(itemView.context).asDrawable()
            .load(message.urlSmall)
            .transform(RoundedCorners(16))
            .placeholder(R.drawable.placeholder_edit_profile)
            .override(Target.SIZE_ORIGINAL)
            .into(object : ViewTarget<ImageView, Drawable>(itemView.findViewById<ImageView>(R.id.ivPicture)) {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // Fit the picture into the max bounds while keeping its aspect ratio
                    var maxWidth: Int =
                        itemView.context.resources.getDimensionPixelSize(R.dimen.message_photo_max_width)
                    var maxHeight: Int =
                        itemView.context.resources.getDimensionPixelSize(R.dimen.message_photo_max_height)
                    val imageWidth: Int = resource.intrinsicWidth
                    val imageHeight: Int = resource.intrinsicHeight
                    // Example: with max 600x400, a 1200x800 picture gets maxHeight = 600*800/1200
                    // = 400, so it shows at 600x400. A 300x900 picture gets maxWidth = 400*300/900
                    // = 133, since integer division truncates. A square picture uses maxWidth for
                    // both sides.
                    if (imageWidth > imageHeight) {
                        maxHeight = maxWidth * imageHeight / imageWidth
                    } else {
                        if (imageHeight > imageWidth) {
                            maxWidth = maxHeight * imageWidth / imageHeight
                        } else {
                            maxHeight = maxWidth
                        }
                    }
                    // LinearLayout.LayoutParams assumes the parent of ivPicture is a LinearLayout.
                    // The new params replace any margins or gravity set in the layout XML.
                    val layout: LinearLayout.LayoutParams =
                        LinearLayout.LayoutParams(maxWidth, maxHeight)
                    itemView.findViewById<ImageView>(R.id.ivPicture).layoutParams = layout
                    itemView.findViewById<ImageView>(R.id.ivPicture).setImageDrawable(resource)
                }
            })
        Glide.with(itemView.context).load(memberdata.mainPhoto?.urlSmall).placeholder(
            R.drawable.placeholder_round_image
        ).apply(
            RequestOptions.circleCropTransform()
        ).into(
            itemView.findViewById<ImageView>(R.id.ivDisplayPhoto)
        )
        if (message.createDate != null) {
            itemView.findViewById<TextView>(R.id.tvTime).text =
                message.createDate?.createDateAgo()
            itemView.findViewById<TextView>(R.id.tvTime).visibility = View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.tvTime).visibility = View.INVISIBLE
        }
        itemView.findViewById<ImageView>(R.id.ivDisplayPhoto).setOnClickListener { v ->
            val intent = Intent(itemView.context, MemberProfileActivity::class.java)
            intent.putExtra("memberData", memberdata)
            intent.putExtra("isOpenFromChatRoom", 1)
            v.context.startActivity(intent)
        }
        // urlLarge must be non-null when the picture is tapped, since !! throws otherwise.
        itemView.findViewById<ImageView>(R.id.ivPicture).setOnClickListener { v ->
            clickListener.onPictureClickListener(message.urlLarge!!)
        }
    }
}
