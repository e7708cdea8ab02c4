/*
 * Shows a summary fragment in the content container. It is added only on first creation, because
 * the fragment manager restores it after recreation.
 */
package com.ralletia.activity

import android.os.Bundle
import com.ralletia.R
import com.ralletia.fragment.SummaryFragment

class SwipeSummaryActicity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_swipe_summary_acticity)

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.contentContainer, SummaryFragment.newInstance())
                .commit()
        }
    }
}
