/*
 * Base class that gives activities shared UI helpers: a loading overlay inside masterLayout,
 * coin-alert and more-action dialogs, a single generic alert dialog, a block dialog, notification
 * permission checks and launching verification. The companion flag isAlertDialogShowing is shared
 * by every activity, so only one generic alert shows at a time across screens. lastShownBlockData
 * stops the same playable block from being shown twice. Subclasses must call initInstant after
 * setting a layout that contains masterLayout, before any loading overlay is shown.
 */
package com.ralletia.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ralletia.R
import com.ralletia.fragment.dialog.AlertDialogFragment
import com.ralletia.fragment.dialog.CoinAlertDialog
import com.ralletia.fragment.dialog.MoreActionBottomSheetDialogFragment
import com.ralletia.manager.singleton.HttpManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.MyCallBack
import com.ralletia.model.enum_.BroadcastType
import com.ralletia.model.request.ReadCoinAlertRequest
import com.ralletia.model.response.BlockData
import com.ralletia.model.response.CoinAlert

open class BaseActivity : AppCompatActivity() {

    private lateinit var masterLayout: ConstraintLayout
    private var inflateViewLoading: View? = null
    /**
     * Compared by equality in showBlockAlertDialog and reset by clearBlockData.
     */
    private var lastShownBlockData: BlockData? = null

    companion object {
        private const val TAG_ALERT_DIALOG: String = "AlertDialog"

        /**
         * Set just before an alert is shown and cleared by that alert's dismiss handler.
         */
        var isAlertDialogShowing: Boolean = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on recreation: an alert fragment restored by the FragmentManager is dismissed and
        // the flag cleared, so it cannot block later showAlertDialog calls.
        if (savedInstanceState != null) {
            val alertDialog = (supportFragmentManager.findFragmentByTag(TAG_ALERT_DIALOG)) as? DialogFragment
            alertDialog?.dismissAllowingStateLoss()
            isAlertDialogShowing = false
        }
    }

    /**
     * Until this runs, touching masterLayout throws UninitializedPropertyAccessException.
     */
    protected fun initInstant() {
        masterLayout = findViewById(R.id.masterLayout)
    }

    /**
     * 1 inflates and adds a fresh overlay; any other value removes the overlay added last, if
     * there is one.
     */
    fun showLoadingIndicator(isShow: Int) {
        when (isShow) {
            1 -> {
                val inflater = LayoutInflater.from(applicationContext)
                // attachToRoot is false, so masterLayout's layout params are used but the view is
                // added explicitly on the next line.
                inflateViewLoading = inflater.inflate(R.layout.layout_loading_indicator, masterLayout, false)

                masterLayout.addView(inflateViewLoading)

            }

            else -> {
                if (inflateViewLoading != null)
                    masterLayout.removeView(inflateViewLoading)
            }
        }
    }

    fun showCoinAlertDialog(coinAlert: CoinAlert, onCompleteHandler: (() -> Unit)?) {
        val dialog = CoinAlertDialog.newInstance(coinAlert.title, coinAlert.description)
        // The read request is sent when the dialog is dismissed, and onCompleteHandler runs only
        // after that request completes.
        dialog.setOnDismissHandler {
            readCoinAlert(coinAlert.id, onCompleteHandler)
        }
        dialog.show(supportFragmentManager, "afterRedeemDialog")
    }

    fun showMoreActionDialog(memberId: Int, roomId: Int?) {
        val moreActionDialog = MoreActionBottomSheetDialogFragment.newInstance(memberId, roomId)
        moreActionDialog.show(supportFragmentManager, "moreActionBottomSheetDialog")
    }

    private fun readCoinAlert(coinAlertId: Int, onCompleteHandler: (() -> Unit)?) {
        // Requires a loaded profile; a null profile throws here.
        val userProfile = UserProfileManager.instance.userProfile!!

        // API request.
        val readCoinAlertRequest = ReadCoinAlertRequest(
            coinAlertId,
            userProfile.accessToken
        )
        val call = HttpManager.getInstance().service.readCoinAlert(readCoinAlertRequest)
        call.enqueue(MyCallBack(
            completeHandler = {
                if (onCompleteHandler != null) {
                    onCompleteHandler()
                }
            }
        ))
    }

    fun requestNotificationPermission() {
        ActivityCompat.requestPermissions(this,
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            24
        )
    }

    /**
     * False below API 33, because POST_NOTIFICATIONS is not a runtime permission there; true on
     * newer versions only while it is not granted.
     */
    fun shouldRequestNotificationPermission(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&

                ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
                PackageManager.PERMISSION_GRANTED
    }

    fun showAlertDialog(title: String, des: String, cancelable: Boolean, pressHandler: (() -> Unit)?) {
        // Later calls are dropped, not queued, while an alert is showing.
        if (isAlertDialogShowing) {
            return
        }
        // Any leftover fragment under the tag is dismissed before the new one is built.
        supportFragmentManager.findFragmentByTag(TAG_ALERT_DIALOG)?.let { previousDialog ->
            (previousDialog as DialogFragment).dismissAllowingStateLoss()
        }

        val alertDialog = AlertDialogFragment.Builder()
            .setTitle(title)
            .setDetail(des)
            .setEnableOkButton(true)
            .build()
        alertDialog.isCancelable = cancelable

        if (pressHandler != null) {
            alertDialog.setOnOkClicked(pressHandler)
        }
        alertDialog.setOnDismiss {
            isAlertDialogShowing = false
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(BroadcastType.ALERT_DIALOG_DISMISSED.value))
        }

        // Set before show so that a second call made right away returns early.
        isAlertDialogShowing = true
        alertDialog.show(supportFragmentManager, TAG_ALERT_DIALOG)
    }

    /**
     * Blocking if the flag is set, the tagged dialog is visible, or a loaded profile has no main
     * photo; a null profile alone does not block.
     */
    fun isBlockingAlertActive(): Boolean {
        val alertDialog = (supportFragmentManager.findFragmentByTag(TAG_ALERT_DIALOG)) as? DialogFragment

        val userProfile = UserProfileManager.instance.userProfile
        if (isAlertDialogShowing
            || alertDialog?.dialog?.isShowing == true
            || (userProfile != null && userProfile.mainPhoto == null)) {

            return true
        }

        return false
    }

    fun showBlockAlertDialog(blockData: BlockData, pressHandler: (() -> Unit)? = null) {
        // Only playable blocks are de-duplicated: showing the same playable block twice skips the
        // second, while a block with playable 0 is shown again every time.
        if (blockData == lastShownBlockData && blockData.playable == 1) {
            // This block has been shown.
            return
        }

        val blockDialogTag = "blockDialog"
        supportFragmentManager.findFragmentByTag(blockDialogTag)?.let { previousDialog ->
            (previousDialog as DialogFragment).dismissAllowingStateLoss()
        }

        val alertDialogFragment = AlertDialogFragment.Builder()
            .setTitle(blockData.title)
            .setDetail(blockData.description)
            .setEnableOkButton(true)
            .build()
        // Only playable blocks can be cancelled with back or an outside tap.
        alertDialogFragment.isCancelable = blockData.playable == 1
        alertDialogFragment.setOnOkClicked(pressHandler)
        alertDialogFragment.setOnDismiss {
            // Dismissing the block dialog also removes the loading overlay.
            showLoadingIndicator(0)
        }
        lastShownBlockData = blockData

        alertDialogFragment.show(supportFragmentManager, blockDialogTag)
    }

    fun dismissBlockAlertDialog() {
        supportFragmentManager.findFragmentByTag("blockDialog")?.let { alertFragment ->
            (alertFragment as AlertDialogFragment).dismiss()
        }
    }

    fun clearBlockData() {
        lastShownBlockData = null
    }

    fun openVerification(blockData: BlockData) {
        // Unrecognised methods do nothing; "idcard" opens a web page with the member id, which
        // reads "null" if no profile is loaded.
        when (blockData.verificationMethod) {
            "idcard" -> {
                val userProfile = UserProfileManager.instance.userProfile
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app-host.example/verify.php?member_id=${userProfile?.id}"))
                startActivity(intent)
            }
            "photo" -> {
                startActivity(Intent(this, VerifyByImageActivity::class.java))
            }
        }
    }
}
