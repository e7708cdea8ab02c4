package com.ralletia.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralletia.databinding.ItemActiveChatBinding
import com.ralletia.model.response.ChatRoom
import com.ralletia.util.ToolUtils
import com.ralletia.util.setCircularImageUrl

class MeetNotificationAdapter(private val listener: MeetNotificationInterface):
  RecyclerView.Adapter<MeetNotificationAdapter.MeetNotificationViewHolder>()
{

  /**
   * Stays null until addList is called, so the list shows no rows before the first load.
   */
  private var chatRooms: MutableList<ChatRoom>? = null

  interface MeetNotificationInterface {
    fun onItemClick(chatRoom: ChatRoom)
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): MeetNotificationViewHolder {
    val view = ItemActiveChatBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return MeetNotificationViewHolder(view)
  }

  override fun getItemCount(): Int {
    return chatRooms?.size ?: 0
  }

  override fun onBindViewHolder(holder: MeetNotificationViewHolder, position: Int) {
    val chatRoom = chatRooms?.getOrNull(position)

    chatRoom?.let {
      holder.bindView(it)
    }

  }

  fun addList(chatRooms: List<ChatRoom>) {
    // Copied into a new mutable list so later changes made here stay out of the caller's list.
    this.chatRooms = chatRooms.toMutableList()
    notifyDataSetChanged()
  }

  fun resetUnreadChatRoom(chatRoom: ChatRoom){
    // Only the local copy is changed; an id not in the list leaves everything as is, but the whole
    // list is still redrawn.
    this.chatRooms?.firstOrNull { it.id == chatRoom.id }?.unread = 0
    notifyDataSetChanged()
  }


  inner class MeetNotificationViewHolder(val binding: ItemActiveChatBinding): RecyclerView.ViewHolder(binding.root){
    fun bindView(chatRoom: ChatRoom) {
      binding.tvDisplayName.text = chatRoom.member.displayName
      binding.tvAge.text = chatRoom.member.age.toString()
      binding.tvRecentMessage.text = chatRoom.lastMessage

      // With a topic icon, the member photo gets a 10f border in the topic's background colour;
      // without one, the photo is plain and the icon is hidden.
      if (chatRoom.meetTopicIconId != null){
        val meetTopic = ToolUtils.getMeetTopicIconFromId(chatRoom.meetTopicIconId!!)

        binding.topicIconImageView.visibility = View.VISIBLE
        binding.topicIconImageView.setCircularImageUrl(meetTopic?.iconRoundUrl)

        if (chatRoom.member.photos.isNotEmpty()){
          // Member photo gets a border in the topic's background color
          binding.imgMember.setCircularImageUrl(chatRoom.member.photos[0].urlCrop, 10f, Color.parseColor(meetTopic?.backgroundColor))
        }
      } else {
        binding.topicIconImageView.visibility = View.GONE

        // With no photos, imgMember is not set here, so a recycled row may still show the previous
        // member's photo.
        if (chatRoom.member.photos.isNotEmpty()){
          binding.imgMember.setCircularImageUrl(chatRoom.member.photos[0].urlCrop)
        }
      }

      // Any non-zero unread count shows the badge, so negative values would be shown as well.
      if (chatRoom.unread == 0){
        binding.tvMessageCount.visibility = View.GONE
      } else {
        binding.tvMessageCount.visibility = View.VISIBLE
        binding.tvMessageCount.text = chatRoom.unread.toString()
      }

      // Any status other than 0, 1 or 2 leaves the online dot as the recycled row had it.
      when (chatRoom.member.onlineStatus) {
        0  -> binding.icOnline.visibility = View.INVISIBLE
        1  -> binding.icOnline.visibility = View.VISIBLE
        2  -> binding.icOnline.visibility = View.INVISIBLE
      }

      itemView.setOnClickListener {
        listener.onItemClick(chatRoom)
      }
    }
  }
}
