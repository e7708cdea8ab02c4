/*
 * Binds one sticker cell: the sticker's URL loads into the image view, and a tap hands the whole
 * Sticker object to the adapter's listener.
 */
package com.ralletia.holder

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralletia.adapter.StickerAdapter
import com.ralletia.databinding.ItemStickerBinding
import com.ralletia.model.response.Sticker

class StickerViewHolder(
    val binding: ItemStickerBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun setupView(
        sticker: Sticker,
        clickListener: StickerAdapter.OnItemClickListener
    ) {
        binding.run {
            Glide.with(
                itemView.context
            ).load(
                sticker.url
            ).into(
                ivSticker
            )
        }
        // set on click
        itemView.setOnClickListener {
            // Passes the sticker captured at bind time, so after recycling the click reports the
            // most recently bound sticker.
            clickListener.onStickerItemClicked(sticker)
        }
    }
}
