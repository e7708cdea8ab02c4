/*
 * Drives the meet tab from FindFriendViewModel. Topic data observed from the view model fills two
 * TopicAdapters, a horizontal strip and a three-column grid, and scrolling near the end of either
 * one requests the next page. The distance and gender menus write to the view model, whose events
 * reload the member list. Selecting a topic stores it, updates the selection in both lists, moves
 * the group chat room if that page is shown and reloads the members. A switch swaps the content
 * area between MeetMemberFragment and MeetGroupChatFragment. The notification badge is refreshed
 * by a local broadcast and on every resume.
 */
package com.ralletia.fragment

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.R
import com.ralletia.activity.MainActivity
import com.ralletia.adapter.GenderMenuAdapter
import com.ralletia.adapter.TopicAdapter
import com.ralletia.databinding.FragmentFindFriendBinding
import com.ralletia.fragment.dialog.LogInDialog
import com.ralletia.fragment.dialog.SelectTopicDialogFragment
import com.ralletia.manager.singleton.SocketIOManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.GenderMenuItem
import com.ralletia.model.enum_.BroadcastType
import com.ralletia.model.response.GoOnlineMeetResponse
import com.ralletia.model.response.MeetTopic
import com.ralletia.util.ToolUtils
import com.ralletia.viewmodel.FindFriendViewModel
import com.ralletia.viewmodel.MeetGroupChatViewModel
import com.skydoves.powermenu.CustomPowerMenu
import com.skydoves.powermenu.OnMenuItemClickListener
import com.skydoves.powermenu.PowerMenu
import com.skydoves.powermenu.PowerMenuItem

/**
 * The meet tab: a top sheet of topics (a strip, or the full grid when expanded), distance and
 * gender filters, and either the member cards or the selected topic's group chat below.
 */
class FindFriendFragment : Fragment(), TopicAdapter.TopicAdapterInterface,
    FindFriendBottomSheetDialogFragment.CreateTopicListener,
    SelectTopicDialogFragment.SelectTopicDialogListener {

    private var _binding: FragmentFindFriendBinding? = null
    private val binding get() = _binding

    /**
     * Both view models are scoped to the activity. Their state, such as the selected topic, the
     * filters and the online status, outlives this fragment's view and is shared with any fragment
     * of the same activity that asks for them.
     */
    private val viewModel: FindFriendViewModel by activityViewModels()
    private val groupChatViewModel: MeetGroupChatViewModel by activityViewModels()

    /**
     * Registered from onCreate to onDestroy, so it can fire while no view exists;
     * updateNotificationBadge then does nothing.
     */
    private val meetNotificationBadgeBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            updateNotificationBadge()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            meetNotificationBadgeBroadcastReceiver,
            IntentFilter(BroadcastType.MEET_NOTIFICATION_BADGE_NEED_UPDATE.value)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentFindFriendBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Both lists start with the synthetic "all topics" entry (-99) that shows the totals.
            collapseRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Both adapters start empty; the topic observer later fills them with the same data.
            collapseRecyclerView.adapter = TopicAdapter(listOf(), this@FindFriendFragment, false, TopicAdapter.SelectedType.SCALE_WITH_BORDER, true)
            // GridLayoutManager is a LinearLayoutManager, so the cast in loadMoreTopicsOnScroll
            // works for both lists.
            expandRecyclerView.layoutManager = GridLayoutManager(context, 3)
            expandRecyclerView.adapter = TopicAdapter(listOf(), this@FindFriendFragment, true, TopicAdapter.SelectedType.BORDER, true)
            collapseRecyclerView.loadMoreTopicsOnScroll()
            expandRecyclerView.loadMoreTopicsOnScroll()

            // Whether the sheet is open is read back from expandViewGroup's visibility; no
            // separate flag is kept.
            draggingView.setOnClickListener { if (isTopSheetExpand()) collapseTopSheet() else expandTopSheet() }
            dismissExpandView.setOnClickListener { collapseTopSheet() }
            exploreButton.setOnClickListener {
                SelectTopicDialogFragment.newInstance().show(childFragmentManager, "SelectTopicDialogFragment")
            }
            refreshImageView.setOnClickListener { refreshPage() }
            genderSelectorView.setOnClickListener { showGenderMenu(it) }
            distanceSelectorView.setOnClickListener { showDistanceMenu(it) }
            notificationButton.setOnClickListener {
                if (UserProfileManager.getInstance().userProfile == null) {
                    LogInDialog.newInstance().show(childFragmentManager, "LogInDialog")
                } else {
                    MeetNotificationDialogFragment.newInstance().show(childFragmentManager, "MeetNotificationDialogFragment")
                }
            }
            // Checked means the group chat is shown; unchecked means the member cards.
            toggleButton.setOnCheckedChangeListener { _, isChecked -> showContent(isChecked) }
        }
        // The sheet starts collapsed every time the view is created.
        collapseTopSheet()
        observeLiveData()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs after the switch has its restored state, so the content matches it. showContent's
        // tag check skips the work if the right page is already there.
        binding?.let { showContent(it.toggleButton.isChecked) }
    }

    override fun onResume() {
        super.onResume()
        updateNotificationBadge()
        // Topics and members are reloaded on every return to the tab. loadMeetMember is passed as
        // the callback that the view model calls.
        viewModel.reloadMeetTopicWithMember { loadMeetMember() }
    }

    private fun observeLiveData() {
        viewModel.getMeetTopicData().observe(viewLifecycleOwner) { data ->
            binding?.apply {
                for (recyclerView in listOf(collapseRecyclerView, expandRecyclerView)) {
                    (recyclerView.adapter as TopicAdapter).setData(
                        data.meetTopics,
                        viewModel.getLatestSelectedMeetTopicId(),
                        data.totalAllOnlineMembers,
                        data.totalAllWasOnlineMembers
                    )
                }
            }
        }
        viewModel.getMeetMemberFilterVisibility().observe(viewLifecycleOwner) {
            // The view model supplies the View visibility constant directly.
            binding?.filterPageHolder?.visibility = it
        }
        // The first distance event loads the first page of members; later events are new filters.
        viewModel.getDistanceLiveData().observe(viewLifecycleOwner) { event ->
            binding?.distanceTextView?.text = distanceText(event.getValueAnyway())
            event.get()?.let { loadMeetMember() }
        }
        viewModel.getGenderLiveData().observe(viewLifecycleOwner) { event ->
            genderMenuItems().firstOrNull { it.id == event.getValueAnyway() }?.let {
                binding?.genderTextView?.text = it.title
                binding?.genderIcon?.setImageResource(it.drawableRes)
            }
            event.get()?.let { loadMeetMember() }
        }
    }

    /**
     * Members are searched around the last known location when the location permission is
     * granted, and without a location otherwise.
     */
    private fun loadMeetMember() {
        val mainActivity = activity as? MainActivity
        // The search runs without a location when the host is not MainActivity or coarse location
        // permission has not been granted.
        if (mainActivity != null && ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // The search waits for the last location. Only a success listener is attached, so if
            // that task fails no members are loaded.
            mainActivity.fusedLocationClient.lastLocation.addOnSuccessListener { viewModel.loadMeetMember(it) }
        } else {
            viewModel.loadMeetMember()
        }
    }

    fun refreshPage() {
        // Topics and members are requested side by side; neither request waits for the other.
        viewModel.loadMeetTopics()
        loadMeetMember()
    }

    private fun showContent(isGroupChat: Boolean) {
        val tag = if (isGroupChat) MeetGroupChatFragment.TAG else MeetMemberFragment.TAG
        // After the view is recreated the restored switch reports its state again; the shown page
        // is kept then.
        if (childFragmentManager.findFragmentByTag(tag) != null) return
        // Leaving the group chat leaves its topic room.
        if (!isGroupChat) SocketIOManager.groupChatInstance.disconnectMeetGroupChat()
        // The fragment is added with a tag so the findFragmentByTag check above can recognise the
        // page that is already shown.
        childFragmentManager.beginTransaction()
            .replace(R.id.contentContainer, if (isGroupChat) MeetGroupChatFragment.newInstance() else MeetMemberFragment.newInstance(), tag)
            .commit()
    }

    /**
     * True only while the grid is visible; with no view the sheet counts as collapsed.
     */
    fun isTopSheetExpand(): Boolean = binding?.expandViewGroup?.visibility == View.VISIBLE

    fun collapseTopSheet() {
        binding?.apply {
            expandViewGroup.visibility = View.GONE
            dismissExpandView.visibility = View.GONE
            collapseViewGroup.visibility = View.VISIBLE
        }
    }

    private fun expandTopSheet() {
        binding?.apply {
            expandViewGroup.visibility = View.VISIBLE
            dismissExpandView.visibility = View.VISIBLE
            collapseViewGroup.visibility = View.GONE
        }
    }

    private fun RecyclerView.loadMoreTopicsOnScroll() {
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // canLoadMore is set again by the view model when the page arrives.
                if ((dx > 0 || dy > 0) && viewModel.canLoadMore && layoutManager.findLastVisibleItemPosition() + 3 >= layoutManager.itemCount) {
                    // The flag is cleared before the request, so further onScrolled calls from the
                    // same fling cannot request the page again.
                    viewModel.canLoadMore = false
                    viewModel.loadMoreMeetTopics()
                }
            }
        })
    }

    private fun selectTopic(meetTopic: MeetTopic) {
        // The choice is stored in the activity's view model. It survives this view and is read
        // back for the adapters and for the go-online sheet.
        viewModel.setLastSelectedMeetTopicId(meetTopic.id)
        binding?.apply {
            for (recyclerView in listOf(collapseRecyclerView, expandRecyclerView)) {
                (recyclerView.adapter as TopicAdapter).apply {
                    selectedTopicId = meetTopic.id
                    // selectedTopicId is set directly on both adapters, so the highlight moves at
                    // once instead of waiting for new topic data.
                    notifyDataSetChanged()
                }
            }
            // The group chat follows the selected topic; the "all topics" entry has none.
            if (toggleButton.isChecked && meetTopic.id != TopicAdapter.TOTAL_TOPIC_GROUP_ID) {
                groupChatViewModel.connectOrChangeSocketIORoom(meetTopic)
                groupChatViewModel.getLatestMeetMessage(meetTopic.id)
            }
        }
        // Any selection closes the grid and reloads the members for the new topic.
        collapseTopSheet()
        loadMeetMember()
    }

    override fun onItemClick(meetTopic: MeetTopic, topicAdapter: TopicAdapter, viewWidth: Int) {
        selectTopic(meetTopic)
    }

    override fun onSelectTopicDialogItemClick(meetTopic: MeetTopic) {
        selectTopic(meetTopic)
    }

    /**
     * A re-tap on the selected meet tab: online users go offline, others get the sheet to go
     * online.
     */
    fun onClickOnlineMeetButton() {
        if (viewModel.isUserOnline()) viewModel.goOfflineMeet() else showCreateTopicBottomSheetDialog()
    }

    /**
     * Opens the "go online" sheet on the topic shown here, if a real one is selected.
     */
    fun showCreateTopicBottomSheetDialog() {
        val topicId = viewModel.getLatestSelectedMeetTopicId()
        // With the "all topics" entry selected, the sheet opens without a topic; otherwise the
        // selected topic id is passed to it.
        val dialog = if (topicId == TopicAdapter.TOTAL_TOPIC_GROUP_ID) FindFriendBottomSheetDialogFragment.newInstance()
        else FindFriendBottomSheetDialogFragment.newInstance(topicId)
        dialog.show(childFragmentManager, "CreateTopicDialogFragment")
    }

    override fun onGoOnlineSuccess(topicResponse: GoOnlineMeetResponse) {
        // MainActivity plays the longer "just online" animation once the online topic is published.
        (activity as? MainActivity)?.isJustOnline = true
        // topicId in the response may be null. In that case no topic is selected, but the online
        // topic is still recorded.
        viewModel.setUserOnlineMeetTopic(topicResponse.topicId, topicResponse.topicName)
        topicResponse.topicId?.let { viewModel.setLastSelectedMeetTopicId(it) }
        // Reloading shows the topic joined or created and replaces the blurred cards.
        refreshPage()
    }

    /**
     * The list is rebuilt from string resources on each call. Both the gender menu and the gender
     * observer look items up here by id.
     */
    private fun genderMenuItems(): List<GenderMenuItem> = listOf(
        GenderMenuItem.BOTH(getString(R.string.ui_both), R.drawable.ic_profile_placeholder),
        GenderMenuItem.MALE(getString(R.string.ui_male), R.drawable.ic_male_small),
        GenderMenuItem.FEMALE(getString(R.string.ui_female), R.drawable.ic_female_small)
    )

    private fun showGenderMenu(anchor: View) {
        CustomPowerMenu.Builder<GenderMenuItem, GenderMenuAdapter>(requireContext(), GenderMenuAdapter())
            .addItemList(genderMenuItems())
            .setAutoDismiss(true)
            .setOnMenuItemClickListener(OnMenuItemClickListener<GenderMenuItem> { _, item -> viewModel.setGender(item.id) })
            .build()
            .showAsDropDown(anchor)
    }

    private fun distanceText(distance: Float?): String =
        if (distance == null || distance == FindFriendViewModel.All_DISTANCE) getString(R.string.find_friend_all_distance)
        else ToolUtils.convertDistanceToString(requireContext(), distance, false)

    private fun showDistanceMenu(anchor: View) {
        // The menu items are built from this list in order, so the tapped position indexes it:
        // position 2 sets 10f. All_DISTANCE is shown as the "all distance" text.
        val distances = listOf(FindFriendViewModel.All_DISTANCE, 1f, 10f, 50f, 150f)
        PowerMenu.Builder(requireContext())
            .addItemList(distances.map { PowerMenuItem(distanceText(it)) })
            .setAutoDismiss(true)
            .setOnMenuItemClickListener(OnMenuItemClickListener<PowerMenuItem> { position, _ -> viewModel.setDistance(distances[position]) })
            .build()
            .showAsDropDown(anchor)
    }

    private fun updateNotificationBadge() {
        val newMeetChat = UserProfileManager.getInstance().userProfile?.newMeetChat ?: 0
        // Only a positive count shows the badge; a guest's count is zero.
        binding?.notificationUnreadBadge?.visibility = if (newMeetChat > 0) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(meetNotificationBadgeBroadcastReceiver)
    }

    companion object {
        fun newInstance() = FindFriendFragment()
    }
}
