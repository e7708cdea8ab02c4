/*
 * Shows a statistics fragment in the content container, with a back button that calls finish.
 * finish is overridden so that, when this activity is the root of its task, it first starts
 * MainActivity with the card-tab extra set, and a main screen takes its place.
 */
package com.ralletia.activity

import android.content.Intent
import android.os.Bundle
import com.ralletia.R
import com.ralletia.databinding.ActivityHistoryBinding
import com.ralletia.fragment.StatisticFragment

class StatisticActivity : BaseActivity() {
    private lateinit var binding: ActivityHistoryBinding
    private val TAG_FRAGMENT_STATISTIC = "statisticFragment"

    private val statisticFragment = StatisticFragment.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the tagged fragment itself, so adding it again would make a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.contentContainer, statisticFragment, TAG_FRAGMENT_STATISTIC)
                .commit()
        }
        binding.btnBack.setOnClickListener { finish() }
    }

    override fun finish() {
        if (isTaskRoot) {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("extra-open-card-tab", true)
            startActivity(intent)
        }
        super.finish()
    }
}
