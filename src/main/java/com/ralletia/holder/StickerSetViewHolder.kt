/*
 * Binds one tab in a row of sticker sets: the set's preview image plus a selection bar driven by
 * the item view's selected state. A click reports the bound position to the adapter's listener and
 * marks this view selected.
 */
package com.ralletia.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ralletia.adapter.StickerSetAdapter
import com.ralletia.databinding.ItemStickerSetBinding
import com.ralletia.model.response.StickerSet

class StickerSetViewHolder(
    val binding: ItemStickerSetBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun setupView(
        stickerSet: StickerSet,
        clickListener: StickerSetAdapter.OnItemClickListener,
        position: Int
    ) {
        binding.run {
            // DiskCacheStrategy.ALL keeps both the source and the decoded image on disk, so
            // preview tabs reload without refetching.
            Glide.with(itemView.context)
                .load(
                    stickerSet.previewUrl
                )
                .diskCacheStrategy(
                    DiskCacheStrategy.ALL
                )
                .into(
                    ivStickerPreview
                )
            // The bar reflects itemView.isSelected at bind time only. Nothing here sets it back to
            // false, so clearing other tabs must happen outside this holder.
            if (itemView.isSelected) {
                vTabSelected.visibility = View.VISIBLE
            } else {
                vTabSelected.visibility = View.INVISIBLE
            }
        }
        // set onclick
        itemView.setOnClickListener {
            // The position is captured at bind time. The bar does not change on click until the
            // row is bound again, because its visibility is set only in setupView.
            clickListener.onStickerSetItemClicked(position)
            itemView.isSelected = true
        }
    }
}
