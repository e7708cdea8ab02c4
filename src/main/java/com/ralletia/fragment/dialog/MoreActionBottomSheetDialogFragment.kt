/*
 * Shows a bottom sheet of actions for a member, with a block-and-report button and a cancel
 * button. The member id and an optional room id go into the fragment arguments in newInstance. The
 * click handler reads them back and opens BlockMemberDialog on the activity's fragment manager.
 * onCreateDialog supplies a BottomSheetDialog built with a transparent theme.
 */
package com.ralletia.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralletia.R
import com.ralletia.databinding.BottomSheetDialogFragmentMoreActionBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MoreActionBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var _binding: BottomSheetDialogFragmentMoreActionBinding? = null
    private val binding: BottomSheetDialogFragmentMoreActionBinding?
        get() = _binding

    companion object {
        // FIXME: Fix code hard coding
        const val KEY_ROOM_ID = "room_id"
        const val KEY_MEMBER_ID = "member_id"

        /**
         * Leaves arguments null, so the block-and-report button then opens nothing.
         */
        @JvmStatic
        fun newInstance(): MoreActionBottomSheetDialogFragment =
            MoreActionBottomSheetDialogFragment()

        @JvmStatic
        fun newInstance(memberId: Int, roomId: Int?): MoreActionBottomSheetDialogFragment =
            MoreActionBottomSheetDialogFragment().apply {
                arguments = Bundle()
                requireArguments().putInt(KEY_MEMBER_ID, memberId)
                // The room id is stored only when it is not null; a missing key later reads as 0.
                roomId?.let {
                    requireArguments().putInt(KEY_ROOM_ID, it)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = BottomSheetDialogFragmentMoreActionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.btnBlockAndReport.setOnClickListener {
                // Bundle.getInt returns 0 for a missing key, so the elvis only covers null
                // arguments. For example, newInstance(42, null) opens BlockMemberDialog with
                // member 42 and room 0.
                val roomId = arguments?.getInt(KEY_ROOM_ID) ?: 0

                arguments?.let { bundle ->
                    val memberId = bundle.getInt(KEY_MEMBER_ID)
                    // This click does not dismiss the sheet itself.
                    BlockMemberDialog.newInstance(memberId, roomId)
                        .show(requireActivity().supportFragmentManager, "blockMemberDialog")
                }
            }
            it.btnCancel.setOnClickListener { dismiss() }
        }
    }

    /**
     * Builds the dialog with TransparentBottomSheetDialogTheme instead of the default bottom sheet
     * theme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), R.style.TransparentBottomSheetDialogTheme)
}
