/*
 * Shows the sticker manager's active sticker sets as tabs and marks one as selected. The selected
 * index lives here, while the set list is read from the singleton on each count and bind, so
 * changes to that list appear only after a notify.
 */
package com.ralletia.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralletia.databinding.ItemStickerSetBinding
import com.ralletia.holder.StickerSetViewHolder
import com.ralletia.manager.singleton.StickerManager

class StickerSetAdapter(private val itemClickListener: OnItemClickListener) :
    RecyclerView.Adapter<StickerSetViewHolder>() {

    interface OnItemClickListener {
        fun onStickerSetItemClicked(position: Int)
    }

    private var selectedTab = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerSetViewHolder {
        val binding = ItemStickerSetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StickerSetViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return if (StickerManager.getInstance().activeStickerSets.isEmpty()) 0 else StickerManager.getInstance().activeStickerSets.size
    }

    override fun onBindViewHolder(holder: StickerSetViewHolder, position: Int) {
        // Every bound row resets its selected state, so a recycled view never keeps a stale
        // highlight.
        holder.itemView.isSelected = selectedTab == position
        holder.setupView(
            StickerManager.getInstance().activeStickerSets[position],
            itemClickListener,
            position
        )
    }

    fun setSelectedTab(position: Int) {
        selectedTab = position
        // A full refresh rebinds both the old and the new tab, so both update their selected
        // state.
        notifyDataSetChanged()
    }
}
