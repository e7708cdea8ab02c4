/*
 * Lists profile visitors in a RecyclerView, with an optional subscription banner as the first row.
 * When the user has no active VIP time and viewing visitor profiles is not free, the banner takes
 * position 0. In that case the item count gains one and visitor rows read the list at position
 * minus one; otherwise rows map one to one. A visitor row keeps its member and unlocked value and
 * passes both to the listener when tapped. The banner's button calls onSubscriptionButtonClick,
 * and setData swaps in a new list and redraws everything.
 */
package com.ralletia.adapter

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralletia.R
import com.ralletia.databinding.ViewVisitMemberBinding
import com.ralletia.databinding.ViewVisitVipBinding
import com.ralletia.extension.createDateAgo
import com.ralletia.manager.singleton.RegisterParamsManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.response.MemberProfile
import com.ralletia.model.response.VisitorMemberData
import com.ralletia.util.ToolUtils

class VisitMemberAdapter(
  private var visitMemberList: List<VisitorMemberData>,
  private val listener: VisitMemberAdapterListener?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  companion object {
    private const val VIEW_TYPE_VISIT_MEMBER_VIP = 0
    private const val VIEW_TYPE_VISIT_MEMBER = 1
  }

  interface VisitMemberAdapterListener {
    fun onItemClick(memberProfile: MemberProfile, unlocked: Int?)
    fun onSubscriptionButtonClick()
  }

  /**
   * Read once when the adapter is built. VIP time, by contrast, is checked again on every call.
   */
  private val isViewVisitorProfileFree: Boolean =
    RegisterParamsManager.getInstance().isCoinTransactionFree(208)

  /**
   * Any view type other than the two constants falls back to the visitor row layout.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      VIEW_TYPE_VISIT_MEMBER_VIP -> {
        val binding = ViewVisitVipBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
        VisitMemberVipItemViewHolder(binding)
      }
      VIEW_TYPE_VISIT_MEMBER -> {
        val binding = ViewVisitMemberBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
        VisitMemberItemViewHolder(binding)
      }
      else -> {
        val binding = ViewVisitMemberBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
        VisitMemberItemViewHolder(binding)
      }
    }
  }

  override fun getItemViewType(position: Int): Int {
    // Example: without VIP and without free access, 3 visitors give 4 rows. Position 0 is the
    // banner, and positions 1 to 3 show visitors 0 to 2.
    if (position == 0 && !UserProfileManager.getInstance().isVipTimeActive() && !isViewVisitorProfileFree) {
      return VIEW_TYPE_VISIT_MEMBER_VIP
    }
    return VIEW_TYPE_VISIT_MEMBER
  }

  /**
   * This must stay in step with getItemViewType and onBindViewHolder, which test the same two
   * conditions. Otherwise the position offset would index past the list.
   */
  override fun getItemCount(): Int {
    if (UserProfileManager.getInstance().isVipTimeActive() || isViewVisitorProfileFree) {
      return visitMemberList.size
    }
    return visitMemberList.size + 1
  }

  /**
   * Banner holders need no binding, because their only behaviour is set up in their init block.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is VisitMemberItemViewHolder -> {
        if (UserProfileManager.getInstance().isVipTimeActive() || isViewVisitorProfileFree) {
          holder.bindView(visitMemberList[position])
        } else {
          // The first row is taken by the VIP banner
          holder.bindView(visitMemberList[position - 1])
        }
      }
    }
  }

  inner class VisitMemberVipItemViewHolder(
    val binding: ViewVisitVipBinding
  ) : RecyclerView.ViewHolder(binding.root) {
    init {
      binding.subscriptionButton.setOnClickListener { view ->
        listener?.onSubscriptionButtonClick()
      }
    }
  }

  inner class VisitMemberItemViewHolder(
    val binding: ViewVisitMemberBinding
  ) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Updated by each bindView and read by the click handler set once in init, so a recycled
     * holder reports the member it currently shows.
     */
    private var memberProfile: MemberProfile? = null
    private var unlocked: Int? = null
    init {
      // A tap before the first bind does nothing, because memberProfile is still null.
      itemView.setOnClickListener { view ->
        memberProfile?.let { memberProfile ->
          listener?.onItemClick(memberProfile, unlocked)
        }
      }
    }

    fun bindView(visitorMemberData: VisitorMemberData) = with(binding) {
      memberProfile = visitorMemberData.memberProfile
      // VIP time or free access sets unlocked to 1 whatever the data says. Otherwise the data's
      // value is used, and it may be null.
      if(UserProfileManager.getInstance().isVipTimeActive() || isViewVisitorProfileFree) {
        unlocked = 1
      } else {
        unlocked = visitorMemberData.unlocked
      }
      // Only the value 1 gets the normal chat icon; null or any other value shows the grey one.
      if (unlocked == 1) {
        chatImageView.setImageResource(R.drawable.ic_chat_small)
      } else {
        chatImageView.setImageResource(R.drawable.ic_chat_small_grey)
      }

      // Joins name and age with a comma, for example "Name, 25".
      nameTextView.text = listOf(visitorMemberData.memberProfile.displayName,  visitorMemberData.memberProfile.age).joinToString(", ")

      descriptionTextView.text = descriptionTextView.context.resources
        .getString(R.string.visit_profile_text, visitorMemberData.visitCount.toString(), visitorMemberData.actionTime.createDateAgo())


      // The counter appears only for more than one visit, and the badge tint is cleared. A single
      // visit hides the counter and tints the badge with colorPrimary.
      if (visitorMemberData.visitCount > 1) {
        visitorCountViewHolder.visibility = View.VISIBLE
        visitorCountImageView.visibility = View.VISIBLE
        visitorCountTextView.text = visitorCountTextView.context.getString(R.string.visitor_count_text, visitorMemberData.visitCount.toString())
        visitorBadgeImageView.clearColorFilter()
      } else {
        visitorCountViewHolder.visibility = View.GONE
        visitorCountImageView.visibility = View.INVISIBLE
        visitorBadgeImageView.setColorFilter(ContextCompat.getColor(visitorBadgeImageView.context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
      }

      // Loads the first photo's cropped URL in a circle. With no photos, any pending Glide load is
      // cleared first, so a recycled row cannot later show the previous member's image.
      if (visitorMemberData.memberProfile.photos.isNotEmpty()) {
        Glide.with(itemView.context)
          .load(visitorMemberData.memberProfile.photos[0].urlCrop)
          .placeholder(R.drawable.shape_message_profile_pic)
          .apply(RequestOptions.circleCropTransform())
          .into(memberImageView)
      } else {
        Glide.with(itemView.context).clear(memberImageView)
        memberImageView.setImageResource(R.drawable.shape_message_profile_pic)
      }

      // Hidden first, then shown only when a distance exists. The text is the visit_distance label
      // and the formatted distance joined by a space.
      locationTextView.visibility = View.GONE
      visitorMemberData.memberProfile.distance?.let { distance ->
        locationTextView.visibility = View.VISIBLE
        locationTextView.text = arrayOf(locationTextView.context.getString(R.string.visit_distance),
          ToolUtils.convertDistanceToString(locationTextView.context, distance, true)).joinToString(" ")
      }
    }
  }

  /**
   * Replaces the whole list. The banner row is still added or left out according to VIP state and
   * free access.
   */
  fun setData(visitMemberList: List<VisitorMemberData>) {
    this.visitMemberList = visitMemberList
    notifyDataSetChanged()
  }
}
