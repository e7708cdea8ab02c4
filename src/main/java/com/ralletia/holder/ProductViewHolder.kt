/*
 * Binds one in-app coin product row. It shows a diamond icon chosen by list position, the coin
 * count with any bonus split out, a price, and a purchase button that gives both the Play Billing
 * ProductDetails and the CoinTransactionType to the adapter's listener. Without a
 * CoinTransactionType the product box is hidden and a for-phone-only notice shows instead. The
 * price comes from ProductDetails when present, and otherwise is formatted from the
 * CoinTransactionType price.
 */
package com.ralletia.holder

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.ProductDetails
import com.ralletia.R
import com.ralletia.adapter.ProductAdapter
import com.ralletia.databinding.ItemInAppProductBinding
import com.ralletia.model.response.CoinTransactionType

class ProductViewHolder(val binding: ItemInAppProductBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun setupView(
        position: Int,
        totalSize: Int,
        productDetails: ProductDetails?,
        clickListener: ProductAdapter.OnItemClickListener,
        coinTransactionType: CoinTransactionType?
    ) {
        with(binding) {
            // Product icon tier by list position, lowest price first
            if (totalSize <= 5) {
                // With five or fewer products, position maps straight to icons 1 to 5. A position
                // with no matching case leaves the image the recycled view already had.
                when (position) {
                    0 -> {
                        ivProduct.setImageResource(R.drawable.ic_product_diamond_pos1)
                    }
                    1 -> {
                        ivProduct.setImageResource(R.drawable.ic_product_diamond_pos2)
                    }
                    2 -> {
                        ivProduct.setImageResource(R.drawable.ic_product_diamond_pos3)
                    }
                    3 -> {
                        ivProduct.setImageResource(R.drawable.ic_product_diamond_pos4)
                    }
                    4 -> {
                        ivProduct.setImageResource(R.drawable.ic_product_diamond_pos5)
                    }
                }
            } else {
                if (totalSize > 5) {
                    // With more than five products, positions 0 and 1 get icons 1 and 2, the last
                    // position (totalSize - 1) gets icon 4, and the rest get icon 3. For 7 items:
                    // 0 and 1 get icons 1 and 2, positions 2 to 5 get icon 3, and position 6 gets
                    // icon 4.
                    when (position) {
                        0 -> {
                            ivProduct.setImageResource(R.drawable.ic_product_diamond_pos1)
                        }
                        1 -> {
                            ivProduct.setImageResource(R.drawable.ic_product_diamond_pos2)
                        }
                        totalSize - 1 -> {
                            ivProduct.setImageResource(R.drawable.ic_product_diamond_pos4)
                        }
                        totalSize -> {
                            ivProduct.setImageResource(R.drawable.ic_product_diamond_pos5)
                        }
                        else -> {
                            ivProduct.setImageResource(R.drawable.ic_product_diamond_pos3)
                        }
                    }
                }
            }
            if (coinTransactionType != null) {
                boxProduct.visibility = View.VISIBLE
                tvForPhoneOnly.visibility = View.GONE

                // coinAmount includes the bonus, so the title shows the base coins and the bonus
                // in brackets. For example, coinAmount 120 with extraCoin 20 shows 100 and (+20).
                if (coinTransactionType.extraCoin != 0) {
                    tvProductTitle.text =
                        (coinTransactionType.coinAmount!!.toInt() - coinTransactionType.extraCoin).toString()
                    tvExtraCoin.text = "(+" + coinTransactionType.extraCoin + ")"
                } else {
                    // With no bonus the full coinAmount is shown as the title.
                    tvProductTitle.text = coinTransactionType.coinAmount.toString()
                }

                // The store price is preferred. Otherwise the Int price is shown with two
                // decimals, so 59 becomes 59.00 after the currency sign.
                if (productDetails != null) {
                    // If the one-time purchase offer is null, the button text is set to null.
                    btnPurchase.text = productDetails.oneTimePurchaseOfferDetails?.formattedPrice
                } else {
                    // %.2f needs a floating value; price is an Int.
                    btnPurchase.text = "฿" + String.format("%.2f", coinTransactionType.price.toDouble())
                }
                // productDetails is passed even when null, so the listener also gets rows that
                // have only a CoinTransactionType.
                btnPurchase.setOnClickListener {
                    clickListener.onProductItemClick(productDetails, coinTransactionType)
                }
            } else {
                boxProduct.visibility = View.GONE
                tvForPhoneOnly.visibility = View.VISIBLE
            }
        }
    }

    //change the animation of discount banner
    private fun setupDiscountBanner() {
        with(binding) {
            val bannerHeight = boxDiscount.height / 2
            // An ofFloat with one value animates from the view's current value to that value, so
            // running this again on the same views does not move them further.
            val rotateAnimDiscount = ObjectAnimator.ofFloat(tvDiscountAmount, View.ROTATION, -40f)
            val moveAnimDiscount = ObjectAnimator.ofFloat(tvDiscountAmount, View.TRANSLATION_X, -22f)
            val moveAnimDiscount2 = ObjectAnimator.ofFloat(tvDiscountAmount, View.TRANSLATION_Y, -32f)

            val rotateAnimSave = ObjectAnimator.ofFloat(tvSave, View.ROTATION, -40f)
            val moveAnimSave = ObjectAnimator.ofFloat(tvSave, View.TRANSLATION_X, -40f)
            val moveAnimSave2 = ObjectAnimator.ofFloat(tvSave, View.TRANSLATION_Y, -30f)

            // playTogether starts all six animators at once, so both labels move in step.
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(
                rotateAnimDiscount,
                moveAnimDiscount,
                moveAnimDiscount2,
                rotateAnimSave,
                moveAnimSave,
                moveAnimSave2
            )
            animatorSet.start()
        }
    }
}
