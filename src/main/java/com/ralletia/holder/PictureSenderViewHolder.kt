/*
 * Binds an outgoing picture message: a rounded thumbnail sized to its aspect ratio, a relative
 * time, a read mark, and a picture tap that passes the large URL to the adapter's listener. The
 * thumbnail loads into a custom SimpleTarget stored in pictureTarget. The previous target is
 * cleared first, so a recycled row does not receive an older picture.
 */
package com.ralletia.holder

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.ralletia.R
import com.ralletia.adapter.MessageAdapter
import com.ralletia.databinding.ItemPictureSenderBinding
import com.ralletia.extension.createDateAgo
import com.ralletia.model.response.Message
import com.ralletia.util.ToolUtils

class PictureSenderViewHolder(val binding: ItemPictureSenderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The thumbnail request of the latest bind. It is null until the first setupView.
     */
    private var pictureTarget: SimpleTarget<Drawable?>? = null

    fun setupView(message: Message, clickListener: MessageAdapter.OnItemClickListener, lastReadDate: String?) {
        with(binding) {
            // let skips the clear on the first bind, when no target exists yet.
            pictureTarget?.let { Glide.with(this@PictureSenderViewHolder.itemView.context).clear(it) }
            pictureTarget = Glide.with(this@PictureSenderViewHolder.itemView.context)
                .asDrawable()
                .load(message.urlSmall)
                .transform(RoundedCorners(16))
                .placeholder(R.drawable.placeholder_edit_profile)
                .into(object : SimpleTarget<Drawable?>() {
                    // The longer side fits its max and the other side keeps the ratio. For
                    // example, a 640x480 image with a max width of 320 gives 320 by 320*480/640 =
                    // 240.
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                        val defaultWidth =
                            this@PictureSenderViewHolder.itemView.context.resources.getDimensionPixelSize(R.dimen.message_photo_max_width)
                        val defaultHeight =
                            this@PictureSenderViewHolder.itemView.context.resources.getDimensionPixelSize(R.dimen.message_photo_max_height)
                        val intrinsicWidth = resource.intrinsicWidth
                        val intrinsicHeight = resource.intrinsicHeight
                        var customWidth = intrinsicWidth
                        var customHeight = intrinsicHeight
                        if (intrinsicWidth > intrinsicHeight) {
                            customWidth = defaultWidth
                            customHeight = defaultWidth * intrinsicHeight / intrinsicWidth
                        } else if (intrinsicHeight > intrinsicWidth) {
                            customHeight = defaultHeight
                            customWidth = defaultHeight * intrinsicWidth / intrinsicHeight
                        } else {
                            // Square images take the max width on both sides.
                            customWidth = defaultWidth
                            customHeight = defaultWidth
                        }

                        // Only the width and height are set on the replacement LinearLayout
                        // params.
                        val params = LinearLayout.LayoutParams(customWidth, customHeight)
                        binding.ivPicture.setLayoutParams(params)
                        binding.ivPicture.setImageDrawable(resource)
                    }
                })

            // Without a createDate the time stays INVISIBLE, so the row layout does not shift.
            if (message.createDate != null) {
                tvTime.text = message.createDate!!.createDateAgo()
                tvTime.visibility = View.VISIBLE
            } else {
                tvTime.visibility = View.INVISIBLE
            }
            // The mark shows when the message was created at or before lastReadDate. Both strings
            // must parse, because the parsed dates are force-unwrapped. A null lastReadDate or a
            // null createDate hides the mark.
            if (lastReadDate != null && message.createDate != null && ToolUtils.convertStringToDate(message.createDate)!!.time <= ToolUtils.convertStringToDate(lastReadDate)!!.time) {
                tvRead.visibility = View.VISIBLE
            } else {
                tvRead.visibility = View.INVISIBLE
            }
            ivPicture.setOnClickListener {
                // The large URL must be non-null when the picture is tapped.
                clickListener.onPictureClickListener(message.urlLarge!!)
            }
        }
    }
}
