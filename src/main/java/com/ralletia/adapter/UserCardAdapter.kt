/*
 * Shows meet members as cards in a RecyclerView and forwards card taps to a listener.
 * onBindViewHolder passes the adapter's blur flag and the member at that position to the holder's
 * bindView. bindView fills in the photo, name, age, description, online state, time text, topic,
 * distance and topic icon. addList and clearList swap in a whole new list and redraw every row.
 * Taps on the signed-in user's own card are ignored.
 */
package com.ralletia.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.R
import com.ralletia.databinding.ViewUserCardBinding
import com.ralletia.extension.getFirstLetter
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.response.MeetMember
import com.ralletia.util.setCircularImageUrl
import com.ralletia.util.setMeetImageUrl
import com.ralletia.util.ToolUtils
import com.ralletia.util.setColorFilter

class UserCardAdapter(
  isBlurCardImage: Boolean,
  meetMemberList: List<MeetMember>,
  viewInterface: UserCardAdapterInterface
) : RecyclerView.Adapter<UserCardAdapter.UserCardViewHolder>() {
  /**
   * Set only in the constructor, so every bind uses the same value: either all cards are blurred
   * or none are.
   */
  private var blurImage = isBlurCardImage
  /**
   * Replaced, never changed in place, by addList and clearList; getItemCount and onBindViewHolder
   * read whichever list is current.
   */
  private var meetMembers = meetMemberList
  private val listener = viewInterface

  /**
   * Implemented by the host to receive taps on cards that belong to other members.
   */
  interface UserCardAdapterInterface {
    fun onItemClick(meetMember: MeetMember)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserCardViewHolder {
    val binding = ViewUserCardBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false
    )
    return UserCardViewHolder(binding)
  }

  override fun getItemCount(): Int {
    return meetMembers.size
  }

  override fun onBindViewHolder(holder: UserCardViewHolder, position: Int) {
    holder.bindView(blurImage, meetMembers[position])
  }

  inner class UserCardViewHolder(
    val binding: ViewUserCardBinding,
  ): RecyclerView.ViewHolder(binding.root) {
    /**
     * Visibility is set in both branches of the online and distance checks, so a recycled card
     * does not keep the previous member's state.
     */
    fun bindView(blurImage: Boolean, meetMember: MeetMember) = with (binding) {
      userImageView.setMeetImageUrl(
        blurImage,
        meetMember.member.mainPhoto?.urlLarge
      )

      nameTextView.text = meetMember.member.displayName
      ageTextView.text = " ," + meetMember.member.age
      descriptionTextView.text = meetMember.meetDescription

      // Only onlineStatus 1 shows the animation; any other value hides it.
      if (meetMember.onlineStatus == 1) {
        onlineAnimation.visibility = View.VISIBLE
        offlineImageView.visibility = View.GONE
      } else {
        onlineAnimation.visibility = View.GONE
        offlineImageView.visibility = View.GONE
      }

      onlineTimeTextView.text = ToolUtils.dateStringToDiffOnlineTimeString(onlineTimeTextView.context, meetMember.createDate, onlineTimeTextView.context.getString(R.string.diff_time_prefix))

      topicTextView.text = itemView.context.getString(R.string.meet_card_tag, meetMember.topicName)

      // A null distance hides the view rather than leaving stale or empty text.
      meetMember.member.distance?.let { distance ->
        distanceTextView.visibility = View.VISIBLE
        distanceTextView.text = ToolUtils.convertDistanceToString(distanceTextView.context, distance, false)
      } ?: kotlin.run { distanceTextView.visibility = View.GONE }

      // If no icon matches iconId, this bind leaves the icon views and the topic tint unchanged.
      ToolUtils.getMeetTopicIconFromId(meetMember.iconId)?.let { meetIcon ->

        meetIcon.iconRoundUrl?.let { iconUrl ->
          letterView.visibility = View.GONE
          circleTopicImageView.visibility = View.VISIBLE
          circleTopicImageView.setCircularImageUrl(iconUrl)
        } ?: kotlin.run {
          circleTopicImageView.visibility = View.GONE
          letterView.visibility = View.VISIBLE
          letterView.background.colorFilter =  BlendModeColorFilterCompat
            .createBlendModeColorFilterCompat(Color.parseColor(meetIcon.backgroundColor), BlendModeCompat.SRC_ATOP)

          letterTextView.text = meetMember.topicName.getFirstLetter().toString()
          shadowLetterTextView.text = meetMember.topicName.getFirstLetter().toString()
        }

        // The topic text is tinted only when the icon has a colour.
        meetIcon.backgroundColor?.let { backgroundColor ->
          topicTextView.setColorFilter(backgroundColor)
        }
      }

      // The listener is set again on each bind so it captures this row's current member. If the
      // member's id equals the signed-in profile's id, the tap does nothing.
      itemView.setOnClickListener { view ->
        if (UserProfileManager.getInstance().userProfile?.id == meetMember.member.id) {
          return@setOnClickListener
        }
        listener.onItemClick(meetMember)
      }
    }
  }

  /**
   * Replaces the content rather than appending to it: the given list becomes the whole data set.
   */
  fun addList(meetMembers: List<MeetMember>) {
    this.meetMembers = meetMembers
    notifyDataSetChanged()
  }

  fun clearList() {
    this.meetMembers = emptyList()
    notifyDataSetChanged()
  }
}
