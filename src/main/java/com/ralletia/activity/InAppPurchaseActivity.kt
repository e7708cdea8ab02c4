/*
 * Shows the coin shop: a view pager of payment-type pages with custom tab views, the
 * remaining-coin count, and a local-broadcast receiver for coin alerts. When the activity started
 * with request code 352 returns OK, checkCoinAlert sends a coin-alert request for the signed-in
 * user. The receiver, registered in onCreate and unregistered in onDestroy, shows each alert,
 * refreshes the coin text and can mark a purchase as made. finish reports RESULT_OK to the caller
 * only once that flag is set.
 */
package com.ralletia.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ralletia.R
import com.ralletia.adapter.PaymentTypePagerAdapter
import com.ralletia.databinding.ActivityShopBinding
import com.ralletia.databinding.ItemPaymentTypeBinding
import com.ralletia.manager.singleton.HttpManager
import com.ralletia.manager.singleton.RegisterParamsManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.MyCallBack
import com.ralletia.model.enum_.BroadcastExtraKey
import com.ralletia.model.enum_.BroadcastType
import com.ralletia.model.request.GetCoinAlertRequest
import com.ralletia.model.response.CoinAlert

class InAppPurchaseActivity : BaseActivity() {
	
	companion object {
		const val REQ_MOL_PAYMENT_ACTIVITY = 352
		
	}
	
	private lateinit var binding: ActivityShopBinding
	/**
	 * Read by finish to decide whether the caller gets RESULT_OK. It is set by the coin-alert
	 * dialog callback or through setAlreadyPurchase.
	 */
	@JvmField var isAlreadyPurchase = false
	fun setAlreadyPurchase(isAlreadyPurchase: Boolean) { this.isAlreadyPurchase = isAlreadyPurchase }
	
	private val coinAlertBroadcastReceiver = object : BroadcastReceiver() {
		override fun onReceive(p0: Context?, intent: Intent?) {
			// A COIN_ALERT broadcast without the CoinAlert extra throws here.
			val data = intent?.getParcelableExtra<CoinAlert>(BroadcastExtraKey.COIN_ALERT.value)!!
			// The purchase flag is set only from the dialog's callback, while the coin text below
			// refreshes as soon as the broadcast arrives.
			showCoinAlertDialog(data) {
				isAlreadyPurchase = true
			}
			updateRemainingCoinUI()
		}
	}
	
	/**
	 * Icons and titles are paired by index, so tab i gets icon i and title i. Both lists hold
	 * three entries.
	 */
	private var productTabIcon: MutableList<Int> = mutableListOf(
		R.drawable.ic_google_play,
		R.drawable.ic_true_money,
		R.drawable.ic_phone,
	)
	private var productTabTitle: MutableList<Int> = mutableListOf(
		R.string.shop_google_play,
		R.string.shop_true_money,
		R.string.shop_phone_sms,
	)
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityShopBinding.inflate(layoutInflater)
		setContentView(binding.root)
		
		initInstant()
		
		initTabLayout(0)
		
		LocalBroadcastManager.getInstance(this).apply {
			registerReceiver(coinAlertBroadcastReceiver, IntentFilter(BroadcastType.COIN_ALERT.value))
		}
		
		binding.apply {
			btnBack.setOnClickListener { finish() }
		}
	}
	
	
	private fun initTabLayout(position: Int) {
		
		var tabSize = productTabTitle.size
		val registerParams = RegisterParamsManager.getInstance().registerParams!!
		// A value of 0 gives the adapter a single page, the first payment type, with the tab strip
		// hidden. Any other value keeps all three.
		if (registerParams.showOtherPayments == 0) {
			binding.tabLayout.visibility = View.GONE //other payment types are disabled, only the first tab is shown
			tabSize = 1
		}
		
		val pagerAdapter = PaymentTypePagerAdapter(supportFragmentManager, tabSize)
		
		binding.viewPager.adapter = pagerAdapter
		binding.tabLayout.setupWithViewPager(binding.viewPager)
		binding.viewPager.currentItem = position
		var i = 0
		
		val tabCount = binding.tabLayout.tabCount
		// Each tab created by setupWithViewPager gets a custom view built from the icon and title
		// at its index.
		while (i < tabCount) {
			val layoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
			val itemPaymentTypeBinding = ItemPaymentTypeBinding.inflate(layoutInflater)
			itemPaymentTypeBinding.ivIcon.setImageResource(productTabIcon[i])
			itemPaymentTypeBinding.tvTitle.text = getString((productTabTitle[i]))
			itemPaymentTypeBinding.masterLayout.background = resources.getDrawable(R.drawable.selector_payment_type_tab_background)
			binding.tabLayout.getTabAt(i)?.customView = itemPaymentTypeBinding.root
			i++
		}
	}
	
	fun updateRemainingCoinUI() {
		val profile = UserProfileManager.getInstance().userProfile
		// With no profile, the safe call yields null and the text shows "null".
		binding.tvRemainingCoin.text = profile?.remainingCoin.toString()
	}
	
	private fun checkCoinAlert() {
		val memberId = UserProfileManager
			.getInstance()
			.userProfile!!
			.accessToken
		val getCoinAlertRequest = GetCoinAlertRequest(memberId)
		val getCoinAlertCall = HttpManager.getInstance().service.getCoinAlert(getCoinAlertRequest)
		getCoinAlertCall.enqueue(MyCallBack())
	}
	
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// 352 is REQ_MOL_PAYMENT_ACTIVITY. Cancelled or other results trigger no alert check.
		if (requestCode == 352 && resultCode == RESULT_OK) {
			checkCoinAlert()
		}
	}
	
	override fun finish() {
		if (isAlreadyPurchase) {
			setResult(RESULT_OK)
		}
		super.finish()
	}
	
	override fun onDestroy() {
		super.onDestroy()
		// This pairs with the registration in onCreate so that the receiver does not outlive the
		// activity.
		LocalBroadcastManager.getInstance(this)
			.unregisterReceiver(coinAlertBroadcastReceiver)
	}
}
