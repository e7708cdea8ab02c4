/*
 * Shows stickers from a list that starts empty and is swapped wholesale by setStickers, passing
 * each row the listener given at construction.
 */
package com.ralletia.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralletia.databinding.ItemStickerBinding
import com.ralletia.holder.StickerViewHolder
import com.ralletia.model.response.Sticker

class StickerAdapter(private val itemClickListener: OnItemClickListener) :
    RecyclerView.Adapter<StickerViewHolder>() {

    interface OnItemClickListener {
        fun onStickerItemClicked(sticker: Sticker)
    }

    private var stickers: List<Sticker> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
        val binding = ItemStickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StickerViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return if (stickers.isEmpty()) 0 else stickers.size
    }

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        // The position indexes the list that was set last, which is also the list getItemCount
        // counted.
        holder.setupView(stickers[position], itemClickListener)
    }

    /**
     * The adapter keeps the caller's list reference rather than a copy. It redraws every row
     * because no per-item change is computed.
     */
    fun setStickers(stickers: List<Sticker>) {
        this.stickers = stickers
        notifyDataSetChanged()
    }
}
