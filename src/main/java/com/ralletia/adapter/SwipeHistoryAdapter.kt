/*
 * Lists swipe history entries from the swipe stat singleton, reading them on every count and bind,
 * and hands each row the click listener given at construction.
 */
package com.ralletia.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralletia.databinding.ItemWinlossHistoryBinding
import com.ralletia.holder.SwipeHistoryViewHolder
import com.ralletia.manager.singleton.SwipeStatManager
import com.ralletia.model.response.Swipe

class SwipeHistoryAdapter(private val onSwipeHistoryClickListener: OnItemClickListener) :
    RecyclerView.Adapter<SwipeHistoryViewHolder>() {

    interface OnItemClickListener {
        fun onSwipeHistoryClickListener(data: Swipe)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwipeHistoryViewHolder {
        val binding =
            ItemWinlossHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SwipeHistoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // A missing stat or a missing history both yield zero rows; the checks run in this order
        // so the history is read only once the stat exists.
        return if (SwipeStatManager.getInstance().swipeStat == null
            || SwipeStatManager.getInstance().swipeStat!!.swipeHistory == null
        ) 0 else SwipeStatManager.getInstance().swipeStat!!.swipeHistory.size
    }

    override fun onBindViewHolder(holder: SwipeHistoryViewHolder, position: Int) {
        // The same guard is repeated here; if the data has become null since counting, the holder
        // keeps whatever it showed before.
        if (SwipeStatManager.getInstance().swipeStat == null
            || SwipeStatManager.getInstance().swipeStat!!.swipeHistory == null
        ) return
        holder.setupView(
            SwipeStatManager.getInstance().swipeStat!!.swipeHistory[position],
            onSwipeHistoryClickListener
        )
    }
}
