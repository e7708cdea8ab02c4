/*
 * Shows a full-screen coin popup whose title and description come from its arguments. The close
 * button and two dismiss zones all call dismiss. Every way of closing, including back or the
 * zones, reaches onDismiss, which runs the handler given to setOnDismissHandler. The title and
 * description sit in arguments, so they come back when the fragment is recreated. The handler sits
 * in a plain field.
 */
package com.ralletia.fragment.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ralletia.R
import com.ralletia.databinding.DialogAfterRedeemCoinBinding

/**
 * "You received coins" popup. The dismiss handler runs on every dismissal; BaseActivity uses it
 * to mark the coin alert read.
 */
class CoinAlertDialog : DialogFragment() {
    private var _binding: DialogAfterRedeemCoinBinding? = null
    private val binding get() = _binding
    private var onDismissHandler: (() -> Unit)? = null

    companion object {
        /**
         * Either string may be empty; the text views then show nothing.
         */
        fun newInstance(title: String, description: String): CoinAlertDialog {
            return CoinAlertDialog().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("description", description)
                }
            }
        }
    }

    /**
     * Keeps only one handler; a later call replaces the earlier one. It should be set before the
     * dialog is dismissed.
     */
    fun setOnDismissHandler(handler: () -> Unit) {
        onDismissHandler = handler
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogAfterRedeemCoinBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            afterRedeemDialog.visibility = View.VISIBLE
            tvTitle.text = arguments?.getString("title")
            tvDescription.text = arguments?.getString("description")
            btnCloseAfterRedeemDialog.setOnClickListener { dismiss() }
            vDismissZone.setOnClickListener { dismiss() }
            vDismissZone2.setOnClickListener { dismiss() }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawableResource(R.color.color_transparent)
        // -1 is MATCH_PARENT for both sides, so the window fills the screen and the dismiss zones
        // can take taps across it.
        dialog?.window?.setLayout(-1, -1)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after super.onDismiss; with no handler set, nothing more happens.
        onDismissHandler?.invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the views while the fragment itself may live on.
        _binding = null
    }
}
