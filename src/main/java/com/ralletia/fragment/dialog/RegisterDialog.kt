/*
 * Collects name, birth date, gender, photo, introduction and terms consent, then builds a
 * RegisterRequest. The path it takes depends on the arguments. With a phone number, it starts
 * CreateAndResetPasswordActivity with the request and finishes the host activity. Without one, it
 * sends the request through HttpManager. On success it stores the profile, refreshes the device
 * token, broadcasts COMPLETE_REGISTER and replaces itself with UploadImageDialog. The chosen
 * gender and the Base64 photo are kept in fields between clicks, and image picking goes through
 * the shared chooseImageSource, onImagePicked and onCameraPermissionResult extensions.
 */
package com.ralletia.fragment.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ralletia.MyFirebaseMessagingService
import com.ralletia.R
import com.ralletia.activity.CreateAndResetPasswordActivity
import com.ralletia.databinding.DialogRegisterBinding
import com.ralletia.extension.chooseImageSource
import com.ralletia.extension.onCameraPermissionResult
import com.ralletia.extension.onImagePicked
import com.ralletia.extension.pickBirthDate
import com.ralletia.extension.showOkAlert
import com.ralletia.extension.toBase64
import com.ralletia.manager.singleton.Contextor
import com.ralletia.manager.singleton.HttpManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.MyCallBack
import com.ralletia.model.enum_.BroadcastType
import com.ralletia.model.request.RegisterRequest
import com.ralletia.model.response.UserProfile

/**
 * Registration form. Built with a phone number it hands the request on to password creation and
 * OTP (CreateAndResetPasswordActivity, OTPactivity), which register; built from Facebook it
 * registers at once and then offers the photo upload.
 */
class RegisterDialog : DialogFragment() {
    /**
     * Set in onCreateView. The click handlers and the network callbacks read it through the
     * nullable binding.
     */
    private var _binding: DialogRegisterBinding? = null
    private val binding get() = _binding

    /**
     * 0 means no gender has been chosen, which register rejects. 1 and 2 are set by the male and
     * female buttons.
     */
    private var genderId = 0
    /**
     * Base64 text of the picked picture, set in onActivityResult. It stays null until a picture is
     * picked, and register rejects null.
     */
    private var photo: String? = null

    companion object {
        fun newInstance(phoneNumber: String): RegisterDialog =
            RegisterDialog().apply {
                // The presence of this key is what sends register down the password-and-OTP path
                // and marks the request 'P'.
                arguments = Bundle().apply { putString("phoneNumber", phoneNumber) }
            }

        // fbUserId is taken as the caller passes it; the form has no use for it.
        fun newInstance(displayName: String, fbUserId: String, fbToken: String): RegisterDialog =
            RegisterDialog().apply {
                // There is no phoneNumber key here, so register marks the request 'F' and sends it
                // at once with this token.
                arguments = Bundle().apply {
                    putString("displayName", displayName)
                    putString("fbToken", fbToken)
                }
            }
    }

    /**
     * Shown from network callbacks, so state loss is allowed as in LogInDialog.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogRegisterBinding.inflate(inflater, container, false)
        // The form is taller than a phone's screen: it scrolls.
        return ScrollView(inflater.context).apply { addView(binding!!.root) }
    }

    override fun onStart() {
        super.onStart()
        // The layout's 0dp-wide children give a wrap_content window no width: it spans the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // On the phone path the key is absent, so the name field starts empty. The Facebook
            // path prefills the display name.
            edtName.setText(requireArguments().getString("displayName"))
            edtBirthDate.setOnClickListener { edtBirthDate.pickBirthDate() }
            btnMale.setOnClickListener { selectGender(1) }
            btnFemale.setOnClickListener { selectGender(2) }
            btnUploadImage.setOnClickListener { chooseImageSource() }
            imvProfilePic.setOnClickListener { chooseImageSource() }
            tvTerm.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/terms.php")))
            }
            btnRegister.setOnClickListener { register() }
        }
    }

    /**
     * Keeps the two buttons' selected states exclusive, so the highlighted button always matches
     * genderId.
     */
    private fun selectGender(id: Int) {
        genderId = id
        binding?.btnMale?.isSelected = id == 1
        binding?.btnFemale?.isSelected = id == 2
    }

    private fun register() {
        val b = binding ?: return
        val name = b.edtName.text.toString().trim()
        val birthdate = b.edtBirthDate.text.toString()
        // The local copy lets the null check below smart-cast photo to a non-null String for the
        // request.
        val photo = photo
        // Everything but the introduction is required, and the terms must be accepted.
        if (name.isEmpty() || birthdate.isEmpty() || genderId == 0 || photo == null || !b.cbTerm.isChecked) {
            showOkAlert(getString(R.string.register_dialog_incomplete), getString(R.string.label_try_again))
            return
        }
        val phoneNumber = requireArguments().getString("phoneNumber")
        // Example: a dialog built with a phone number gives registerType 'P' and a null fbToken.
        // One built from Facebook gives 'F' with its token. smsToken and password are left null
        // here, and countryCode is the SIM country ISO code that TelephonyManager reports.
        val request = RegisterRequest(
            registerType = if (phoneNumber != null) 'P' else 'F',
            fbToken = requireArguments().getString("fbToken"),
            smsToken = null,
            displayName = name,
            genderId = genderId,
            birthdate = birthdate,
            introduce = b.etIntroduce.text.toString(),
            photo = photo,
            password = null,
            countryCode = (requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simCountryIso
        )

        if (phoneNumber != null) {
            // The phone-entry activity is finished, as on the login path, so back does not
            // return to it.
            val intent = Intent(context, CreateAndResetPasswordActivity::class.java)
            intent.putExtra("phoneNumber", phoneNumber)
            intent.putExtra("registerRequest", request)
            startActivity(intent)
            requireActivity().finish()
            return
        }

        // Disabling the button while the call runs keeps a second tap from sending a second
        // registration.
        b.btnRegister.isEnabled = false
        b.btnRegisterProgress.visibility = View.VISIBLE
        // Captured before the call because after dismissAllowingStateLoss the fragment is
        // detached, and parentFragmentManager would then throw.
        val fragmentManager = parentFragmentManager
        HttpManager.instance.service.register(request).enqueue(MyCallBack<UserProfile>({ userProfile ->
            UserProfileManager.instance.setUserProfile(userProfile)
            MyFirebaseMessagingService.updateDeviceTokenToServer()
            LocalBroadcastManager.getInstance(Contextor.instance.context)
                .sendBroadcast(Intent(BroadcastType.COMPLETE_REGISTER.value))
            // The upload dialog is shown through the captured manager right after this one is
            // removed, so it takes this dialog's place on screen.
            dismissAllowingStateLoss()
            UploadImageDialog.newInstance().show(fragmentManager, "dialog")
        }, { errorDesc ->
            binding?.btnRegister?.isEnabled = true
            // On failure the form is restored, so the user can correct it and tap Register again.
            binding?.btnRegisterProgress?.visibility = View.GONE
            showOkAlert(errorDesc, getString(R.string.label_try_again))
        }))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the same flag UploadImageDialog passes for slot 0, the main photo. The bitmap is
        // both shown and kept as Base64 for the request.
        onImagePicked(requestCode, resultCode, data, true) { bitmap ->
            binding?.imvProfilePic?.setImageBitmap(bitmap)
            photo = bitmap.toBase64()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the answer to the shared extension that pairs with chooseImageSource.
        onCameraPermissionResult(requestCode, grantResults)
    }
}
