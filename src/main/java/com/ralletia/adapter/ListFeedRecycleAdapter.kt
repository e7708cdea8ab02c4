/*
 * Feeds the list feed grid from MemberManager's list feed instance, read anew on every call, with
 * member i shown at position i + 1 between the two fixed rows. Taps on the distance row and the
 * footer's filter button both reach onBtnAdjustSearchFilterClick, and search again reaches
 * onBtnSearchAgainClick. Changes to the list show only once the adapter is notified.
 */
package com.ralletia.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.databinding.ItemCurrentSearchDistanceBinding
import com.ralletia.databinding.ItemGridViewBinding
import com.ralletia.databinding.ItemSearchAgainBinding
import com.ralletia.holder.ListFeedViewHolder
import com.ralletia.manager.singleton.MemberManager
import com.ralletia.model.response.MemberProfile
import com.ralletia.util.ToolUtils

/**
 * Backed by MemberManager.listFeedInstance.memberProfileList. Row 0 is the current search
 * distance, the last row offers "search again" and "adjust filter", and the members lie between.
 */
class ListFeedRecycleAdapter(private val listener: OnListViewItemClick) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Read through the instance by ListViewFragment's span lookup.
    val VIEW_TYPE_HEADER = 0
    val VIEW_TYPE_ITEM = 1
    val VIEW_TYPE_FOOTER = 2

    interface OnListViewItemClick {
        fun onListViewItemClick(memberProfile: MemberProfile?)
        fun onBtnAdjustSearchFilterClick()
        fun onBtnSearchAgainClick()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_HEADER -> CurrentSearchDistanceHolder(ItemCurrentSearchDistanceBinding.inflate(inflater, parent, false))
            VIEW_TYPE_FOOTER -> SearchAgainHolder(ItemSearchAgainBinding.inflate(inflater, parent, false))
            else -> ListFeedViewHolder(ItemGridViewBinding.inflate(inflater, parent, false))
        }
    }

    override fun getItemCount(): Int {
        // Always two more than the members: 3 members give 5 rows, header at 0, members at 1 to 3,
        // footer at 4; an empty list still gives header and footer.
        return MemberManager.getListFeedInstance().memberProfileList.size + 2
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_TYPE_HEADER
            // The header check comes first, so with no members position 0 is the header and
            // position 1 the footer.
            itemCount - 1 -> VIEW_TYPE_FOOTER
            else -> VIEW_TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Member rows read index position - 1; getOrNull hands setupView null rather than throwing
        // if the list shrank without a notify.
        when (holder) {
            is ListFeedViewHolder -> holder.setupView(MemberManager.getListFeedInstance().memberProfileList.getOrNull(position - 1), listener)
            is CurrentSearchDistanceHolder -> holder.binding.apply {
                // Without a distance the let is skipped and the text is set to null, which leaves
                // the view empty.
                tvCurrentSearchDistance.text = MemberManager.getListFeedInstance().distance?.let {
                    ToolUtils.convertDistanceToString(root.context, it, false)
                }
                // Listeners are set on every bind, replacing the old one on a recycled holder.
                changeDistanceTextView.setOnClickListener { listener.onBtnAdjustSearchFilterClick() }
            }
            is SearchAgainHolder -> holder.binding.apply {
                btnSearchAgain.setOnClickListener { listener.onBtnSearchAgainClick() }
                btnAdjustSearchFilter.setOnClickListener { listener.onBtnAdjustSearchFilterClick() }
            }
        }
    }

    inner class CurrentSearchDistanceHolder(val binding: ItemCurrentSearchDistanceBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class SearchAgainHolder(val binding: ItemSearchAgainBinding) :
        RecyclerView.ViewHolder(binding.root)
}
