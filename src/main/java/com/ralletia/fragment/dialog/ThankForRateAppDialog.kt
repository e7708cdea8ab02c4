/*
 * Reuses the rate dialog's layout as a single-button notice. onViewCreated replaces the title and
 * text, hides the cancel button, and relabels the confirm button. It then wires that button to
 * dismiss the dialog and afterwards call the handler set through setOnOkButtonClicked. The binding
 * is created in onCreateView and cleared in onDestroyView.
 */
package com.ralletia.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ralletia.R
import com.ralletia.databinding.DialogRateMeBinding

/**
 * One-button thank-you after the review flow, on the rate dialog's layout; OK closes it and runs
 * the handler, which reports the vote.
 */
class ThankForRateAppDialog : DialogFragment() {
    private var _binding: DialogRateMeBinding? = null
    private val binding: DialogRateMeBinding?
        get() = _binding

    /**
     * Not saved with the fragment. After recreation it is null, and OK only closes the dialog.
     */
    private var okHandler: (() -> Unit)? = null

    companion object {
        fun newInstance() = ThankForRateAppDialog()
    }

    fun setOnOkButtonClicked(handler: () -> Unit) {
        okHandler = handler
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
            tvTitleDialog.text = getString(R.string.thank_for_rate_app_title)
            tvDialogDes.text = getString(R.string.thank_for_rate_app_desc)
            // Hidden because the shared layout always carries both buttons.
            btnCancel.visibility = View.GONE
            btnConfirm.text = getString(R.string.label_ok)
            btnConfirm.setOnClickListener {
                dismiss()
                okHandler?.invoke()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
