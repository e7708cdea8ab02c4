/*
 * Shows a dialog for one meet member, with their photo, topic icon and an online confirm button.
 * newInstance puts the member in the arguments, onCreate copies it into the view model, and
 * onViewCreated reads it back to fill the views and wire the button. A click reports the member's
 * meetTopicId to the parent fragment or host activity, then dismisses the dialog.
 */
package com.ralletia.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.ralletia.R
import com.ralletia.databinding.DialogFragmentMeetMemberOptionBinding
import com.ralletia.model.response.MeetMember
import com.ralletia.util.ToolUtils
import com.ralletia.util.setCircularImageUrl
import com.ralletia.viewmodel.MeetMemberOptionViewModel

class MeetMemberOptionDialogFragment : DialogFragment() {
    interface MeetMemberOptionDialogFragmentInterface {
        fun onOnlineButtonClick(meetTopicId: Int)
    }

    companion object {
        private const val EXTRA_MEET_MEMBER = "extra-meet-member"

        /**
         * The member travels in the arguments Bundle so the framework can restore it when it
         * recreates the fragment.
         */
        fun newInstance(meetMember: MeetMember): MeetMemberOptionDialogFragment {
            val fragment = MeetMemberOptionDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_MEET_MEMBER, meetMember)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var _binding: DialogFragmentMeetMemberOptionBinding? = null
    private val binding get() = _binding
    private val viewModel: MeetMemberOptionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the arguments or the member are missing, the view model's member is left unchanged.
        arguments?.let { arguments ->
            arguments.getParcelable<MeetMember>(EXTRA_MEET_MEMBER)?.let {
                viewModel.meetMember = it
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogFragmentMeetMemberOptionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            // Views are filled only when a member is present; otherwise they keep their layout
            // defaults and the button gets no listener.
            viewModel.meetMember?.let { meetMember ->

                titleTextView.text = getString(R.string.meet_member_option_title2_text)
                descriptionTextView.text = getString(R.string.meet_member_option_description2_text)

                profileImageView.setCircularImageUrl(meetMember.member.mainPhoto?.urlSmall, borderSize = 10f)

                // The icon is looked up from iconId; if no icon matches, a null URL is passed.
                topicIconImageView.setCircularImageUrl(ToolUtils.getMeetTopicIconFromId(meetMember.iconId)?.iconRoundUrl)

                onlineButtonConfirm.run {
                    text = getString(R.string.meet_member_option_online_button_confirm)
                    setOnClickListener {
                        // The listener is resolved at click time, so if no host implements the
                        // interface, the click only dismisses.
                        onDialogListener?.onOnlineButtonClick(meetMember.meetTopicId)
                        dismiss()
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart because the dialog window exists by then: full width, height fitted
        // to content, transparent behind the layout.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    // The parent fragment, if any, receives the callbacks; otherwise the host activity does.
    private val onDialogListener: MeetMemberOptionDialogFragmentInterface?
        get() {
            val parent = parentFragment
            return try {
                when {
                    // A parent that does not implement the interface throws ClassCastException,
                    // which gives null without falling back to the activity.
                    parent != null -> parent as MeetMemberOptionDialogFragmentInterface
                    else -> activity as MeetMemberOptionDialogFragmentInterface?
                }
            } catch (e: ClassCastException) {
                null
            }
        }
}
