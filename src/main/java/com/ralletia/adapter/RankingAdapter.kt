/*
 * Shows the card-feed member ranking below its top three entries, reading the list from the member
 * manager singleton each time, with zero rows while no ranking is loaded.
 */
package com.ralletia.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralletia.databinding.ItemRankingBinding
import com.ralletia.holder.RankingViewHolder
import com.ralletia.manager.singleton.MemberManager

class RankingAdapter : RecyclerView.Adapter<RankingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingViewHolder {
        val binding =
            ItemRankingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RankingViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return if (MemberManager.getCardFeedInstance().membersRanking == null) 0 else MemberManager.getCardFeedInstance().membersRanking!!.members.size - 3
    }

    override fun onBindViewHolder(holder: RankingViewHolder, position: Int) {
        // Row 0 shows members[3] with rank 4, so each row's index plus four is its displayed rank.
        holder.setupView(
            MemberManager.getCardFeedInstance().membersRanking!!.members[position + 3],
            position + 4
        )
    }
}
