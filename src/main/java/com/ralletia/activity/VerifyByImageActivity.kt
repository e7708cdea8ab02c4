/*
 * Hosts an image-verification fragment under the tag FRAGMENTTAG and passes permission results on
 * to it. The companion also holds request-code constants. The tag is what lets the permission
 * callback find the fragment again.
 */
package com.ralletia.activity

import android.os.Bundle
import com.ralletia.R
import com.ralletia.fragment.VerifyByImageFragment

class VerifyByImageActivity : BaseActivity() {
    companion object {
        const val REQ_PERMISSION_CAMERA = 11
        const val REQ_PERMISSION_EX_STORAGE = 12

        const val REQ_FB_PICKER = 13

        const val FRAGMENTTAG = "VerifyByImageFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verify_by_image)

        initInstant()

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.contentContainer, VerifyByImageFragment.newInstance(), FRAGMENTTAG)
                .commit()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Forward the result to the hosted fragment
        val frag = supportFragmentManager.findFragmentByTag(FRAGMENTTAG)!!
        // The double-bang requires the tagged fragment to be attached whenever a result arrives.
        // The request code and both arrays are passed on unchanged.
        frag.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

}
