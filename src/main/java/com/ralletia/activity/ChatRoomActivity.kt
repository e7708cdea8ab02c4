/*
 * Hosts a chat screen in one container by adding a ChatRoomFragment once and swapping it with a
 * ChatPhotoFragment to show a photo. onCreate reads the chat room, member profile, notification
 * member id, open-from-member flag and meet topic from the intent. When a notification member id
 * is present, it first fetches that member's details and adds the chat fragment from the response.
 * onChatPhotoClick and onClosePhotoClick switch between the two fragments by tag, hiding them
 * rather than removing them. finish reopens MainActivity when this screen has nothing beneath it
 * in its task.
 */
package com.ralletia.activity

import android.content.Intent
import android.os.Bundle
import com.ralletia.R
import com.ralletia.fragment.ChatPhotoFragment
import com.ralletia.fragment.ChatRoomFragment
import com.ralletia.manager.singleton.HttpManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.MyCallBack
import com.ralletia.model.request.GetMemberDetailRequest
import com.ralletia.model.response.ChatRoom
import com.ralletia.model.response.MemberProfile

class ChatRoomActivity : BaseActivity() {
	
	companion object {
		const val EXTRA_MEET_TOPIC_ID = "extra-meet-topic-id"
		private const val TAG_FRAGMENT_CHATROOM = "chatRoomFragment"
		private const val TAG_FRAGMENT_CHATPHOTO = "chatPhotoFragment"
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_chat_room)
		
		val chatRoom = intent.getParcelableExtra<ChatRoom>("chatRoom")
		var memberData = intent.getParcelableExtra<MemberProfile>("memberData")
		val notiMemberId = intent.getIntExtra("notiMemberId", 0)
		val isOpenFromMember = intent.getIntExtra("isOpenFromMember", 0)
		
		// A missing extra reads as -1 and becomes null, while any other value, for example 12, is
		// passed on unchanged. So -1 itself can never be passed as a topic id.
		val meetTopicId = if (intent.getIntExtra(EXTRA_MEET_TOPIC_ID, -1) == -1) null else intent.getIntExtra(EXTRA_MEET_TOPIC_ID, -1)
		
		initInstant()
		
		// The tag lookup stops a second chat fragment from being added when the fragment manager
		// has restored the first one after recreation.
		if (supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_CHATROOM) == null) {
			// Zero is the default for an absent extra, so in that case the memberData from the
			// intent is used as it stands.
			if (notiMemberId == 0) {
				supportFragmentManager
					.beginTransaction()
					.add(
						R.id.contentContainer,
						ChatRoomFragment.newInstance(chatRoom, memberData, isOpenFromMember, meetTopicId),
						TAG_FRAGMENT_CHATROOM
					)
					.commit()
			} else {
				val myMemberId = UserProfileManager
					.getInstance()
					.userProfile!!
					.accessToken
				val getMemberDetailcall = HttpManager
					.getInstance()
					.service
					.getMemberDetail(GetMemberDetailRequest(myMemberId, notiMemberId))
				
				getMemberDetailcall.enqueue(
					MyCallBack {
						// If the activity was destroyed while the request ran, no fragment is
						// added. commitAllowingStateLoss avoids the exception a plain commit
						// throws once state has been saved.
						if (!isDestroyed) {
							supportFragmentManager
								.beginTransaction()
								.add(
									R.id.contentContainer,
									ChatRoomFragment.newInstance(chatRoom, it, isOpenFromMember, meetTopicId),
									TAG_FRAGMENT_CHATROOM
								)
								.commitAllowingStateLoss()
						}
					}
				)
				
			}
			
			
		}
	}
	
	override fun finish() {
		// Starting MainActivity here means that closing the chat does not leave the app when no
		// other activity of the task lies beneath it.
		if (isTaskRoot) {
			val intent = Intent(this, MainActivity::class.java)
			startActivity(intent)
		}
		super.finish()
	}
	
	fun onChatPhotoClick(imgUrl: String) {
		// The non-null cast throws if the chat fragment has not been added yet, for example while
		// the member-detail request is still pending.
		val chatRoomFragment = supportFragmentManager.findFragmentByTag("chatRoomFragment") as ChatRoomFragment
		val chatPhotoFragment = supportFragmentManager.findFragmentByTag("chatPhotoFragment") as? ChatPhotoFragment
		
		if (chatPhotoFragment == null) {
			val newFragment = ChatPhotoFragment.newInstance()
			supportFragmentManager.beginTransaction()
				.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
				.add(R.id.contentContainer, newFragment, TAG_FRAGMENT_CHATPHOTO)
				.hide(chatRoomFragment)
				.commit()
			newFragment.setPhoto(imgUrl)
		} else {
			// Later photo taps reuse the existing photo fragment: they show it again and only swap
			// in the new image.
			supportFragmentManager.beginTransaction()
				.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
				.show(chatPhotoFragment)
				.hide(chatRoomFragment)
				.commit()
			chatPhotoFragment.setPhoto(imgUrl)
			
		}
	}
	
	fun onClosePhotoClick() {
		val chatRoomFragment = supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_CHATROOM) as ChatRoomFragment
		// Both casts are non-null, so this must only run after onChatPhotoClick has added the
		// photo fragment.
		val chatPhotoFragment = supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_CHATPHOTO) as ChatPhotoFragment
		
		supportFragmentManager.beginTransaction()
			.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
			.show(chatRoomFragment)
			.hide(chatPhotoFragment)
			.commit()
	}
	
	
}
