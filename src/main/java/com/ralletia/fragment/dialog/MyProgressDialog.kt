/*
 * A non-cancellable progress dialog. The caller builds it with newInstance and shows it, and
 * removes it with dismissDialog. onCreateView turns off cancelling, clears the window background
 * and returns the inflated progress layout.
 */
package com.ralletia.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ralletia.databinding.DialogProgressBinding

/**
 * A spinner that blocks the screen while a purchase is processed.
 */
class MyProgressDialog : DialogFragment() {

    companion object {
        fun newInstance(): MyProgressDialog {
            return MyProgressDialog()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Back presses and outside touches do not close it, so it stays until dismissed in code.
        isCancelable = false
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return DialogProgressBinding.inflate(inflater, container, false).root
    }

    /**
     * Does nothing when the dialog was never shown or is already gone.
     */
    fun dismissDialog() {
        // Allowing state loss lets it close even after the host activity has saved its state.
        if (isAdded) dismissAllowingStateLoss()
    }
}
