/*
 * A two-button dialog that holds a confirm callback and a cancel callback, set by the caller
 * before it is shown. onViewCreated wires each button to dismiss the dialog and then call its
 * callback, if one was set. The binding lives from onCreateView until onDestroyView, where it is
 * cleared so the destroyed view is not held.
 */
package com.ralletia.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ralletia.databinding.DialogRateMeBinding

/**
 * "Rate the app" prompt shown before a quota-limited chat creation; each button closes the dialog
 * and then runs its handler.
 */
class RateAppDialog : DialogFragment() {
    private var _binding: DialogRateMeBinding? = null
    private val binding: DialogRateMeBinding?
        get() = _binding

    /**
     * These are held only in memory. If the system recreates the fragment, they are null and the
     * buttons just close the dialog.
     */
    private var confirmHandler: (() -> Unit)? = null
    private var cancelHandler: (() -> Unit)? = null

    companion object {
        fun newInstance() = RateAppDialog()
    }

    fun setOnConfirmButtonClicked(handler: () -> Unit) {
        confirmHandler = handler
    }

    fun setOnCancelButtonClicked(handler: () -> Unit) {
        cancelHandler = handler
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogRateMeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding?.apply {
            btnConfirm.setOnClickListener {
                dismiss()
                confirmHandler?.invoke()
            }
            btnCancel.setOnClickListener {
                dismiss()
                cancelHandler?.invoke()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
