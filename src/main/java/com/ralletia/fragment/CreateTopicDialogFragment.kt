package com.ralletia.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ralletia.adapter.CreateTopicFragmentAdapter
import com.ralletia.databinding.FragmentCreateTopicBinding

/**
 * Full-screen two-step dialog for a new meet topic: name it (CreateMeetingFragment), then pick
 * its icon (SelectMeetIconFragment). The steps move the pager through this interface only.
 */
class CreateTopicDialogFragment : DialogFragment(), CreateTopicDialogInterface {
    private var _binding: FragmentCreateTopicBinding? = null
    private val binding get() = _binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentCreateTopicBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.viewPager?.apply {
            // Swiping is off: "next" is only allowed when no existing topic matches the name.
            isUserInputEnabled = false
            adapter = CreateTopicFragmentAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun toPreviousFragment() {
        binding?.viewPager?.let { it.currentItem = it.currentItem - 1 }
    }

    override fun toNextFragment() {
        binding?.viewPager?.let { it.currentItem = it.currentItem + 1 }
    }

    override fun closeDialog() {
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        fun newInstance() = CreateTopicDialogFragment()
    }
}
