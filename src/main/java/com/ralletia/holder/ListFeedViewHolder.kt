/*
 * Fills one grid card for the list feed with a member's profile and forwards a tap on the card to
 * the adapter. The card shows a circle-cropped main photo, the online dot, name, age, introduction
 * and, in location mode, the distance. A null profile leaves the card untouched, including any
 * earlier click listener. The distance box reads the shared search mode from
 * MemberManager.listFeedInstance, so it follows whatever mode is set when the row binds.
 */
package com.ralletia.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralletia.R
import com.ralletia.adapter.ListFeedRecycleAdapter
import com.ralletia.databinding.ItemGridViewBinding
import com.ralletia.manager.singleton.MemberManager
import com.ralletia.model.enum_.SearchMode
import com.ralletia.model.response.MemberProfile
import com.ralletia.util.ToolUtils

class ListFeedViewHolder(val binding: ItemGridViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun setupView(memberProfile: MemberProfile?, onListViewItemClick: ListFeedRecycleAdapter.OnListViewItemClick) {
        if (memberProfile != null) {
            binding.apply {
                // This cancels any load still running for a previous profile and puts the
                // placeholder back, so a member with no main photo never shows someone else's
                // picture.
                Glide.with(itemView.context).clear(ivMemberProfile)
                ivMemberProfile.setImageResource(R.drawable.placeholder_edit_profile)
                val photo = memberProfile.mainPhoto
                if (photo != null) {
                    Glide.with(itemView.context)
                        .load(photo.urlSmall)
                        .placeholder(R.drawable.placeholder_edit_profile)
                        .apply(RequestOptions.circleCropTransform())
                        .into(ivMemberProfile)
                }

                // 0 and 2 hide the online dot, 1 shows it
                when (memberProfile.onlineStatus) {
                    0 -> icOnline.visibility = View.INVISIBLE
                    1 -> icOnline.visibility = View.VISIBLE
                    2 -> icOnline.visibility = View.INVISIBLE
                }
                ivMemberProfile?.clipToOutline = true
                masterCard?.clipToOutline = true
                tvDisplayName.text = memberProfile.displayName
                tvAge.text = memberProfile.age.toString()
                // An empty introduction shows a dash instead of a blank line.
                if (memberProfile.introduce.isEmpty()) {
                    tvIntroduce.text = "-"
                } else {
                    tvIntroduce.text = memberProfile.introduce
                }
                // Distance shows only in LOCATION mode with a non-null, nonzero value, so a
                // distance of 0F in that mode hides the box. The value is read again with !!,
                // relying on this check.
                if (MemberManager.listFeedInstance.mode == SearchMode.LOCATION && memberProfile.distance != null && memberProfile.distance != 0F) {
                    tvDistance.text =
                        ToolUtils.convertDistanceToString(tvDistance.context, memberProfile.distance!!, false)
                    boxDistance.visibility = View.VISIBLE
                } else {
                    boxDistance.visibility = View.GONE
                }

                masterCard.setOnClickListener {
                    onListViewItemClick.onListViewItemClick(memberProfile)
                }
            }
        }
    }
}
