/*
 * Shows a non-cancellable agreement dialog whose body is either a plain text view or a WebView
 * filled with the HTML of every agreement in the current user profile's newAgreements list. The
 * display mode travels in the fragment arguments. It is read back into mode in onCreate, either
 * from those arguments or from the saved state. It then drives both the view setup in
 * onViewCreated and the window sizing in onStart. Confirming records acceptance through
 * UserProfileManager and closes the dialog; cancelling sends the task to the back and ends the
 * whole process.
 */
package com.ralletia.fragment.dialog

import android.os.Bundle
import android.os.Process
import android.text.method.LinkMovementMethod
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ralletia.R
import com.ralletia.databinding.DialogAcceptAgreementBinding
import com.ralletia.manager.singleton.UserProfileManager
import kotlin.system.exitProcess

class AcceptAgreementDialog : DialogFragment() {
    private var _binding: DialogAcceptAgreementBinding? = null
    private val binding: DialogAcceptAgreementBinding?
        get() = _binding
    /**
     * Either TEXT_MODE or WEB_VIEW_MODE; any other value is treated like TEXT_MODE by
     * onViewCreated and onStart.
     */
    var mode: Int = TEXT_MODE

    companion object {
        private const val KEY_MODE = "mode"

        const val TEXT_MODE = 0
        const val WEB_VIEW_MODE = 1

        /**
         * Carries the mode in the arguments so it is read back when the system recreates the
         * fragment.
         */
        fun newInstance(mode: Int): AcceptAgreementDialog {
            return AcceptAgreementDialog().apply {
                arguments = Bundle().apply {
                    putInt(KEY_MODE, mode)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On a fresh start the mode comes from the arguments. After recreation it comes from the
        // bundle written by onSaveInstanceState.
        if (savedInstanceState == null) {
            arguments?.let { bundle ->
                restoreArguments(bundle)
            }
        } else {
            restoreInstanceState(savedInstanceState)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogAcceptAgreementBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // The user has to choose one of the two buttons, because back presses and outside
            // touches cannot close the dialog.
            dialog?.setCancelable(false)
            dialog?.window?.setBackgroundDrawableResource(R.color.mtrl_btn_transparent_bg_color)

            if (mode == WEB_VIEW_MODE) {
                tvDescription.visibility = View.GONE
                webView.visibility = View.VISIBLE
                webView.settings.defaultTextEncodingName = "utf-8"
                // If there is no profile or no newAgreements list, nothing is loaded and the
                // WebView stays blank.
                getHtmlString()?.let {
                    // The HTML is loaded base64-encoded, so loadData does not read characters such
                    // as '#' or '%' in the markup as URL syntax.
                    val htmlString = Base64.encodeToString(it.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
                    webView.loadData(htmlString, "text/html; charset=utf-8", "base64")
                }
            } else {
                tvDescription.visibility = View.VISIBLE
                webView.visibility = View.GONE
                tvDescription.movementMethod = LinkMovementMethod.getInstance()
            }

            btnConfirm.setOnClickListener {
                // Acceptance is recorded before the dialog is dismissed.
                UserProfileManager.getInstance().acceptNewAgreements()
                dismiss()
            }

            btnCancel.setOnClickListener {
                // Declining the agreements ends the app: the task moves to the back, then the
                // process is killed and exited with status 1.
                requireActivity().moveTaskToBack(true)
                Process.killProcess(Process.myPid())
                exitProcess(1)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_MODE, mode)
    }

    private fun restoreInstanceState(bundle: Bundle) {
        mode = bundle.getInt(KEY_MODE)
    }

    private fun restoreArguments(bundle: Bundle) {
        mode = bundle.getInt(KEY_MODE)
    }

    /**
     * Joins the htmlContent of each agreement in list order with no separator; for two agreements
     * "<p>A</p>" and "<p>B</p>" it yields "<p>A</p><p>B</p>".
     */
    private fun getHtmlString(): String? {
        UserProfileManager.getInstance().getUserProfile()?.newAgreements?.let { agreements ->
            return buildString {
                agreements.forEach {
                    append(it.htmlContent)
                }
            }
        } ?: run {
            return null
        }
    }

    override fun onStart() {
        super.onStart()

        if (mode == WEB_VIEW_MODE) {
            // Only the WebView mode gets a fixed size: on a 1080×2400 screen the window becomes
            // 972×2160 pixels.
            val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
            val height = (resources.displayMetrics.heightPixels * 0.9).toInt()
            dialog?.window?.setLayout(width, height)
        }
    }
}
