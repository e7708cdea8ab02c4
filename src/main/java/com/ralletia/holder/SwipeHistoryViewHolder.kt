/*
 * Binds one row of swipe history. The row shows who chose, the two members involved, an unread
 * badge and a relative time. The current user from UserProfileManager is placed as member 1 or
 * member 2 depending on the swipe's selectedStatus, and the opponent takes the other slot. Photos
 * are circle-cropped, and other members' photos are blurred while the swipe is locked. Tapping the
 * row passes the Swipe to the adapter's listener. The current profile is force-unwrapped, so it
 * must be loaded before binding.
 */
package com.ralletia.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.ralletia.R
import com.ralletia.adapter.SwipeHistoryAdapter
import com.ralletia.databinding.ItemWinlossHistoryBinding
import com.ralletia.extension.createDateAgo
import com.ralletia.manager.singleton.RegisterParamsManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.response.Swipe
import jp.wasabeef.glide.transformations.BlurTransformation

class SwipeHistoryViewHolder(
    val binding: ItemWinlossHistoryBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun setupView(
        data: Swipe,
        clickListener: SwipeHistoryAdapter.OnItemClickListener
    ) {
        // The id, name and photo locals are filled as one pair of slots, and later the ids decide
        // which photo may be blurred.
        var user1Id: Int
        var user2Id: Int
        var user1DisplayName: String?
        var user2DisplayName: String?
        var user1Photo: String?
        var user2Photo: String?
        binding.run {
            // Only isRead == 0 shows the badge. Any other value hides it with GONE, which removes
            // its space.
            if (data.isRead == 0) {
                tvNewHistory.visibility = View.VISIBLE
            } else {
                tvNewHistory.visibility = View.GONE
            }

            // With selectedStatus 1 the current user fills slot 1 and the opponent slot 2. Any
            // other value swaps them.
            if (data.selectedStatus == 1) {
                user1Id = UserProfileManager.getInstance().userProfile!!.id
                user2Id = data.opponentMember.id
                user1DisplayName = UserProfileManager.getInstance().userProfile?.displayName
                user2DisplayName = data.opponentMember.displayName

                user1Photo = UserProfileManager.getInstance().userProfile?.mainPhoto?.urlSmall
                user2Photo = data.opponentMember.mainPhoto?.urlSmall
            } else {
                user1Id = data.opponentMember.id
                user2Id = UserProfileManager.getInstance().userProfile!!.id
                user1DisplayName = data.opponentMember.displayName
                user2DisplayName = UserProfileManager.getInstance().userProfile?.displayName

                user1Photo = data.opponentMember.mainPhoto?.urlSmall
                user2Photo = UserProfileManager.getInstance().userProfile?.mainPhoto?.urlSmall
            }

            // Load image
            Glide.with(itemView.context)
                .load(
                    data.memberChoose.mainPhoto?.urlSmall
                )
                .placeholder(
                    R.drawable.shape_message_profile_pic
                )
                .transform(
                    if (data.isUnlocked == 0 &&
                        UserProfileManager.getInstance().isVipTimeActive.not() &&
                        RegisterParamsManager.getInstance().isCoinTransactionFree(201).not()
                    ) {
                        // The chooser's photo is blurred when all three hold: the swipe is not
                        // unlocked, VIP time is inactive, and isCoinTransactionFree(201) is false.
                        // If any one fails, it is only circle-cropped.
                        MultiTransformation(
                            BlurTransformation(10),
                            CircleCrop()
                        )
                    } else {
                        CircleCrop()
                    }
                )
                .into(
                    ivChooser
                )

            // Slot 1 is blurred under the same conditions plus the rule that the slot is not the
            // current user. For example, with selectedStatus 1 slot 1 holds the current user and
            // stays clear even while locked.
            Glide.with(itemView.context)
                .load(
                    user1Photo
                )
                .placeholder(
                    R.drawable.shape_message_profile_pic
                )
                .transform(
                    if (data.isUnlocked == 0 &&
                        user1Id != UserProfileManager.getInstance().userProfile!!.id &&
                        UserProfileManager.getInstance().isVipTimeActive.not() &&
                        RegisterParamsManager.getInstance().isCoinTransactionFree(201).not()
                    ) {
                        // MultiTransformation applies the blur first and the crop second, so the
                        // blurred image is cut to a circle.
                        MultiTransformation(
                            BlurTransformation(10),
                            CircleCrop()
                        )
                    } else {
                        CircleCrop()
                    }
                )
                .into(
                    ivMember1
                )

            // Slot 2 uses the same test. With selectedStatus 1 this slot is the opponent, so it is
            // blurred while locked, unless VIP time or the free transaction applies.
            Glide.with(itemView.context)
                .load(
                    user2Photo
                )
                .placeholder(
                    R.drawable.shape_message_profile_pic
                )
                .transform(
                    if (data.isUnlocked == 0 &&
                        user2Id != UserProfileManager.getInstance().userProfile!!.id &&
                        UserProfileManager.getInstance().isVipTimeActive.not() &&
                        RegisterParamsManager.getInstance().isCoinTransactionFree(201).not()
                    ) {
                        MultiTransformation(
                            BlurTransformation(10),
                            CircleCrop()
                        )
                    } else {
                        CircleCrop()
                    }
                )
                .into(
                    ivMember2
                )

            // The time, names and chooser label are set without any unlock check, so names show
            // even when photos are blurred.
            tvTime.text = createDateAgo(data.createdDate)
            tvChooserDisplayName.text = data.memberChoose.displayName
            tvMember1DisplayName.text = user1DisplayName
            tvMember2DisplayName.text = user2DisplayName
        }
        // set onclick
        itemView.setOnClickListener {
            // The listener receives the Swipe captured at this bind.
            clickListener.onSwipeHistoryClickListener(data)
        }
    }
}
