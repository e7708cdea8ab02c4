/*
 * Runs the settings screen inside SettingActivity: two notification switches, buttons that open
 * web pages, and logout and account deletion behind confirmation dialogs. The current profile
 * comes from the UserProfileManager singleton and must be loaded before the view is created. Each
 * switch change sends an UpdateUserDataRequest carrying only that switch's flag, and a successful
 * response replaces the stored profile. Logout and deletion set RES_LOGOUT or RES_DELACC as the
 * activity result and finish the activity, so the caller can react.
 */
package com.ralletia.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ralletia.R
import com.ralletia.activity.SettingActivity
import com.ralletia.databinding.FragmentSettingBinding
import com.ralletia.fragment.dialog.AlertDialogFragment
import com.ralletia.manager.singleton.HttpManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.MyCallBack
import com.ralletia.model.request.DeleteAccountRequest
import com.ralletia.model.request.UpdateUserDataRequest

class SettingFragment : Fragment() {
   private var settingActivity: SettingActivity? = null

    /**
     * Message notification flag: 1 means on and 0 means off. It is read from the profile and then
     * follows the switch.
     */
    private var notiMessage:Int = 0
    private var _binding : FragmentSettingBinding? = null


    companion object {
        /**
         * Result codes passed to setResult before the activity finishes: 1 after logout, 2 after
         * the account is deleted.
         */
        const val RES_LOGOUT = 1
        const val RES_DELACC = 2

        fun newInstance(): SettingFragment {
            val fragment = SettingFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSettingBinding.inflate(inflater,container,false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding?.run {
            // The cast throws if this fragment is hosted by any activity other than
            // SettingActivity.
            settingActivity = activity as SettingActivity

            // Throws if no profile is loaded. The profile is read again for notiVisitor just
            // below.
            val userProfile = UserProfileManager.getInstance().userProfile!!
            notiMessage = userProfile.notiMessage

            val notiVisitor = UserProfileManager.getInstance().userProfile!!.notiVisitor
            /***** SETTING INITIAL VALUE *****/
            if (this@SettingFragment.notiMessage == 1) {
                messageNotificationSwitchButton.isChecked = true
            } else if (this@SettingFragment.notiMessage == 0) {
                messageNotificationSwitchButton.isChecked = false
            }

            // Initial states are set before the listeners are attached, so setting them here sends
            // no update request.
            visitorNotificationSwitchButton.isChecked = notiVisitor == 1

            // Only notiVisitor is passed, so notiMessage goes as null. For example, turning the
            // switch on sends notiMessage null and notiVisitor 1.
            visitorNotificationSwitchButton.setOnCheckedChangeListener { _, isChecked ->
                updateNotificationValue(notiVisitor = if (isChecked) 1 else 0)
            }

            btnBack.setOnClickListener { requireActivity().finish() }

            // Stores the new flag in the field first, then sends it, so the field and the request
            // always match.
            messageNotificationSwitchButton.setOnCheckedChangeListener { _, isChecked ->
                if(isChecked){
                    this@SettingFragment.notiMessage = 1
                }else if (!isChecked){
                    this@SettingFragment.notiMessage = 0
                }
                updateNotificationValue(notiMessage = this@SettingFragment.notiMessage)
            }

            tvGetHelp.setOnClickListener {
                // Opens the page in any activity that handles ACTION_VIEW. startActivity throws
                // ActivityNotFoundException if no such activity exists.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/example.page"))
                requireContext().startActivity(intent)
            }

            tvTerm.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/terms.php"))
                requireContext().startActivity(intent)
            }

            tvPolicy.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/privacy.php"))
                requireContext().startActivity(intent)
            }

            btnFB.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/example.page"))
                requireContext().startActivity(intent)
            }

            btnLogout.setOnClickListener {
                // The cancel text is null here, unlike the delete dialog, so the builder gets no
                // cancel label.
                showAlertDialog(getString(R.string.setting_logout_alert_title), getString(R.string.setting_logout_alert_desc),
                    resources.getString(R.string.label_confirm), null, {
                    // Logout is local only, with no server call. The profile is cleared before the
                    // result is set and the activity closes.
                    UserProfileManager.getInstance().logOut()
                    requireActivity().setResult(RES_LOGOUT)
                    requireActivity().finish()

                }, {})
            }

            btnDelAccount.setOnClickListener {
                showAlertDialog(getString(R.string.setting_del_account_title), getString(R.string.setting_del_account_desc),
                    resources.getString(R.string.label_confirm), resources.getString(R.string.label_no), {
                        // The token is read when the user confirms, not when the dialog opens.
                        val accessToken = UserProfileManager.getInstance().userProfile!!.accessToken
                        // A fixed reason string is sent with the deletion request.
                        val delReq = DeleteAccountRequest(accessToken, "ยกเลิกสมาชิก")
                        // The request runs asynchronously. The fragment may be detached by the
                        // time it succeeds, so the nullable activity is used and not
                        // requireActivity().
                        HttpManager.getInstance().service.deleteAccount(delReq).enqueue(MyCallBack({
                            UserProfileManager.getInstance().logOut()
                            activity?.let {
                                it.setResult(RES_DELACC)
                                it.finish()
                            }
                        }))


                    }, {})
            }
        }
    }

    /**
     * Sends the user's access token and whichever flags are given. The four other optional fields,
     * and any flag left out, go as null. On success, the returned profile replaces the one held by
     * UserProfileManager.
     */
    private fun updateNotificationValue( notiMessage: Int? = null, notiVisitor:Int? = null) {
        val accessToken = UserProfileManager.getInstance().userProfile!!.accessToken
        val req = UpdateUserDataRequest(accessToken, null, null, null, null, notiMessage, notiVisitor)

        HttpManager.getInstance().service.updateUserData(req).enqueue(MyCallBack({

            UserProfileManager.getInstance().userProfile = it

        }))
    }

    /**
     * Both callbacks may be null. Here they are attached to the dialog after build() and are not
     * passed to the builder.
     */
    private fun showAlertDialog(title: String, des: String, btnConfirmText: String? = null, btnCancelText: String? = null, onConfirmPress: (() -> Unit)? = null, onCancelPress: (() -> Unit)? = null) {
        val dialog = AlertDialogFragment.Builder().setTitle(title).setDetail(des)
            .setConfirmButtonText(btnConfirmText).setCancelButtonText(btnCancelText).build()
        dialog.setOnConfirmClicked(onConfirmPress)
        dialog.setOnCancelClicked(onCancelPress)

        // Uses the activity's fragment manager, not this fragment's, under the fixed tag
        // "AlertDialog".
        val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
        val tag = "AlertDialog"
        dialog.show(fragmentManager, tag)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

    }

    fun onRestoreInstanceState(savedInstanceState: Bundle?) {
    }
}
