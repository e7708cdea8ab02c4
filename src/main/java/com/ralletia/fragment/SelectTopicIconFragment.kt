/*
 * Shows the icon-choosing step of the topic creation dialog: a horizontal pager of icon grid pages
 * with a page indicator, plus buttons to move forward or back. The icon list comes from a view
 * model scoped to the activity. The forward button updates the topic in that view model before
 * asking the parent fragment to advance. The parent must implement CreateTopicDialogInterface, or
 * either button click fails on the cast.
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
import com.ralletia.databinding.FragmentSelectIconBinding
import com.ralletia.viewmodel.CreateTopicViewModel

class SelectTopicIconFragment : Fragment() {
    companion object {
        fun newInstance() = SelectTopicIconFragment()
    }

    /** The hosting dialog, read from the parent so that a fragment the system recreates finds it too. */
    private val listener get() = parentFragment as CreateTopicDialogInterface

    private var _binding: FragmentSelectIconBinding? = null
    /**
     * Scoped to the activity, so any fragment in the same activity that asks for
     * CreateTopicViewModel this way shares this instance and its icon list.
     */
    private val sharedViewModel: CreateTopicViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSelectIconBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding?.run {
            createEventButton.setOnClickListener {
                // The view model is updated before navigation, so the next step already sees the
                // updated topic.
                sharedViewModel.updateCreateTopic()
                listener.toNextFragment()
            }
            backButton.setOnClickListener {
                listener.toPreviousFragment()
            }

            val viewPager = iconViewPager
            viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Keeps up to three pages on each side of the current one built, so nearby icon grids
            // are ready when the user swipes.
            viewPager.offscreenPageLimit = 3

            // If the list is null, no adapter is set and the pager stays empty, but the indicator
            // below is still attached.
            sharedViewModel.meetTopicIconList?.let {
                // Page fragments go to childFragmentManager and follow this fragment's lifecycle,
                // so they belong to this fragment and not to the activity.
                val adapter = MeetIconGridFragmentAdapter(
                    iconList = it,
                    fm = childFragmentManager,
                    lifecycle = lifecycle
                )
                viewPager.adapter = adapter
            }

            viewpagerIndicator.setViewPager(viewPager)
        }
    }

}
