/*
 * Binds an incoming picture message. The row shows a small rounded thumbnail sized to its aspect
 * ratio, the sender's round photo (a tap opens their profile), a relative time, and a picture tap
 * that hands the large URL to the adapter's listener. The thumbnail loads into a custom
 * SimpleTarget kept in pictureTarget. Each bind clears the previous request before starting a new
 * one, so an older load cannot land in a recycled row.
 */
package com.ralletia.holder

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.ralletia.R
import com.ralletia.activity.MemberProfileActivity
import com.ralletia.adapter.MessageAdapter
import com.ralletia.databinding.ItemPictureReceiverBinding
import com.ralletia.extension.createDateAgo
import com.ralletia.model.response.MemberProfile
import com.ralletia.model.response.Message

class PictureReceiverViewHolder(val binding: ItemPictureReceiverBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The thumbnail request of the latest bind, replaced each time setupView runs.
     */
    private var pictureTarget: SimpleTarget<Drawable?>? = null

    fun setupView(message: Message, memberData: MemberProfile, clickListener: MessageAdapter.OnItemClickListener) {
        with(binding) {
            Glide.with(this@PictureReceiverViewHolder.itemView.context).clear(pictureTarget)
            pictureTarget = Glide.with(this@PictureReceiverViewHolder.itemView.context)
                .asDrawable()
                .load(message.urlSmall)
                .transform(RoundedCorners(16))
                .placeholder(R.drawable.placeholder_edit_profile)
                .into(object : SimpleTarget<Drawable?>() {
                    // Sizes the view so the longer side fills its max dimension and the shorter
                    // side keeps the ratio, using integer division.
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                        val defaultWidth =
                            this@PictureReceiverViewHolder.itemView.context.resources.getDimensionPixelSize(R.dimen.message_photo_max_width)
                        val defaultHeight =
                            this@PictureReceiverViewHolder.itemView.context.resources.getDimensionPixelSize(R.dimen.message_photo_max_height)
                        val intrinsicWidth = resource.intrinsicWidth
                        val intrinsicHeight = resource.intrinsicHeight
                        var customWidth = intrinsicWidth
                        var customHeight = intrinsicHeight
                        // Landscape case: with a max width of 200 and a 400x300 image, the width
                        // is 200 and the height is 200*300/400 = 150.
                        if (intrinsicWidth > intrinsicHeight) {
                            customWidth = defaultWidth
                            customHeight = defaultWidth * intrinsicHeight / intrinsicWidth
                        } else if (intrinsicHeight > intrinsicWidth) {
                            customHeight = defaultHeight
                            customWidth = defaultHeight * intrinsicWidth / intrinsicHeight
                        } else {
                            customWidth = defaultWidth
                            customHeight = defaultWidth
                        }

                        // The new params replace ivPicture's params and set only the width and
                        // height.
                        val params = LinearLayout.LayoutParams(customWidth, customHeight)
                        binding.ivPicture.setLayoutParams(params)
                        // A SimpleTarget does not draw into a view by itself, so the drawable is
                        // set here by hand.
                        binding.ivPicture.setImageDrawable(resource)
                    }
                })

            Glide.with(this@PictureReceiverViewHolder.itemView.context)
                .load(memberData.mainPhoto?.urlSmall)
                .placeholder(R.drawable.placeholder_round_image)
                .apply(RequestOptions.circleCropTransform())
                .into(ivDisplayPhoto)
            // A missing createDate hides the time but keeps its space.
            if (message.createDate != null) {
                tvTime.text = message.createDate!!.createDateAgo()
                tvTime.visibility = View.VISIBLE
            } else {
                tvTime.visibility = View.INVISIBLE
            }
            // Avatar taps send the MemberProfile and the Int flag 1, the same as in the text
            // receiver row.
            ivDisplayPhoto.setOnClickListener {
                val intent =
                    Intent(this@PictureReceiverViewHolder.itemView.context, MemberProfileActivity::class.java)
                intent.putExtra("memberData", memberData)
                intent.putExtra("isOpenFromChatRoom", 1)
                it.context.startActivity(intent)
            }
            ivPicture.setOnClickListener {
                // The large URL is read at tap time and must be non-null then.
                clickListener.onPictureClickListener(message.urlLarge!!)
            }
        }
    }
}
