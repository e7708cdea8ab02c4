/*
 * Shows a full-screen dialog with a horizontally scrolling, four-row staggered grid of meet
 * topics, and loads more of them as the user scrolls right. The view model's meetTopics LiveData
 * feeds a TopicAdapter that starts out empty. onViewCreated installs that adapter before it starts
 * observing, because the observer casts the existing adapter. Tapping a topic stores its id in the
 * view model and passes the topic to the parent fragment, or else to the host activity, if it
 * implements the listener. The dialog then closes.
 */
package com.ralletia.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ralletia.adapter.TopicAdapter
import com.ralletia.databinding.DialogFragmentSelectTopicBinding
import com.ralletia.model.response.MeetTopic
import com.ralletia.util.StartPaddingDecoration
import com.ralletia.util.ToolUtils
import com.ralletia.viewmodel.SelectTopicDialogViewModel

class SelectTopicDialogFragment : DialogFragment(),
    TopicAdapter.TopicAdapterInterface {
    private var _binding: DialogFragmentSelectTopicBinding? = null
    /**
     * Stays null until onCreateView runs, so each helper returns early when no view exists.
     */
    private val binding get() = _binding

    private val viewModel: SelectTopicDialogViewModel by viewModels()

    companion object {
        fun newInstance(): SelectTopicDialogFragment {
            val fragment = SelectTopicDialogFragment()
            return fragment
        }
    }

    interface SelectTopicDialogListener {
        fun onSelectTopicDialogItemClick(meetTopic: MeetTopic)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogFragmentSelectTopicBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup must run first, because the observer registered next casts the recycler view's
        // adapter to TopicAdapter.
        setUpRecyclerView()
        observeLiveData()
        viewModel.loadMeetTopics()
    }

    private fun observeLiveData() {
        val _binding = binding ?: return

        viewModel.meetTopics.observe(viewLifecycleOwner) { topics ->
            val adapter = _binding.recyclerView.adapter as TopicAdapter
            adapter.setData(topics)
        }
    }

    private fun setUpRecyclerView() {
        val _binding = binding ?: return
        val topicSpan = 4
        _binding.recyclerView.apply {
            layoutManager = StaggeredGridLayoutManager(
                topicSpan, StaggeredGridLayoutManager.HORIZONTAL
            )
            // The 10, 15 and 30 dp values are converted to pixels and truncated to Int. The range
            // 0 until 4 covers adapter positions 0 to 3.
            addItemDecoration(
                StartPaddingDecoration(
                    ToolUtils.pxFromDp(context, 10f).toInt(),
                    ToolUtils.pxFromDp(context, 15f).toInt(),
                    ToolUtils.pxFromDp(context, 30f).toInt(),
                    0 until topicSpan
                )
            )

            adapter = TopicAdapter(
                topics = emptyList(), topicAdapterInterface = this@SelectTopicDialogFragment
            )
            addStaggeredGridLayoutOnScrollListener(topicSpan)
        }
    }

    override fun onStart() {
        super.onStart()
        // Set the width and height of the dialog
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Replaces the window's default background so only the layout's own content is drawn over
        // the full-screen area.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onItemClick(meetTopic: MeetTopic, topicAdapter: TopicAdapter, viewWidth: Int) {
        // Recorded before dismiss() so the view model keeps the id after the dialog closes.
        viewModel.lastSelectedMeetTopicId = meetTopic.id
        getOnDialogListener()?.onSelectTopicDialogItemClick(meetTopic)
        dismiss()
    }

    /**
     * Returns null when the chosen host does not implement the listener, because the
     * ClassCastException is caught. A null activity also yields null through the nullable cast.
     */
    private fun getOnDialogListener(): SelectTopicDialogListener? {
        return try {
            val fragment = parentFragment
            if (fragment != null) {
                fragment as SelectTopicDialogListener
            } else {
                activity as SelectTopicDialogListener?
            }
        } catch (e: ClassCastException) {
            null
        }
    }

    private fun RecyclerView.addStaggeredGridLayoutOnScrollListener(span: Int) {
        this.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                (recyclerView.layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(
                    null
                )[0].let {
                    // Only rightward scrolling over a non-empty list can trigger paging.
                    if (viewModel.meetTopics.value?.isNotEmpty() == true && dx > 0) {
                        // With 40 topics and a span of 4, loading starts once that position
                        // reaches 40 - 4 - 1 = 35. Clearing canLoadMore first keeps further scroll
                        // events from starting duplicate requests.
                        if (viewModel.canLoadMore
                            && it >= viewModel.meetTopics.value!!.size - span - 1
                        ) {
                            viewModel.canLoadMore = false

                            viewModel.loadMoreMeetTopics()
                        }
                    }
                }
            }
        })
    }
}
