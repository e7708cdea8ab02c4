/*
 * Loads one member profile photo from its large URL into a list row with Glide, and blurs it
 * unless something allows this viewer to see it sharp. The blur check reads shared state from
 * three singletons: the index where charged photos start and a free-transaction check from
 * RegisterParamsManager, the stored unblurred member ids from SharedPreferencesManager, and VIP
 * time from UserProfileManager.
 */
package com.ralletia.holder

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.ralletia.databinding.ItemMemberProfilePictureBinding
import com.ralletia.manager.singleton.RegisterParamsManager
import com.ralletia.manager.singleton.SharedPreferencesManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.response.Photo

import jp.wasabeef.glide.transformations.BlurTransformation

class MemberProfilePhotoViewHolder(val binding: ItemMemberProfilePictureBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindView(photo: Photo, memberId: Int, position: Int) {
        with(binding) {
            Glide.with(this.root.context)
                .load(photo.urlLarge)
                .transform(
                    if (position >= RegisterParamsManager.getInstance().minChargePhotosIndex
                        && !SharedPreferencesManager.getInstance().unBlurPhotosMemberIds.contains(memberId)
                        && !RegisterParamsManager.getInstance()
                            .isCoinTransactionFree(209)
                        && !UserProfileManager.getInstance().isVipTimeActive()
                    ) {
                        // The blur runs first, at radius 50, and FitCenter then scales the blurred
                        // image into the view.
                        MultiTransformation(
                            BlurTransformation(50),
                            FitCenter()
                        )
                    } else {
                        FitCenter()
                    }
                )
                .into(ivMemberProfile)
        }
    }
}
