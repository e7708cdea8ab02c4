/*
 * Lists purchasable coin products for one payment type, reading them from the billing and
 * registration singletons on every count and bind rather than holding a copy. The payment type
 * fixed at construction chooses the source: Play Store product details for PLAY_STORE, or coin
 * transaction types for the other two. Each row's holder gets its index, the row total, optional
 * product details, the click listener and a coin type.
 */
package com.ralletia.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.ProductDetails
import com.ralletia.databinding.ItemInAppProductBinding
import com.ralletia.holder.ProductViewHolder
import com.ralletia.manager.singleton.GooglePlayBillingManager
import com.ralletia.manager.singleton.RegisterParamsManager
import com.ralletia.model.enum_.PaymentType
import com.ralletia.model.response.CoinTransactionType

class ProductAdapter(
    private val itemClickListener: OnItemClickListener,
    private val paymentType: PaymentType
) : RecyclerView.Adapter<ProductViewHolder>() {

    interface OnItemClickListener {
        fun onProductItemClick(productDetails: ProductDetails?, coinTransactionType: CoinTransactionType?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding =
            ItemInAppProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductViewHolder(binding)
    }

    /**
     * The count must match what onBindViewHolder indexes: PHONE_SMS adds one for its leading slot,
     * so three coin types give four rows.
     */
    override fun getItemCount(): Int {
        val size = when (paymentType) {
            PaymentType.PLAY_STORE -> GooglePlayBillingManager.getInstance().availableProducts.size
            PaymentType.TRUE_MONEY -> RegisterParamsManager.getInstance()
                .getCoinTypeFromPayType(paymentType).size
            PaymentType.PHONE_SMS -> RegisterParamsManager.getInstance()
                .getCoinTypeFromPayType(paymentType).size + 1
        }
        return size
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        when (paymentType) {
            // Each branch reads the same source that getItemCount counted, which keeps positions
            // in range.
            PaymentType.PLAY_STORE -> {
                val productDetails =
                    GooglePlayBillingManager.getInstance().availableProducts[position]
                val size = GooglePlayBillingManager.getInstance().availableProducts.size
                // The Play Store product id is mapped to its coin type, which must exist because
                // the holder is given a non-null value.
                val coinTransactionType =
                    RegisterParamsManager.getInstance()
                        .getCoinTypeFromGoogleProductId(productDetails.productId)
                holder.setupView(
                    position,
                    size,
                    productDetails,
                    itemClickListener,
                    coinTransactionType!!
                )
            }
            PaymentType.TRUE_MONEY -> {
                val coinTransactionTypes =
                    RegisterParamsManager.getInstance().getCoinTypeFromPayType(paymentType)

                val coinTransactionType = coinTransactionTypes[position]

                val size = coinTransactionTypes.size

                // Product details are null here, so the row is described only by its coin type.
                holder.setupView(
                    position,
                    size,
                    null,
                    itemClickListener,
                    coinTransactionType
                )
            }
            PaymentType.PHONE_SMS -> {
                // The list is rebuilt on each bind, so the null slot is added once per call; with
                // coin types [A, B], position 0 gets null and position 2 gets B.
                val coinTransactionTypes = RegisterParamsManager.getInstance()
                    .getCoinTypeFromPayType(paymentType)
                    .toMutableList<CoinTransactionType?>()
                // The first slot has no coin type attached
                coinTransactionTypes.add(0, null)

                val size = coinTransactionTypes.size

                holder.setupView(
                    position,
                    size,
                    null,
                    itemClickListener,
                    coinTransactionTypes[position]
                )
            }
        }
    }
}
