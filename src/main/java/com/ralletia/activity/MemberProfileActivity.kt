/*
 * Opens a member's profile screen: startActivity packs the member and an optional meet topic id
 * into the Intent, and onCreate reads the extras back with defaults and builds
 * MemberProfileFragment from them on a fresh start.
 */
package com.ralletia.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralletia.R
import com.ralletia.databinding.ActivityMemberProfileBinding
import com.ralletia.fragment.MemberProfileFragment
import com.ralletia.model.response.MemberProfile

/**
 * Hosts MemberProfileFragment. A block from the "more" menu sets result code 66
 * (BlockMemberDialog.REQ_BLOCK) on this activity itself; result 66 from a chat room opened here
 * reaches the fragment, which closes this screen.
 */
class MemberProfileActivity : BaseActivity() {
	private lateinit var binding: ActivityMemberProfileBinding

	companion object {
		/**
		 * The tag the fragment is added under in onCreate.
		 */
		private const val TAG_FRAGMENT_MEMBER_PROFILE = "memberProfileFragment"

		/**
		 * source tells where the profile was opened from (1 = a meet card); nothing reads it yet.
		 */
		fun startActivity(context: Context, member: MemberProfile, meetTopicId: Int? = null, source: Int = 0) {
			val intent = Intent(context, MemberProfileActivity::class.java)
			intent.putExtra("memberData", member)
			// Put only when non-null, which is what lets the -1 default in onCreate mean "no
			// topic".
			meetTopicId?.let { intent.putExtra(ChatRoomActivity.EXTRA_MEET_TOPIC_ID, it) }
			context.startActivity(intent)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityMemberProfileBinding.inflate(layoutInflater)
		setContentView(binding.root)
		initInstant()

		// A missing meet topic extra reads as -1 and is passed on as null. canChat defaults to 1,
		// so callers that do not set it keep the chat button.
		val meetTopicId = intent.getIntExtra(ChatRoomActivity.EXTRA_MEET_TOPIC_ID, -1).takeIf { it != -1 }
		// startActivity never sets memberID, isOpenFromChatRoom or showDistance, so a profile
		// opened through it gets 0 for all three; skipped on recreation because the fragment is
		// restored.
		if (savedInstanceState == null) {
			supportFragmentManager.beginTransaction()
				.add(
					R.id.contentContainer,
					MemberProfileFragment.newInstance(
						intent.getIntExtra("memberID", 0),
						intent.getParcelableExtra("memberData"),
						intent.getIntExtra("isOpenFromChatRoom", 0),
						intent.getIntExtra("canChat", 1),
						intent.getIntExtra("showDistance", 0),
						meetTopicId
					),
					TAG_FRAGMENT_MEMBER_PROFILE
				)
				.commit()
		}
	}
}
