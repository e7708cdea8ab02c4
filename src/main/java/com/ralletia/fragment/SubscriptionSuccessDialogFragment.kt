/*
 * A full-width confirmation dialog with a transparent window background. confirmButton closes it
 * and then notifies a listener, which is looked up at click time rather than stored.
 */
package com.ralletia.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ralletia.databinding.FragmentSubscriptionSuccessBinding

/**
 * "Subscription purchased" confirmation. Confirm closes it and tells the parent fragment, or else
 * the activity, when that implements SubscriptionSuccessListener.
 */
class SubscriptionSuccessDialogFragment : DialogFragment() {
    private var _binding: FragmentSubscriptionSuccessBinding? = null
    private val binding get() = _binding

    interface SubscriptionSuccessListener {
        fun onSubscriptionSuccessDialogConfirmClick()
    }

    companion object {
        fun newInstance(): SubscriptionSuccessDialogFragment {
            return SubscriptionSuccessDialogFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSubscriptionSuccessBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.confirmButton?.setOnClickListener {
            dismiss()
            ((parentFragment ?: activity) as? SubscriptionSuccessListener)?.onSubscriptionSuccessDialogConfirmClick()
        }
    }

    override fun onStart() {
        super.onStart()
        // This is done in onStart, when the dialog's window exists. The width fills the screen and
        // the height follows the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the inflated views once the view is destroyed.
        _binding = null
    }
}
