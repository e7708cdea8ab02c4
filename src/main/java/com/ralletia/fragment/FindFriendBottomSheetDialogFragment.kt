/*
 * Shows a bottom sheet where the user picks a meet topic from a horizontally scrolling staggered
 * grid, types a description and goes online to find a friend. Its state lives in an
 * activity-scoped CreateTopicViewModel. The fragment writes the chosen topic and description into
 * viewModel.createTopic, starts loads and goOnlineMeet, and redraws from the model's LiveData. A
 * global-layout listener detects the soft keyboard and switches the grid between three rows and
 * one row, resizing the sheet and re-centering the last selected topic. A successful go-online
 * response is passed to the host through CreateTopicListener, after which the sheet dismisses and
 * the model's create-topic state is reset.
 */
package com.ralletia.fragment

import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ralletia.R
import com.ralletia.adapter.TopicAdapter
import com.ralletia.databinding.BottomSheetDialogFragmentFindFriendBinding
import com.ralletia.fragment.dialog.LogInDialog
import com.ralletia.manager.singleton.RegisterParamsManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.response.GoOnlineMeetResponse
import com.ralletia.model.response.MeetTopic
import com.ralletia.util.StartPaddingDecoration
import com.ralletia.util.ToolUtils
import com.ralletia.viewmodel.CreateTopicViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FindFriendBottomSheetDialogFragment : BottomSheetDialogFragment(), TopicAdapter.TopicAdapterInterface {

    /**
     * Set in onCreateView and not cleared in this class; every use goes through the nullable
     * binding getter with safe calls.
     */
    private var _binding: BottomSheetDialogFragmentFindFriendBinding? = null
    private val binding get() = _binding

    /**
     * Scoped to the host activity, so its state outlives this sheet, which is why onDismiss resets
     * it and onViewCreated restores the last description from it.
     */
    private val viewModel : CreateTopicViewModel by activityViewModels()

    /**
     * Assigned in onViewCreated only when binding is non-null, but read without a check in
     * onDestroyView and by the keyboard listener.
     */
    private lateinit var parentView : View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only newInstance(meetTopicId) sets arguments, so the view model is marked as opened with
        // a topic only on that path.
        arguments?.let {
            val meetTopicId = it.getInt(EXTRA_MEET_TOPIC_ID)
            viewModel.openWithMeetTopic = true
            viewModel.lastSelectedMeetTopicId = meetTopicId
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = BottomSheetDialogFragmentFindFriendBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(binding != null){

            // Forces the sheet fully expanded instead of its default partial height.
            dialog?.let { (it as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED }
            observeLiveData()

            this.parentView = (view as ViewGroup).getChildAt(0)
            this.parentView.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)

            // Restores the description typed during an earlier showing, since the view model
            // outlives this sheet.
            viewModel.lastMeetDesc?.let { binding?.infoEditText?.setText(it) }

            // Without a user profile a login dialog is shown instead; otherwise the description is
            // copied into createTopic right before the request.
            binding?.findFriendButton?.setOnClickListener {
                if(UserProfileManager.instance.userProfile != null){
                    viewModel.createTopic.description = binding?.infoEditText?.text.toString()
                    viewModel.goOnlineMeet()
                }else{
                    LogInDialog.newInstance().show(childFragmentManager, "LogInDialog")
                }
            }

            // Three horizontal rows; the span count here, the decoration span and the scroll
            // listener's spanCount must stay equal, and onKeyboardVisibilityChanged changes all
            // three together.
            binding?.recyclerView?.let { recyclerView ->
                recyclerView.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL)
                recyclerView.addItemDecoration(3)

                // Starts empty and is filled by the meetTopicsWithSelectedId observer.
                recyclerView.adapter = TopicAdapter(listOf(), this, false, TopicAdapter.SelectedType.BORDER)
                addStaggeredGridLayoutOnScrollListener(recyclerView, 3)
                // Removing the animator means setData rebinds show no change animations.
                recyclerView.itemAnimator = null
            }

            // The create-topic button appears only when RegisterParamsManager allows it.
            if(RegisterParamsManager.instance.isAllowCreateMeetTopic()){
                binding?.createTopicButton?.visibility = View.VISIBLE
                binding?.createTopicButton?.setOnClickListener {
                    CreateTopicDialogFragment.newInstance().show(childFragmentManager, "CreateTopicDialogFragment")
                }
            }else{
                binding?.createTopicButton?.visibility = View.GONE
            }

            // Topic results arrive asynchronously through meetTopicsWithSelectedId, observed in
            // observeLiveData.
            viewModel.updateCreateTopic()
            viewModel.loadMeetTopics()
        }
    }

    /**
     * Member extension taking an Int, so it does not clash with RecyclerView's own
     * addItemDecoration overloads. It removes only the decoration at index 0 before adding a new
     * one, so repeated keyboard toggles replace rather than stack it. Multi-row grids get a 10dp
     * first value and a single row gets 5dp; the 15dp and 20dp values and the range (0 until 3 is
     * rows 0 to 2) are passed as they are.
     */
    fun RecyclerView.addItemDecoration(span : Int){
        if(this.itemDecorationCount > 0){
            this.removeItemDecorationAt(0)
        }
        val range = 0 until span
        if(span > 1){

            this.addItemDecoration(StartPaddingDecoration(ToolUtils.pxFromDp(this.context, 10f).toInt(),
                    ToolUtils.pxFromDp(this.context, 15f).toInt(),
                    ToolUtils.pxFromDp(this.context, 20f).toInt(),
                    range))

        }else{
            this.addItemDecoration(StartPaddingDecoration(ToolUtils.pxFromDp(this.context, 5f).toInt(),
                    ToolUtils.pxFromDp(this.context, 15f).toInt(),
                    ToolUtils.pxFromDp(this.context, 20f).toInt(),
                    range))
        }
    }

    private fun observeLiveData(){
        binding?.let { binding ->

            viewModel.meetTopicsWithSelectedId.observe(viewLifecycleOwner) { meetTopicsWithSelectedId ->
                (binding.recyclerView.adapter as TopicAdapter).setData(meetTopicsWithSelectedId.meetTopics, meetTopicsWithSelectedId.selectedTopicId)
                setFindFriendButtonState(meetTopicsWithSelectedId.selectedTopicId)
                viewModel.setUpCreateTopic()

                viewModel.canLoadMore = true
            }

            // Scrolls the topic picked in another dialog to the start edge (offset 0); a wrapper
            // whose get() returns null is ignored.
            viewModel.latestSelectedMeetTopicIdFromDialog.observe(viewLifecycleOwner){
               val topicAdapter = binding.recyclerView.adapter as TopicAdapter
               it.get()?.let { meetTopicId ->
                   (binding.recyclerView.layoutManager as StaggeredGridLayoutManager).scrollToPositionWithOffset(topicAdapter.getPositionByTopicId(meetTopicId), 0)
               }
            }

            // The sheet dismisses even when no listener is found.
            viewModel.onlineTopicResponse.observe(viewLifecycleOwner){ goOnlineMeetResponseWrapper ->
                goOnlineMeetResponseWrapper.get()?.let {
                    getOnDialogListener()?.onGoOnlineSuccess(it)
                    dismiss()
                }
            }

            // A temporarily created topic is handed to the view model to add to its list.
            viewModel.createTemporarilyTopic.observe(viewLifecycleOwner){ createTemporarilyTopicWrapper ->
                createTemporarilyTopicWrapper.get()?.let {
                    viewModel.addTemporarilyTopic(it)
                }
            }
        }
    }

    /**
     * Called again on every keyboard change, each time adding a new listener with the current span
     * count.
     */
    private fun addStaggeredGridLayoutOnScrollListener(recyclerView: RecyclerView, spanCount: Int){

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val staggeredGridLayoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
                val positions = staggeredGridLayoutManager.findLastVisibleItemPositions(null)
                val lastPosition = positions[0]

                // Loads more only when topics exist, the scroll moves right, no load is pending
                // and the first row's last visible position reaches size - spanCount - 1; with 30
                // topics and span 3 that is position 26. canLoadMore is cleared first so later
                // scroll events do not request the same page again.
                if(!viewModel.meetTopics.value.isNullOrEmpty() && dx > 0 && viewModel.canLoadMore && lastPosition >= viewModel.meetTopics.value!!.size - spanCount - 1) {
                    viewModel.canLoadMore = false
                    viewModel.loadMoreMeetTopics()
                }
            }
        })
    }

    private fun setFindFriendButtonState(meetTopicId : Int) {
        // A selected id of -99 disables the button; any other id enables it.
        binding?.findFriendButton?.isEnabled = meetTopicId != -99
    }

    /**
     * The parent fragment takes priority; if it exists but does not implement the listener, the
     * activity is not tried and null is returned.
     */
    private fun getOnDialogListener(): CreateTopicListener? {
        val parentFragment = parentFragment
        return try {
            if (parentFragment != null) {
                parentFragment as CreateTopicListener
            } else {
                activity as CreateTopicListener?
            }
        } catch (e: ClassCastException) {
            null
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismiss, including after a successful go-online, so the next showing
        // starts from a reset createTopic.
        viewModel.resetCreateTopic()
    }

    override fun onStart() {
        super.onStart()
        // A transparent window background leaves only the sheet layout's own drawing visible.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = R.style.BottomSheetDialogAnimation
    }

    /**
     * Records the selection in createTopic, where the id -1 is stored as a null topicId, while
     * lastSelectedMeetTopicId keeps -1. viewWidth is saved so the keyboard handler can later
     * center this item. Hiding the keyboard here can trigger the switch back to three rows.
     */
    override fun onItemClick(meetTopic: MeetTopic, topicAdapter: TopicAdapter, viewWidth : Int) {
        viewModel.createTopic.apply {
            topicName = meetTopic.name
            topicId = if(meetTopic.id == -1) null else meetTopic.id
            iconId = meetTopic.iconId
        }

        viewModel.setLastSelectedMeetTopicViewInfo(meetTopic, viewWidth)

        viewModel.lastSelectedMeetTopicId = meetTopic.id

        setFindFriendButtonState(meetTopic.id)
        hideKeyboardFrom(requireContext(), requireView())
    }

    private fun hideKeyboardFrom(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must pass the same listener instance that was added in onViewCreated, or the listener
        // stays registered.
        parentView.viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener)
    }

    // Treats the soft keyboard as shown when the visible window frame is noticeably shorter than the root view
    private val keyboardListener = object : ViewTreeObserver.OnGlobalLayoutListener{
        // Last reported state, so only real transitions reach onKeyboardVisibilityChanged.
        private var alreadyOpen = false
        private val defaultKeyboardHeightDP = 100
        // Threshold of 148dp, converted to pixels on each layout pass.
        private val EstimatedKeyboardDP = defaultKeyboardHeightDP + 48
        private val rect = Rect()

        override fun onGlobalLayout() {
            val estimatedKeyboardHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, EstimatedKeyboardDP.toFloat(),
                parentView.resources.displayMetrics
            )
            parentView.getWindowVisibleDisplayFrame(rect)
            // Root height minus the visible frame height; at density 3 the threshold is 444px, so
            // a 2000px root with a 1200px visible frame (difference 800) counts as shown.
            val heightDiff = parentView.rootView.height - (rect.bottom - rect.top)
            val isShown = heightDiff >= estimatedKeyboardHeight


            if (isShown == alreadyOpen) {
                Log.i("Keyboard state", "Ignoring global layout change...")
                return
            }
            alreadyOpen = isShown
            onKeyboardVisibilityChanged(isShown)
        }

    }

    /**
     * With the keyboard shown the sheet becomes 400dp tall with one row; when it hides, the sheet
     * returns to 600dp with three rows.
     */
    fun onKeyboardVisibilityChanged(visible: Boolean) {
        binding?.let { binding ->
            if(visible){
                binding.parentLayout.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ToolUtils.pxFromDp(binding.parentLayout.context, 400f).toInt())
                val recyclerView = binding.recyclerView
                (recyclerView.layoutManager as StaggeredGridLayoutManager).spanCount = 1

                // Waits 100ms so the new layout has a measured width, then centers the last
                // selected item; a 1080px list and a 300px item give an offset of 540 - 150 = 390.
                lifecycleScope.launch {
                    delay(100)
                    viewModel.lastSelectedMeetTopicViewInfo?.let { lastSelectedMeetTopicViewInfo ->
                        val padding = binding.recyclerView.width / 2 - (lastSelectedMeetTopicViewInfo.viewWidth / 2)
                        (binding.recyclerView.layoutManager as StaggeredGridLayoutManager).scrollToPositionWithOffset((binding.recyclerView.adapter as TopicAdapter).getPositionByTopicId(lastSelectedMeetTopicViewInfo.meetTopic.id), padding)
                    }
                }

                // Decoration and paging listener are renewed for the single-row span.
                recyclerView.addItemDecoration(1)
                addStaggeredGridLayoutOnScrollListener(recyclerView, 1)
            }else{
                binding.parentLayout.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ToolUtils.pxFromDp(binding.parentLayout.context, 600f).toInt())
                val recyclerView = binding.recyclerView
                (recyclerView.layoutManager as StaggeredGridLayoutManager).spanCount = 3

                lifecycleScope.launch {
                    delay(100)
                    viewModel.lastSelectedMeetTopicViewInfo?.let { lastSelectedMeetTopicViewInfo ->
                        val padding = binding.recyclerView.width / 2 - (lastSelectedMeetTopicViewInfo.viewWidth / 2)
                        (binding.recyclerView.layoutManager as StaggeredGridLayoutManager).scrollToPositionWithOffset((binding.recyclerView.adapter as TopicAdapter).getPositionByTopicId(lastSelectedMeetTopicViewInfo.meetTopic.id), padding)
                    }
                }
                recyclerView.addItemDecoration(3)
                addStaggeredGridLayoutOnScrollListener(recyclerView, 3)

                // Also scrolls to the selected topic when createTopic has a topicId; it is null
                // when the selected topic's id was -1.
                viewModel.createTopic.topicId?.let { recyclerView.scrollToPosition((recyclerView.adapter as TopicAdapter).getPositionByTopicId(it)) }
            }
        }
    }

    /**
     * Implemented by the parent fragment or activity that should receive the go-online result.
     */
    interface CreateTopicListener {
        fun onGoOnlineSuccess(topicResponse: GoOnlineMeetResponse)
    }

    companion object {

        private const val EXTRA_MEET_TOPIC_ID = "extra-meet-topic-id"

        /**
         * Opens without arguments, so the view model's openWithMeetTopic and
         * lastSelectedMeetTopicId are left unchanged.
         */
        fun newInstance(): FindFriendBottomSheetDialogFragment =
            FindFriendBottomSheetDialogFragment()

        /**
         * The id travels in the arguments bundle and is applied to the view model in onCreate.
         */
        fun newInstance(meetTopicId: Int): FindFriendBottomSheetDialogFragment {
            return FindFriendBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_MEET_TOPIC_ID, meetTopicId)
                }
            }
        }
    }
}
