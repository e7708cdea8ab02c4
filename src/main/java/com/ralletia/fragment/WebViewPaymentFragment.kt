/*
 * Hosts a WebView that loads the payment page for one transaction type and payment method, passing
 * the user's access token in the query string. These values come in through newInstance's argument
 * bundle and are read in onCreate, before onViewCreated builds the URL. The WebViewClient checks
 * each navigation: an sms link is handed to the messaging app, and a URL whose last path segment
 * is payment_complete finishes the hosting activity with RESULT_OK and the transaction id. Every
 * other link loads inside the WebView. A WebChromeClient feeds load progress into the progress
 * bar, which stays visible from page start to page finish.
 */
package com.ralletia.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.ralletia.R
import com.ralletia.databinding.FragmentWebViewPaymentBinding
import com.ralletia.manager.singleton.UserProfileManager

class WebViewPaymentFragment : Fragment() {

    private var _binding: FragmentWebViewPaymentBinding? = null

    private val binding get() = _binding

    /**
     * Read from the "transactionId" argument, which defaults to 0 when absent. It is sent as
     * transaction_type_id and returned in the result intent.
     */
    var transactionTypeId = 0

    /**
     * Sent as pay_method; a missing or null argument becomes an empty string.
     */
    var paymentType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment has no argument bundle, so it must be created
        // through newInstance.
        requireArguments().apply {
            transactionTypeId = getInt("transactionId")
            paymentType = getString("paymentType") ?: ""
        }
        savedInstanceState?.let { onRestoreInstanceState(it) }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentWebViewPaymentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareWebView()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle) {

    }

    private fun prepareWebView() {
        binding?.apply {
            wvPayment.settings.apply {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                setSupportMultipleWindows(true)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    safeBrowsingEnabled = true
                }
            }

            wvPayment.fitsSystemWindows = true
            wvPayment.setLayerType(View.LAYER_TYPE_HARDWARE, null)

            wvPayment.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    progressBar.progress = newProgress
                }
            }

            // Throws if no user profile is loaded.
            val accessToken = UserProfileManager.getInstance().userProfile!!.accessToken
            // The pay page address is the payment_url setting, as the other server addresses are.
            wvPayment.loadUrl(getString(R.string.payment_url) + "?access_token=$accessToken&transaction_type_id=$transactionTypeId&pay_method=$paymentType")
            // loadUrl itself never reaches shouldOverrideUrlLoading, so this client handles only
            // the navigations the page starts.
            wvPayment.webViewClient = webViewCallBackListener
        }
    }

    /**
     * Returns true when the link is handled here, so the WebView does not load it, and false to
     * let it load normally. For example, ".../pay/payment_complete?x=1" matches on its last path
     * segment whatever query follows, while the sms case matches only as a prefix of the whole URL
     * string.
     */
    private fun handleUri(uri: Uri): Boolean {
        if (uri.toString().startsWith(REDIRECT_SMS)) {
            Intent(Intent.ACTION_VIEW).apply {
                type = "vnd.android-dir/mms-sms"
                data = Uri.parse(uri.toString())
            }.also {
                requireView().context.startActivity(it)
            }
            return true
        } else if (uri.lastPathSegment == REDIRECT_COMPLETE) {
            Intent().apply {
                putExtra("transactionId", transactionTypeId)
            }.also {
                // The activity is null once the fragment is detached, and then no result is set
                // and nothing finishes.
                activity?.setResult(Activity.RESULT_OK, it)
            }
            activity?.finish()
            return true
        }
        return false
    }

    private val webViewCallBackListener = object : WebViewClient() {
        // The older String callback, used on API levels below 24. A null or empty URL falls
        // through to normal loading.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url.isNullOrEmpty() || url.isEmpty()) {
                return false
            }
            val uri = Uri.parse(url)

            return handleUri(uri)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest
        ): Boolean {
            // The request-based callback, used on API 24 and up, goes through the same handleUri
            // rules.
            return handleUri(request.url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding?.progressBar?.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            binding?.progressBar?.visibility = View.GONE
        }
    }

    companion object {
        const val REDIRECT_COMPLETE = "payment_complete"
        const val REDIRECT_SMS = "sms"

        /**
         * A null paymentType is stored as null and read back in onCreate as an empty string.
         */
        fun newInstance(transactionId: Int, paymentType: String?) =
            WebViewPaymentFragment().apply {
                arguments = Bundle().apply {
                    putInt("transactionId", transactionId)
                    putString("paymentType", paymentType)
                }
            }
    }
}
