/*
 * Shows the members who visited the user's profile. onViewCreated starts an IO coroutine that
 * reads the stored list, then switches to the main thread to build the adapter and ask
 * VisitMemberManager for a fresh list. Pull-to-refresh, the NEW_VISITOR local broadcast, a
 * finished coin unlock and a finished subscription purchase all go through reloadVisitMemberList.
 * Paging uses VisitMemberManager.canLoadMore as a shared flag: the scroll listener clears it
 * before requesting a page, and the callbacks set it back. A click on a row either opens the
 * profile or asks the user to spend coins first.
 */
package com.ralletia.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.R
import com.ralletia.activity.MemberProfileActivity
import com.ralletia.adapter.VisitMemberAdapter
import com.ralletia.databinding.FragmentVisitMemberBinding
import com.ralletia.fragment.dialog.SubscriptionDialogFragment
import com.ralletia.fragment.dialog.UseCoinDialog
import com.ralletia.manager.singleton.Contextor
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.manager.singleton.VisitMemberManager
import com.ralletia.model.enum_.BroadcastType
import com.ralletia.model.response.MemberProfile
import com.ralletia.model.response.VisitorMemberData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VisitMemberFragment : Fragment(), VisitMemberAdapter.VisitMemberAdapterListener,
    SubscriptionDialogFragment.SubscriptionDialogListener {

    /**
     * Set in onCreateView, and binding returns it as nullable, so every use goes through ?. and
     * does nothing when no view exists.
     */
    private var _binding: FragmentVisitMemberBinding? = null
    private val binding get() = _binding

    /**
     * Any NEW_VISITOR local broadcast triggers a full reload. The receiver lives from onCreate to
     * onDestroy, so it can fire while there is no view; the reload's UI updates then fall through
     * the null binding.
     */
    private val newVisitorBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            reloadVisitMemberList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered against the context held by Contextor, so it does not depend on the fragment
        // being attached. The same receiver instance must be unregistered in onDestroy.
        LocalBroadcastManager.getInstance(Contextor.getInstance().context!!)
            .registerReceiver(newVisitorBroadcastReceiver, IntentFilter(BroadcastType.NEW_VISITOR.value))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentVisitMemberBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            swipeRefreshLayout?.setOnRefreshListener {
                reloadVisitMemberList()
            }
        }
        // The stored list is read off the main thread, and loadVisitMemberList switches to Main
        // before touching any views.
        lifecycleScope.launch(Dispatchers.IO) {
            loadVisitMemberList()
        }
    }

    override fun onResume() {
        super.onResume()

        resetBadge()
    }

    private fun resetBadge() {
        // Zero means there are no unseen visitors, so there is nothing to reset. A null profile or
        // null count also skips the reset through the let below.
        if (UserProfileManager.getInstance().userProfile?.newVisitor == 0) {
            return
        }
        UserProfileManager.getInstance().userProfile?.newVisitor?.let {
            UserProfileManager.getInstance().resetNewVisitor()
        }
    }

    /**
     * The stored list appears at once, and the reload then replaces the adapter again when its
     * callback arrives.
     */
    private suspend fun loadVisitMemberList() {
        var memberList = VisitMemberManager.getVisitorMemberListFromDB()
        withContext(Dispatchers.Main) {
            this@VisitMemberFragment.setUpRecyclerView(memberList)
            reloadVisitMemberList()
        }
    }

    private fun reloadVisitMemberList() {
        Log.d("---TEST---", "reloadVisitMemberList reload")
        // The callback hides the refresh spinner, rebuilds the adapter with the new list and
        // re-enables paging, so the scroll listener can request the next page.
        VisitMemberManager.reloadVisitorMemberList { memberList ->
            binding?.swipeRefreshLayout?.isRefreshing = false
            this@VisitMemberFragment.setUpRecyclerView(memberList)
            VisitMemberManager.canLoadMore = true
        }
    }

    private fun loadMoreVisitMemberList() {
        VisitMemberManager.loadMoreVisitorMemberList { memberList ->
            if (view == null) return@loadMoreVisitorMemberList

            // A null or empty page leaves canLoadMore false, so no further page is requested until
            // a reload sets it back to true.
            if (memberList.isNullOrEmpty()) return@loadMoreVisitorMemberList

            binding?.apply {
                (recyclerView.adapter as VisitMemberAdapter).setData(memberList.toMutableList())
                VisitMemberManager.canLoadMore = true
            }

        }
    }

    private fun setRecyclerViewDivider() = binding?.apply {
        // setUpRecyclerView runs on every reload, so the divider is added only when no decoration
        // exists yet; otherwise the dividers would stack.
        if (recyclerView.itemDecorationCount == 0)
            context?.let {
                recyclerView.addItemDecoration(DividerItemDecoration(it, DividerItemDecoration.VERTICAL).apply {
                    this.setDrawable(ContextCompat.getDrawable(it, R.drawable.divider_visit_member_item)!!)
                })
            }

    }

    private fun setUpRecyclerView(memberList: List<VisitorMemberData>?) {
        binding?.apply {
            // A null or empty list shows the empty view and returns before any adapter is set, so
            // any earlier adapter is left unchanged.
            if (memberList.isNullOrEmpty()) {
                emptyView.visibility = View.VISIBLE
                return
            } else emptyView.visibility = View.GONE

            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
            recyclerView.adapter = VisitMemberAdapter(memberList.toMutableList(), this@VisitMemberFragment)

            setRecyclerViewDivider()

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val totalItemCount = layoutManager.itemCount
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                    // Load the next page once scrolling down comes within five items of the end
                    if (dy > 0) {
                        // For example, with 20 items loaded and item 15 the last visible, 15 + 5
                        // >= 20 triggers a load. Clearing canLoadMore first stops later scroll
                        // events from starting a second request before the callback resets the
                        // flag.
                        if (lastVisibleItem + 5 >= totalItemCount && VisitMemberManager.canLoadMore) {
                            Log.d("---TEST---", "setUpRecyclerView loadmore")
                            VisitMemberManager.canLoadMore = false
                            loadMoreVisitMemberList()
                        }
                    }
                }
            })
        }
    }

    private fun showUseCoinDialog(memberProfile: MemberProfile) {
        // The visitor's id goes to the dialog. On completion the visitor is marked unlocked, the
        // list reloads so the row shows its new state, and the profile opens.
        UseCoinDialog.newInstance(208).apply {
            this.visitorId = memberProfile.id
            this.setOnCompleteHandler {
                VisitMemberManager.updateUnlocked(memberProfile.id)
                reloadVisitMemberList()
                MemberProfileActivity.startActivity(requireContext(), memberProfile)
                this.dialog?.dismiss()
            }
            this.setOnDismissHandler {
            }
        }.show(childFragmentManager, "UseCoinDialogFragment")
    }

    /**
     * Pairs with the registration in onCreate and uses the same Contextor context.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(Contextor.getInstance().context!!)
            .unregisterReceiver(newVisitorBroadcastReceiver)
    }

    override fun onItemClick(memberProfile: MemberProfile, unlocked: Int?) {
        // A value of 0 shows the coin dialog before the profile can open, and 1 opens the profile
        // directly. Null or any other value does nothing.
        when(unlocked) {
            0 -> {
                showUseCoinDialog(memberProfile)
            }
            1 -> {
                Log.d("---TEST---", "visit_member_debug open profile activity")
                MemberProfileActivity.startActivity(requireContext(), memberProfile)
            }
            else -> {}
        }
    }

    override fun onSubscriptionButtonClick() {
        SubscriptionDialogFragment.newInstance().show(childFragmentManager, "SubscriptionDialogFragment")
    }

    /**
     * The spinner is shown by hand because this reload does not come from a swipe; the reload
     * callback hides it again.
     */
    override fun onPurchaseSubscriptionComplete() {
        binding?.swipeRefreshLayout?.isRefreshing = true
        reloadVisitMemberList()
        SubscriptionSuccessDialogFragment.newInstance()
            .show(childFragmentManager, "SubscriptionSuccessDialogFragment")
    }

    companion object {
        fun newInstance() = VisitMemberFragment()
    }
}
