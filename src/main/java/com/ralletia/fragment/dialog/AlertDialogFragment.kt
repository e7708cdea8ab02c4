/*
 * Provides a reusable alert dialog with a title, a message, an optional image and a configurable
 * set of buttons. Callers fill a Builder, which hands plain values to newInstance; newInstance
 * stores them in the fragment arguments. In onCreate those values, or the saved-state copy after
 * recreation, are read into nullable fields. onViewCreated then copies the fields into the views
 * and shows or hides the buttons. Each button runs its optional callback and then dismisses the
 * dialog, and every dismissal also runs the onDismiss callback. Showing and dismissing both allow
 * state loss, so they can be called after the host has saved its state.
 */
package com.ralletia.fragment.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ralletia.R
import com.ralletia.databinding.DialogAlertBinding

class AlertDialogFragment : DialogFragment() {

    /**
     * A null text field leaves whatever text the layout already has in the matching view.
     */
    private var title: String? = null
    private var msg: String? = null
    private var btnConfirmText: String? = null
    private var btnCancelText: String? = null
    private var btnOKText: String? = null
    /**
     * These flags are null only when no bundle was available in onCreate. getBoolean returns false
     * for a missing key, so otherwise they hold true or false.
     */
    private var enableOkButton: Boolean? = null
    private var enableAlertImage: Boolean? = null
    private var enableSubscriptionButton: Boolean? = null
    private var _binding: DialogAlertBinding? = null
    private val binding: DialogAlertBinding?
        get() = _binding
    /**
     * The callbacks are not written to any Bundle. After the fragment is recreated they are null
     * until the caller assigns them again. The setter functions do the same as assigning the
     * fields.
     */
    @JvmField var onConfirmClicked: (() -> Unit)? = null
    fun setOnConfirmClicked(handler: (() -> Unit)?) { this.onConfirmClicked = handler }
    @JvmField var onCancelClicked: (() -> Unit)? = null
    fun setOnCancelClicked(handler: (() -> Unit)?) { this.onCancelClicked = handler }
    @JvmField var onDismiss: (() -> Unit)? = null
    fun setOnDismiss(handler: (() -> Unit)?) { this.onDismiss = handler }
    @JvmField var onOkClicked: (() -> Unit)? = null
    fun setOnOkClicked(handler: (() -> Unit)?) { this.onOkClicked = handler }
    @JvmField var onSubscriptionButtonClicked: (() -> Unit)? = null
    fun setOnSubscriptionButtonClicked(handler: (() -> Unit)?) { this.onSubscriptionButtonClicked = handler }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_MSG = "message"
        private const val KEY_BUTTON_CONFIRM_TEXT = "button_confirm_text"
        private const val KEY_BUTTON_CANCEL_TEXT = "button_cancel_text"
        private const val KEY_BUTTON_OK_TEXT = "button_ok_text"
        private const val KEY_OK_BUTTON = "enable_ok_button"
        private const val KEY_ENABLE_IMAGE = "enable_alert_image"
        private const val KEY_ENABLE_SUBSCRIPTION_BUTTON = "enable_subscription_button"

        /**
         * Null button texts are stored as null and read back as null, so those buttons keep their
         * layout text.
         */
        fun newInstance(
            title: String,
            message: String,
            btnConfirmText: String?,
            btnCancelText: String?,
            btnOKText: String?,
            enableOkButton: Boolean,
            enableSubscriptionButton: Boolean,
            enableAlertImage: Boolean
        ): AlertDialogFragment {
            return AlertDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_TITLE, title)
                    putString(KEY_MSG, message)
                    putString(KEY_BUTTON_CONFIRM_TEXT, btnConfirmText)
                    putString(KEY_BUTTON_CANCEL_TEXT, btnCancelText)
                    putString(KEY_BUTTON_OK_TEXT, btnOKText)
                    putBoolean(KEY_OK_BUTTON, enableOkButton)
                    putBoolean(KEY_ENABLE_IMAGE, enableAlertImage)
                    putBoolean(KEY_ENABLE_SUBSCRIPTION_BUTTON, enableSubscriptionButton)
                }
            }
        }
    }

    /**
     * Collects dialog options with chainable setters. A null title or message becomes an empty
     * string, which does replace the layout text. A null flag becomes false. With only
     * setEnableOkButton(true), the dialog shows just the OK button with its layout text, and no
     * image.
     */
    class Builder {
        private var title: String = ""
        private var msg: String = ""
        private var btnConfirmText: String? = null
        private var btnCancelText: String? = null
        private var btnOKText: String? = null
        private var enableOkButton: Boolean = false
        private var enableSubscriptionButton: Boolean = false
        private var enableAlertImage: Boolean = false

        fun setTitle(title: String?): Builder {
            this.title = title ?: ""
            return this
        }

        fun setDetail(msg: String?): Builder {
            this.msg = msg ?: ""
            return this
        }

        fun setConfirmButtonText(btnConfirmText: String?): Builder {
            this.btnConfirmText = btnConfirmText
            return this
        }

        fun setCancelButtonText(btnCancelText: String?): Builder {
            this.btnCancelText = btnCancelText
            return this
        }

        fun setOKButtonText(btnOKText: String?): Builder {
            this.btnOKText = btnOKText
            return this
        }

        fun setEnableOkButton(enableOkButton: Boolean?): Builder {
            this.enableOkButton = enableOkButton ?: false
            return this
        }

        fun setEnableAlertImage(enableImage: Boolean?): Builder {
            this.enableAlertImage = enableImage ?: false
            return this
        }

        fun setEnableSubscriptionButton(enable: Boolean?): Builder {
            this.enableSubscriptionButton = enable ?: false
            return this
        }

        /**
         * Creates a new fragment on each call from the current option values; the Builder itself
         * is not attached to it.
         */
        fun build() = newInstance(
            title = title,
            message = msg,
            btnConfirmText = btnConfirmText,
            btnCancelText = btnCancelText,
            btnOKText = btnOKText,
            enableOkButton = enableOkButton,
            enableSubscriptionButton = enableSubscriptionButton,
            enableAlertImage = enableAlertImage
        )
    }

    /**
     * Adds the fragment with commitAllowingStateLoss instead of the default show(), so calling
     * this after the host activity has saved its state does not throw.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created in onCreateDialog. That is why it is
        // called here, ahead of any view setup.
        setStyle(STYLE_NO_TITLE, R.style.Dialog)

        // The original arguments are used only on first creation; later the saved-state copy,
        // which holds the same keys, takes their place.
        if (savedInstanceState == null) {
            restoreInstanceState(arguments)
        } else {
            restoreInstanceState(savedInstanceState)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)

        // Clears the window background so the layout's own shape shows, and sets the zoom
        // animation for showing and hiding.
        dialog.window?.apply {
            setBackgroundDrawableResource(R.color.color_transparent)
            attributes.windowAnimations = R.style.DialogAnimZoom
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogAlertBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            dialog?.window?.setBackgroundDrawableResource(R.color.mtrl_btn_transparent_bg_color)

            title?.let {
                tvAlertTitle.apply {
                    text = it
                }
            }

            msg?.let {
                tvAlertMessage.apply {
                    text = it
                }
            }

            btnConfirmText?.let {
                btnConfirm.apply {
                    text = it
                }
            }

            btnCancelText?.let {
                btnCancel.apply {
                    text = it
                }
            }

            btnOKText?.let {
                btnOK.apply {
                    text = it
                }
            }

            // true shows only the OK button; false hides OK and shows Confirm and Cancel. A null
            // value leaves the layout's defaults untouched.
            enableOkButton?.let {
                binding?.apply {
                    btnOK.isVisible = it
                    btnConfirm.isVisible = !it
                    btnCancel.isVisible = !it
                }
            }

            enableSubscriptionButton?.let {
                binding?.apply {
                    btnSubscription.isVisible = it
                }
            }

            // Uses GONE rather than INVISIBLE when disabled, so the image takes no space in the
            // layout.
            enableAlertImage?.let {
                binding?.apply {
                    if (it) {
                        imageAlert.isVisible = true
                    } else {
                        imageAlert.isGone = true
                    }
                }
            }

            // Every button follows the same order: its callback runs first, then the dialog is
            // dismissed. Dismissing in turn reaches onDismiss, so the onDismiss callback runs
            // after any button's own callback.
            btnConfirm.setOnClickListener {
                this@AlertDialogFragment.onConfirmClicked?.invoke()
                this@AlertDialogFragment.dismissAllowingStateLoss()
            }

            btnCancel.setOnClickListener {
                this@AlertDialogFragment.onCancelClicked?.invoke()
                this@AlertDialogFragment.dismissAllowingStateLoss()
            }

            btnOK.setOnClickListener {
                this@AlertDialogFragment.onOkClicked?.invoke()
                this@AlertDialogFragment.dismissAllowingStateLoss()
            }

            btnSubscription.setOnClickListener {
                this@AlertDialogFragment.onSubscriptionButtonClicked?.invoke()
                this@AlertDialogFragment.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * A cancel from a back press or an outside touch also dismisses with state loss allowed. It
     * runs no button callback, only onDismiss.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether it comes from a button or from a cancel.
        onDismiss?.invoke()
    }

    /**
     * Only non-null values are written. A field that was null is missing from the bundle and comes
     * back as null for strings or false for flags.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        title?.let {
            outState.putString(KEY_TITLE, it)
        }

        msg?.let {
            outState.putString(KEY_MSG, it)
        }

        btnConfirmText?.let {
            outState.putString(KEY_BUTTON_CONFIRM_TEXT, it)
        }

        btnCancelText?.let {
            outState.putString(KEY_BUTTON_CANCEL_TEXT, it)
        }

        btnOKText?.let {
            outState.putString(KEY_BUTTON_OK_TEXT, it)
        }

        enableOkButton?.let {
            outState.putBoolean(KEY_OK_BUTTON, it)
        }

        enableAlertImage?.let {
            outState.putBoolean(KEY_ENABLE_IMAGE, it)
        }

        enableSubscriptionButton?.let {
            outState.putBoolean(KEY_ENABLE_SUBSCRIPTION_BUTTON, it)
        }

        super.onSaveInstanceState(outState)
    }

    /**
     * Used for both the arguments and the saved state because both use the same keys. With a null
     * bundle every field becomes null.
     */
    private fun restoreInstanceState(bundle: Bundle?) {
        title = bundle?.getString(KEY_TITLE)
        msg = bundle?.getString(KEY_MSG)
        btnConfirmText = bundle?.getString(KEY_BUTTON_CONFIRM_TEXT)
        btnCancelText = bundle?.getString(KEY_BUTTON_CANCEL_TEXT)
        btnOKText = bundle?.getString(KEY_BUTTON_OK_TEXT)
        enableOkButton = bundle?.getBoolean(KEY_OK_BUTTON)
        enableAlertImage = bundle?.getBoolean(KEY_ENABLE_IMAGE)
        enableSubscriptionButton = bundle?.getBoolean(KEY_ENABLE_SUBSCRIPTION_BUTTON)
    }
}
