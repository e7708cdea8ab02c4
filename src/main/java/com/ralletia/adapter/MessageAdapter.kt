/*
 * Turns a chat room's messages into list rows, choosing one of seven row kinds per position from
 * the message type and whether the sender is the signed-in user. setChatRoom must be called before
 * the list asks for a count, because getItemCount, getItemViewType and binding all read the same
 * chatroom field. getItemViewType picks the kind and onCreateViewHolder inflates the matching
 * binding. onBindViewHolder checks the holder's class and gives it the message plus either the
 * last read date, for the user's own rows, or the member, for received rows. A chat room with a
 * meet topic gets one extra row after all messages.
 */
package com.ralletia.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralletia.databinding.ItemMeetChatRoomBinding
import com.ralletia.databinding.ItemMessageReceiverBinding
import com.ralletia.databinding.ItemMessageSenderBinding
import com.ralletia.databinding.ItemPictureReceiverBinding
import com.ralletia.databinding.ItemPictureSenderBinding
import com.ralletia.databinding.ItemStickerReceiverBinding
import com.ralletia.databinding.ItemStickerSenderBinding
import com.ralletia.holder.MessageReceiverViewHolder
import com.ralletia.holder.MessageSenderViewHolder
import com.ralletia.holder.PictureReceiverViewHolder
import com.ralletia.holder.PictureSenderViewHolder
import com.ralletia.holder.StickerReceiverViewHolder
import com.ralletia.holder.StickerSenderViewHolder
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.enum_.MessageType
import com.ralletia.model.response.ChatRoom
import com.ralletia.util.ToolUtils
import com.ralletia.util.setCircularImageUrl

class MessageAdapter(val itemClickListener: OnItemClickListener): RecyclerView.Adapter<RecyclerView.ViewHolder>()  {

  /**
   * Must be set through setChatRoom before the list is first counted or drawn, or getItemCount
   * throws.
   */
  private lateinit var chatroom: ChatRoom
  /**
   * Row kind codes returned by getItemViewType and matched in onCreateViewHolder; getItemViewType
   * returns 0 for an unrecognised message type.
   */
  private val VIEW_TYPE_MESSAGE_SENT = 1
  private val VIEW_TYPE_MESSAGE_RECEIVED = 2
  private val VIEW_TYPE_STICKER_SENT = 3
  private val VIEW_TYPE_STICKER_RECEIVED = 4
  private val VIEW_TYPE_PICTURE_SENT = 5
  private val VIEW_TYPE_PICTURE_RECEIVED = 6
  private val VIEW_TYPE_MEET_ITEM = 7

  interface OnItemClickListener{
    fun onPictureClickListener(imgUrl: String)
  }

  fun setChatRoom(chatroom: ChatRoom) {
    this.chatroom = chatroom
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    if (viewType == VIEW_TYPE_MEET_ITEM){
      val view = ItemMeetChatRoomBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return MeetChatRoomItem(view)
    }
    if (viewType == VIEW_TYPE_MESSAGE_SENT){
      val view = ItemMessageSenderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return MessageSenderViewHolder(view)
    }
    if (viewType == VIEW_TYPE_MESSAGE_RECEIVED){
      val view = ItemMessageReceiverBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return MessageReceiverViewHolder(view)
    }
    if (viewType == VIEW_TYPE_STICKER_SENT){
      val view = ItemStickerSenderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return StickerSenderViewHolder(view)
    }
    if (viewType == VIEW_TYPE_STICKER_RECEIVED){
      val view = ItemStickerReceiverBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return StickerReceiverViewHolder(view)
    }
    if (viewType == VIEW_TYPE_PICTURE_SENT){
      val view = ItemPictureSenderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return PictureSenderViewHolder(view)
    } else {
      val view = ItemPictureReceiverBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return PictureReceiverViewHolder(view)
    }
  }

  override fun getItemCount(): Int {
    // A meet chat room has one extra row for the topic item at the end
    return if (chatroom.meetTopicId != null){
      chatroom.messages.size + 1
    } else {
      chatroom.messages.size
    }
  }

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int
  ) {
    // Holders are matched by class rather than by view type. The meet row reads no message, which
    // matters because its position is one past the last message index.
    if (holder is MeetChatRoomItem){
      holder.setUpView()
    } else
    if (holder is MessageSenderViewHolder){
      val item = chatroom.messages[position]
      holder.setupView(item, chatroom.lastReadDate)
    } else if (holder is MessageReceiverViewHolder){
      val item = chatroom.messages[position]
      holder.setupView(item, chatroom.member)
    } else if (holder is StickerSenderViewHolder){
      val item = chatroom.messages[position]
      holder.setupView(item, chatroom.lastReadDate)
    } else if (holder is StickerReceiverViewHolder){
      val item = chatroom.messages[position]
      holder.setupView(item, chatroom.member)
    } else if (holder is PictureSenderViewHolder){
      val item = chatroom.messages[position]
      holder.setupView(item, itemClickListener, chatroom.lastReadDate)
    } else if (holder is PictureReceiverViewHolder){
      val item = chatroom.messages[position]
      holder.setupView(item, chatroom.member, itemClickListener)
    }
  }

  override fun getItemViewType(position: Int): Int {
    // The !! throws if no user profile is loaded. The user's id decides which side each message is
    // drawn on.
    val me = UserProfileManager.getInstance().getUserProfile()
    val currentUserId = me!!.id
    // getOrNull is used because the meet row's position has no message; for example, position 3 in
    // a room with 3 messages.
    val message = chatroom.messages.getOrNull(position)

    // With 3 messages and a meet topic, itemCount is 4, so position 3 becomes the meet row.
    if (position == this.itemCount -1){
      if (chatroom.meetTopicId != null){
        return VIEW_TYPE_MEET_ITEM
      }
    }

    if (message?.type == MessageType.TEXT.value){
      // A message with no sender is always drawn as received.
      return if (message.sender == null || message.sender != currentUserId){
        VIEW_TYPE_MESSAGE_RECEIVED
      } else {
        VIEW_TYPE_MESSAGE_SENT
      }
    } else if (message?.type == MessageType.STICKER.value) {
      return if (message.sender == null || message.sender != currentUserId){
        VIEW_TYPE_STICKER_RECEIVED
      } else {
        VIEW_TYPE_STICKER_SENT
      }
    } else if (message?.type == MessageType.PICTURE.value){
      return if (message.sender == null || message.sender != currentUserId){
        VIEW_TYPE_PICTURE_RECEIVED
      } else {
        VIEW_TYPE_PICTURE_SENT
      }
    }
    // Reached when the type matches none of the three kinds, or when there is no message at this
    // position.
    return 0
  }

  /**
   * Inner, so setUpView can read the adapter's chatroom. It shows the topic icon when an icon id
   * is set, hides the icon view otherwise, and always sets the topic name.
   */
  inner class MeetChatRoomItem(val binding: ItemMeetChatRoomBinding): RecyclerView.ViewHolder(binding.root) {

    fun setUpView(){
      chatroom.meetTopicIconId?.let {
        val meetTopic = ToolUtils.getMeetTopicIconFromId(it)
        binding.meetIconImageView.visibility = View.VISIBLE
        binding.meetIconImageView.setCircularImageUrl(meetTopic?.iconRoundUrl)
      } ?: run {
        binding.meetIconImageView.visibility = View.GONE
      }

      binding.meetTitleTextView.text = chatroom.meetTopicName
    }
  }


}
