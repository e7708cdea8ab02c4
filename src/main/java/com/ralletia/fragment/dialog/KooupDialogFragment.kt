/*
 * Shows a promo dialog whose close and kooup buttons both only dismiss it. The window gets a
 * transparent background once the view exists, and a full-width, content-height size in onStart.
 */
package com.ralletia.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ralletia.R
import com.ralletia.databinding.FragmentDialogKooupBinding

/**
 * The "Kooup" promo shown from the card screen and the member profile. Its texts and image come
 * from the layout; nothing in the code names a target for its button, so both buttons close it.
 */
class KooupDialogFragment : DialogFragment() {
    private var _binding: FragmentDialogKooupBinding? = null
    private val binding get() = _binding

    companion object {
        fun newInstance(): KooupDialogFragment {
            // The arguments Bundle is empty; nothing here reads it.
            return KooupDialogFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentDialogKooupBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // DialogFragment creates the dialog before the view, so the window exists here.
        // Transparency lets the layout's own background shape show.
        dialog?.window?.setBackgroundDrawableResource(R.color.color_transparent)
        binding?.apply {
            closeButton.setOnClickListener { dismiss() }
            kooupButton.setOnClickListener { dismiss() }
        }
    }

    override fun onStart() {
        super.onStart()
        // The layout's 0dp-wide children give a wrap_content window no width: it spans the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the views after the dialog's view is destroyed.
        _binding = null
    }
}
