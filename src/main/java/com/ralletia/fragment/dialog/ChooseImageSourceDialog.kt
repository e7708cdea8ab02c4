/*
 * Shows a dialog offering three image sources: camera, gallery and Facebook. A tap runs the
 * matching caller-assigned callback and then dismisses the dialog. The caller sets the three
 * callback fields before the user taps, and an unset callback just closes the dialog. Views come
 * from view binding, which is inflated in onCreateView and wired in onViewCreated.
 */
package com.ralletia.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ralletia.R
import com.ralletia.databinding.DialogChooseImageSourceBinding

class ChooseImageSourceDialog : DialogFragment() {

    private var _binding: DialogChooseImageSourceBinding? = null
    /**
     * The binding is exposed as nullable, so reading it before onCreateView gives null instead of
     * throwing.
     */
    private val binding get() = _binding
    /**
     * The callbacks are plain fields and are not kept in the arguments, so a dialog re-created by
     * the system has them null and its buttons only dismiss.
     */
    var onCameraButtonClicked: (() -> Unit)? = null
    var onStorageButtonClicked: (() -> Unit)? = null
    var onFacebookButtonClicked: (() -> Unit)? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog!!.window!!.attributes.windowAnimations =
            R.style.DialogAnimZoom
    }

    /**
     * The commit uses commitAllowingStateLoss, so showing the dialog after the host has saved its
     * state does not throw.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().apply {
            add(this@ChooseImageSourceDialog, tag)
            commitAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogChooseImageSourceBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            btnCamera.setOnClickListener {
                // The callback runs before dismiss, so it fires while the dialog is still
                // attached.
                onCameraButtonClicked?.invoke()
                dismiss()
            }
            btnChooseFromGallery.setOnClickListener {
                onStorageButtonClicked?.invoke()
                dismiss()
            }
            btnChooseFromFacebook.setOnClickListener {
                onFacebookButtonClicked?.invoke()
                dismiss()
            }
        }
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle) {
    }

    companion object {
        fun newInstance(): ChooseImageSourceDialog {
            return ChooseImageSourceDialog()
        }
    }

}
