/*
 * A page of the create-topic dialog where the user picks a meet icon from pages of icon grids. It
 * shares CreateTopicViewModel at activity scope, so other fragments there see the same state, and
 * it talks to the hosting dialog through its parent fragment. The icon pager is built only after
 * the view model reports a new topic name. The create button commits a temporary topic before
 * closing the dialog.
 */
package com.ralletia.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.ralletia.adapter.MeetIconGridFragmentAdapter
import com.ralletia.databinding.FragmentSelectMeetIconBinding
import com.ralletia.viewmodel.CreateTopicViewModel

class SelectMeetIconFragment : Fragment() {
    /** The hosting dialog, read from the parent so that a fragment the system recreates finds it too. */
    private val listener get() = parentFragment as CreateTopicDialogInterface
    private var _binding: FragmentSelectMeetIconBinding? = null
    private val binding get() = _binding
    private val sharedViewModel: CreateTopicViewModel by activityViewModels() // 使用 activityViewModels() 共享同一個ViewModel


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSelectMeetIconBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding ?: return
        binding.createEventButton.setOnClickListener {
            // The topic is written into the shared view model before the dialog closes, so it is
            // stored before this fragment goes away.
            sharedViewModel.createTemporarilyTopic()
            // listener casts parentFragment on each use, so a parent that is not a
            // CreateTopicDialogInterface makes the cast throw.
            listener.closeDialog()

        }
        binding.backButton.setOnClickListener { listener.toPreviousFragment() }
        // Observed with viewLifecycleOwner so updates stop when this view is destroyed; the pager
        // is set up only once the event yields a non-null name.
        sharedViewModel.createTopicNameChange.observe(viewLifecycleOwner) { event ->
            val createTopicName = event.get()
            if (createTopicName != null) {
                binding.iconViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                // Keeps up to three pages on each side of the current page alive.
                binding.iconViewPager.offscreenPageLimit = 3
                val meetTopicIconList = sharedViewModel.meetTopicIconList
                if (meetTopicIconList != null) {
                    // The pages are child fragments tied to this fragment's lifecycle; each new
                    // name replaces the adapter, and when there is no icon list the previous
                    // adapter stays.
                    binding.iconViewPager.adapter = MeetIconGridFragmentAdapter(meetTopicIconList, childFragmentManager, lifecycle)
                }
                // Bound after the adapter is set, so it attaches to the pager with its current
                // adapter.
                binding.viewpagerIndicator.setViewPager(binding.iconViewPager)
            }
        }
    }

    companion object {
        fun newInstance(): SelectMeetIconFragment {
            return SelectMeetIconFragment()
        }
    }
}
