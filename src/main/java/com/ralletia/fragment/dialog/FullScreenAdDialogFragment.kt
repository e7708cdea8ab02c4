/*
 * Shows one ad as a full-screen dialog that cannot be cancelled, and a tap on its image either
 * opens an in-app screen or passes the ad's URL to the system. The ad travels as a Parcelable in
 * the fragment arguments. newInstance writes it, onCreate reads it back into the ad field, and
 * onViewCreated uses it to load the image and route clicks. onStart then stretches the window over
 * a transparent background, and only the close button dismisses it.
 */
package com.ralletia.fragment.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.ralletia.activity.InAppPurchaseActivity
import com.ralletia.databinding.DialogFragmentFullScreenAdBinding
import com.ralletia.model.response.Ads
import com.ralletia.util.setImageUrl

class FullScreenAdDialogFragment : DialogFragment() {
    private var _binding: DialogFragmentFullScreenAdBinding? = null
    private val binding: DialogFragmentFullScreenAdBinding?
        get() = _binding

    /**
     * Null until onCreate reads the arguments, and it stays null if the fragment was built without
     * newInstance.
     */
    private var ad: Ads? = null

    companion object {
        private const val AD_EXTRA = "ad-extra"

        @JvmStatic
        fun newInstance(ad: Ads): FullScreenAdDialogFragment {
            val fragment = FullScreenAdDialogFragment()
            val args = Bundle()
            args.putParcelable(AD_EXTRA, ad)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ad = arguments?.getParcelable(AD_EXTRA)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Turns off back-press and outside-touch dismissal, so the close button is the only way
        // out.
        isCancelable = false
        _binding = DialogFragmentFullScreenAdBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.imageView.setImageUrl(ad?.imageUrl, null)
            it.imageView.setOnClickListener {
                val ad = ad!!
                // An empty URL makes the tap do nothing. For example, a ralletia URL whose action
                // query is show_purchase_coin opens InAppPurchaseActivity, while an https URL goes
                // to an ACTION_VIEW intent.
                if (ad.url.isNotEmpty()) {
                    // FIXME: Fix hard coding navigation deep links
                    val url = Uri.parse(ad.url)
                    val scheme = url.scheme
                    // A "ralletia" link with an action parameter is handled in-app and never
                    // reaches ACTION_VIEW, even when the action is unrecognised.
                    if (scheme.equals("ralletia", ignoreCase = true)
                        && url.getQueryParameter("action") != null
                    ) {
                        // The match ignores case, and the purchase screen opens only while the
                        // fragment is attached to an activity.
                        if (url.getQueryParameter("action")
                                .equals("show_purchase_coin", ignoreCase = true)
                            && activity != null
                        ) {
                            startActivity(Intent(activity, InAppPurchaseActivity::class.java))
                        }
                    } else {
                        val sendIntent = Intent()
                        sendIntent.action = Intent.ACTION_VIEW
                        sendIntent.data = Uri.parse(ad.url)
                        startActivity(sendIntent)
                    }
                }
            }

            it.closeButton.setOnClickListener {
                // Allows state loss, so closing after the host has saved its state does not throw.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, when the dialog and its window exist, so the size and
        // background apply to that window.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )

        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
