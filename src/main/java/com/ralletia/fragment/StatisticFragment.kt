/*
 * Shows the swipe statistics held in SwipeStatManager and pages through the swipe history. reload
 * marks the chosen filter tab, shows the loading box and asks the manager to reload for a day
 * filter. Its callback hides the loader, calls updateUI and then the optional onCompleted. The
 * scroll listener asks the manager for further pages, which also end in updateUI. updateUI reads
 * everything from the manager's swipeStat, so this fragment only notifies the adapter and never
 * passes it rows.
 */
package com.ralletia.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.adapter.SwipeHistoryAdapter
import com.ralletia.databinding.FragmentStatisticBinding
import com.ralletia.fragment.dialog.SwipeDetailDialog
import com.ralletia.manager.singleton.SwipeStatManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.response.Swipe

/**
 * Who chose you: win and lose counts with the win rate, and the swipe history filtered by every
 * day, the last 3 days or the last 7 days. Tapping a row opens SwipeDetailDialog.
 */
class StatisticFragment : Fragment(), SwipeHistoryAdapter.OnItemClickListener {
    private var _binding: FragmentStatisticBinding? = null
    private val binding get() = _binding
    /**
     * Created with the fragment rather than the view, so the same adapter instance is set on the
     * list in every onViewCreated.
     */
    private val swipeHistoryAdapter = SwipeHistoryAdapter(this)

    companion object {
        fun newInstance(): StatisticFragment {
            return StatisticFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentStatisticBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This local copy gives a non-null binding for the rest of the method.
        val binding = this.binding ?: return

        binding.rvHistory.layoutManager = LinearLayoutManager(context)
        binding.rvHistory.adapter = swipeHistoryAdapter
        // The next page loads when the last row shows, unless a load is running or all is loaded.
        binding.rvHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The cast holds because a LinearLayoutManager is set on this list just above.
                val lastPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                val manager = SwipeStatManager.getInstance()
                // Example: with 20 rows, a last visible index of 19 meets 19 and loads more, while
                // 18 does not. With no rows, findLastVisibleItemPosition gives -1 (NO_POSITION),
                // which meets -1 and also asks for a load. The two manager flags stop repeated
                // requests as scroll events keep arriving.
                if (lastPosition >= swipeHistoryAdapter.itemCount - 1 && !manager.isSwipeHistoryLoading && !manager.isAllSwipeHistoryLoaded) {
                    manager.loadMoreSwipeHistory { updateUI() }
                }
            }
        })

        // A null day filter means every day; 0 would filter from now on in the database query.
        binding.tvEveryDay.setOnClickListener { reload(null) }
        binding.tvMin3Day.setOnClickListener { reload(3) }
        binding.tvMin7Day.setOnClickListener { reload(7) }

        // Opening the screen marks the stat as read on the server and clears the badge.
        reload(null) {
            SwipeStatManager.getInstance().readSwipeStatOnServer()
            UserProfileManager.getInstance().resetNewSwipe()
        }
    }

    private fun reload(dayAgo: Int?, onCompleted: (() -> Unit)? = null) {
        binding?.apply {
            // Exactly one tab is selected, because dayAgo is only ever null, 3 or 7 here.
            tvEveryDay.isSelected = dayAgo == null
            tvMin3Day.isSelected = dayAgo == 3
            tvMin7Day.isSelected = dayAgo == 7
            boxLoading.visibility = View.VISIBLE
        }
        SwipeStatManager.getInstance().reloadSwipeStat(dayAgo) {
            // binding is read again inside the callback because onDestroyView may have nulled it
            // by now. In that case ?. skips the view work.
            binding?.boxLoading?.visibility = View.GONE
            updateUI()
            onCompleted?.invoke()
        }
    }

    private fun updateUI() {
        val binding = this.binding ?: return
        val swipeStat = SwipeStatManager.getInstance().swipeStat ?: return
        // A null rate, win count or lose count is shown as 0.
        val winRate = swipeStat.winRate ?: 0

        binding.tvGetChoose.text = (swipeStat.winCount ?: 0).toString()
        binding.tvNotChoose.text = (swipeStat.loseCount ?: 0).toString()
        binding.tvWinRate.text = winRate.toString()
        // The left part of the bar takes the win rate's share of the bar width.
        binding.winRateBar.post {
            binding.left.layoutParams = binding.left.layoutParams.apply { width = binding.winRateBar.width * winRate / 100 }
        }

        // An empty history shows the empty image and text and hides the list.
        val isEmpty = swipeStat.swipeHistory.isEmpty()
        binding.ivHistoryEmptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.tvNoHistory.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.rvHistory.visibility = if (isEmpty) View.GONE else View.VISIBLE
        // The whole list is refreshed, since the manager's history may have grown or been
        // replaced.
        swipeHistoryAdapter.notifyDataSetChanged()
    }

    override fun onSwipeHistoryClickListener(data: Swipe) {
        // The dismiss lambda captures dialog so it can read requestUpdateUI once the dialog
        // closes.
        val dialog = SwipeDetailDialog.newInstance(data)
        // An unlock inside the dialog changes the blur of the rows, so they are redrawn.
        dialog.onDialogDismissHanlder = {
            if (dialog.requestUpdateUI) swipeHistoryAdapter.notifyDataSetChanged()
        }
        dialog.show(childFragmentManager, "SwipeDetailDialog")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes late manager callbacks find null and skip the view updates.
        _binding = null
    }
}
