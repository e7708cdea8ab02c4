/*
 * Shows RankingFragment in contentContainer under the tag "rankingFragment" and finishes on the
 * back button.
 */
package com.ralletia.activity

import android.os.Bundle
import com.ralletia.R
import com.ralletia.databinding.ActivityRankingBinding
import com.ralletia.fragment.RankingFragment

class RankingActivity : BaseActivity() {
    private lateinit var binding: ActivityRankingBinding
    /**
     * A per-instance property rather than a companion constant; it only names the fragment's tag.
     */
    private val TAG_FRAGMENT_RANKING = "rankingFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRankingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The layout has no masterLayout, so initInstant is not called here.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.contentContainer, RankingFragment.newInstance(), TAG_FRAGMENT_RANKING)
                .commit()
        }
        binding.btnBack.setOnClickListener { finish() }
    }
}
