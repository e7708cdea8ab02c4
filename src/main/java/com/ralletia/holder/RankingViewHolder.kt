/*
 * Binds one ranking row from a member profile and a caller-supplied position. The avatar loads the
 * profile's small main photo, circle-cropped, with a round placeholder, and the three text fields
 * are filled directly.
 */
package com.ralletia.holder

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralletia.R
import com.ralletia.databinding.ItemRankingBinding
import com.ralletia.model.response.MemberProfile

class RankingViewHolder(
    val binding: ItemRankingBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun setupView(
        data: MemberProfile,
        position: Int
    ) {
        binding.run {
            Glide.with(itemView.context!!).load(
                data.mainPhoto?.urlSmall
            ).placeholder(
                R.drawable.placeholder_round_image
            ).apply(
                RequestOptions.circleCropTransform()
            ).into(
                binding.ivMemberProfile
            )
            // The position is shown exactly as passed, with no offset, so an adapter index of 0
            // would display rank 0.
            tvRankNo.text = position.toString()
            tvDisplayName.text = data.displayName
            // A null age is concatenated as text, giving "Age null".
            tvAge.text = "Age " + data.age
        }
    }
}
