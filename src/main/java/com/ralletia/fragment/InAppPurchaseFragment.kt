/*
 * Lists coin products for one payment type and starts the purchase the user taps. onCreate reads
 * the payment type from the arguments and keeps the host InAppPurchaseActivity. onViewCreated
 * builds a ProductAdapter with this fragment as its click listener. A click picks a path by the
 * item's payType: Play Store items go through GooglePlayBillingManager with a completion handler
 * that refreshes coins and shows a dialog, while True Money and phone SMS items open
 * WebViewPaymentActivity. A single flag allows one click, and only onResume reopens it.
 */
package com.ralletia.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProductDetails
import com.ralletia.R
import com.ralletia.activity.InAppPurchaseActivity
import com.ralletia.activity.WebViewPaymentActivity
import com.ralletia.adapter.ProductAdapter
import com.ralletia.databinding.FragmentShopBinding
import com.ralletia.fragment.dialog.CoinAlertDialog
import com.ralletia.manager.singleton.GooglePlayBillingManager
import com.ralletia.manager.singleton.RegisterParamsManager
import com.ralletia.model.enum_.PaymentType
import com.ralletia.model.response.CoinTransactionType

class InAppPurchaseFragment : Fragment(), ProductAdapter.OnItemClickListener {

    companion object {
        fun newInstance(payType: PaymentType): InAppPurchaseFragment =
            InAppPurchaseFragment().apply {
                arguments = Bundle().apply {
                    // Only the enum's value string is stored; onCreate maps it back with
                    // getByValue.
                    putString("payType", payType.value)
                }
            }
    }

    private var _binding: FragmentShopBinding? = null
    private val binding get() = _binding

    private var inappPurchaseActivity: InAppPurchaseActivity? = null
    private lateinit var paymentType: PaymentType
    private lateinit var productAdapter: ProductAdapter

    private var canClick = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both !! require the key to exist and getByValue to find a match, otherwise creation
        // throws.
        paymentType = PaymentType.getByValue(requireArguments().getString("payType")!!)!!
        // The host must be InAppPurchaseActivity; any other host throws ClassCastException.
        this.inappPurchaseActivity = activity as InAppPurchaseActivity

        savedInstanceState?.let {
            onRestoreInstanceState(savedInstanceState)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentShopBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {

            // Refreshes the coin display each time the view is created.
            inappPurchaseActivity?.updateRemainingCoinUI()

            productAdapter = ProductAdapter(this@InAppPurchaseFragment, paymentType)
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            recyclerView.adapter = productAdapter

            recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle) {

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

    }

    /**
     * Nothing here sets canClick back, so after one click the next runs only after onResume, for
     * example after returning from another activity.
     */
    private fun checkIsClick(onClick:(() -> Unit)?){
        if(canClick){
            canClick = false
            onClick?.invoke()
        }
    }

    override fun onResume() {
        super.onResume()
        canClick = true
    }

    override fun onProductItemClick(productDetails: ProductDetails?,coinTransactionType: CoinTransactionType?) {
        checkIsClick {

            // A null coinTransactionType yields null, which matches no branch, so nothing runs.
            when(coinTransactionType?.payType) {

                PaymentType.PLAY_STORE.value -> {
                    // A null productDetails skips the purchase.
                    productDetails?.let {
                        GooglePlayBillingManager.getInstance().launchBillingFlow(it, activity as InAppPurchaseActivity)
                        // The completion handler refreshes the coin count and marks the host as
                        // having a purchase, then shows the dialog.
                        GooglePlayBillingManager.getInstance().setOnCompleteHandler {
                            inappPurchaseActivity?.updateRemainingCoinUI()
                            inappPurchaseActivity?.setAlreadyPurchase(true)
                            // The handler may run after the fragment is detached, so it shows the
                            // dialog only when isAdded, since getString needs an attached
                            // fragment.
                            if(isAdded) {
                                // The detail joins the receive text, the amount and the unit with
                                // spaces, so an amount of 100 gives "<receive text> 100 <unit>"; a
                                // null amount for the id throws.
                                CoinAlertDialog
                                    .newInstance(
                                        getString(R.string.coin_dialog_receive_coin),
                                        getString(R.string.coin_dialog_receive_coin)
                                                + " "
                                                + RegisterParamsManager.getInstance()
                                            .getCoinAmount(coinTransactionType!!.id)!!
                                                + " "
                                                + getString(R.string.unlock_swipe_history_dialog_coin_unit))
                                    .show(this.childFragmentManager, "dialogAfterRedeem")
                            }
                        }
                    }
                }
                PaymentType.TRUE_MONEY.value,
                PaymentType.PHONE_SMS.value -> {

                    val intent = Intent(context, WebViewPaymentActivity::class.java)
                    intent.putExtra("transactionTypeId", coinTransactionType!!.id)
                    intent.putExtra("paymentType", coinTransactionType.payType)
                    // Launched from the host activity, so the result with request code 352 reaches
                    // the activity's onActivityResult, not this fragment's.
                    requireActivity().startActivityForResult(intent, 352)
                }


            }






        }
    }



}
