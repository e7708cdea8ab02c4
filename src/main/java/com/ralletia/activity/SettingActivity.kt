/*
 * Hosts SettingFragment in contentContainer; the result the caller receives is set by that
 * fragment, not by this activity.
 */
package com.ralletia.activity

import android.os.Bundle
import com.ralletia.R
import com.ralletia.databinding.ActivitySettingBinding
import com.ralletia.fragment.SettingFragment

/**
 * Started by ProfileFragment with request code 3; SettingFragment sets RES_LOGOUT or RES_DELACC,
 * and leaving by back gives 0, which MainActivity reads as "back to the profile tab".
 */
class SettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivitySettingBinding.inflate(layoutInflater).root)
        initInstant()

        // Guarded so a recreated activity keeps the restored fragment instead of adding a second
        // one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.contentContainer, SettingFragment.newInstance(), "settingFragment")
                .commit()
        }
    }
}
