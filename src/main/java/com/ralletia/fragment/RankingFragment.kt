/*
 * Shows a ranking screen with the signed-in user's own photo, name and age, the user's rank
 * number, a three-place podium and a top list in a RecyclerView. onViewCreated sets up the list,
 * then asks the MemberManager card-feed singleton to load the ranking and fills the views from its
 * membersRanking in the callback. The user's own card is filled at once from UserProfileManager.
 * Both the callback and the profile fill use the binding captured in onViewCreated.
 */
package com.ralletia.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralletia.adapter.RankingAdapter
import com.ralletia.databinding.FragmentRankingBinding
import com.ralletia.manager.singleton.MemberManager
import com.ralletia.manager.singleton.UserProfileManager

class RankingFragment : Fragment() {
    /**
     * Set in onCreateView and read through the nullable binding getter, so code that runs without
     * a view returns early instead of crashing.
     */
    private var _binding: FragmentRankingBinding? = null
    private val binding get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 狀態回復
        if (savedInstanceState != null) {
            // Called only when the system passes saved state, so a first launch skips it.
            onRestoreInstanceState(savedInstanceState)
        }
    }

    // 建立 fragment ui
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentRankingBinding.inflate(inflater, container, false)
        return binding?.root
    }

    // === LIFE CYCLE CALL BACK METHODS ===

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Local non-null copy; the ranking callback below captures this instance, not the field.
        val binding = this.binding ?: return

        val userProfile = UserProfileManager.getInstance().getUserProfile()
        binding.rvTop100.layoutManager = LinearLayoutManager(context)
        // The adapter is created without data here; once the ranking loads, the callback calls
        // notifyDataSetChanged on it to redraw the list.
        binding.rvTop100.adapter = RankingAdapter()

        // 載入 Ranking 資料
        MemberManager.getCardFeedInstance().loadMembersRanking {
            // The load may finish after the fragment is detached; returning here stops
            // requireContext below from throwing IllegalStateException.
            if (!isAdded) return@loadMembersRanking
            // 當資料更新完成後刷新畫面
            if (MemberManager.getCardFeedInstance().membersRanking != null) {
                binding.tvRankNo.text = MemberManager.getCardFeedInstance().membersRanking?.userRank.toString()
                binding.rvTop100.adapter?.notifyDataSetChanged() // 確保 RecyclerView 被刷新

                // 設定前三名
                if (MemberManager.getCardFeedInstance().membersRanking!!.members.size >= 3) {
                Glide.with(requireContext())
                    .load(MemberManager.getCardFeedInstance().membersRanking!!.members[0].mainPhoto?.urlCrop)
                    .apply(RequestOptions.circleCropTransform())
                    .into(binding.iv1stRank)

                Glide.with(requireContext())
                    .load(MemberManager.getCardFeedInstance().membersRanking!!.members[1].mainPhoto?.urlCrop)
                    .apply(RequestOptions.circleCropTransform())
                    .into(binding.iv2ndRank)

                Glide.with(requireContext())
                    .load(MemberManager.getCardFeedInstance().membersRanking!!.members[2].mainPhoto?.urlCrop)
                    .apply(RequestOptions.circleCropTransform())
                    .into(binding.iv3rdRank)

                binding.tvRankNo.text = MemberManager.getCardFeedInstance().membersRanking?.userRank.toString()
                binding.tv1stDisplayName.text = MemberManager.getCardFeedInstance().membersRanking!!.members[0].displayName
                binding.tv1stAge.text = "Age " + MemberManager.getCardFeedInstance().membersRanking!!.members[0].age
                binding.tv2ndDisplayName.text = MemberManager.getCardFeedInstance().membersRanking!!.members[1].displayName
                binding.tv2ndAge.text = "Age " + MemberManager.getCardFeedInstance().membersRanking!!.members[1].age
                binding.tv3rdDisplayName.text = MemberManager.getCardFeedInstance().membersRanking!!.members[2].displayName
                binding.tv3rdAge.text = "Age " + MemberManager.getCardFeedInstance().membersRanking!!.members[2].age
                }

                // Any loaded ranking, even one with an empty member list, shows the list and hides
                // the empty-state image; only a null ranking takes the else branch.
                binding.ivEmptyRank.visibility = View.INVISIBLE
                binding.rvTop100.visibility = View.VISIBLE
            } else {
                binding.ivEmptyRank.visibility = View.VISIBLE
                binding.rvTop100.visibility = View.INVISIBLE
            }
        }

        // Runs right after the load is started, without waiting for it to finish; the user's own
        // card comes from the cached profile.
        Glide.with(requireContext())
            .load(userProfile?.mainPhoto?.urlSmall)
            .apply(RequestOptions.circleCropTransform())
            .into(binding.ivMemberProfile)

        binding.tvDisplayName.text = userProfile?.displayName
        // With a null profile, Kotlin string concatenation gives "Age null", and the name view
        // gets null text.
        binding.tvAge.text = "Age " + userProfile?.age
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle?) {
    }

    companion object {
        // New instance constructor for the fragment
        fun newInstance(): RankingFragment {
            // The arguments are an empty Bundle, and nothing in this class reads them.
            val fragment = RankingFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
