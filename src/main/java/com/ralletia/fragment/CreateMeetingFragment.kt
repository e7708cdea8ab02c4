/*
 * Lets the user type a meeting topic name while existing topics matching the text are searched and
 * shown in a single horizontal row. Each text change asks CreateMeetingViewModel for matches. Its
 * meetTopics LiveData refills the adapter and reopens paging, and scrolling near the end requests
 * more through loadMoreMeetTopics. Tapping a match adds it to the activity-scoped
 * CreateTopicViewModel and closes the hosting dialog. When nothing matches, the next button stores
 * the typed name there and asks the parent to advance, so the parent fragment must implement
 * CreateTopicDialogInterface.
 */
package com.ralletia.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ralletia.R
import com.ralletia.adapter.TopicAdapter
import com.ralletia.databinding.FragmentCreateMeetingBinding
import com.ralletia.model.response.MeetTopic
import com.ralletia.util.SingleEventWrapper
import com.ralletia.util.StartPaddingDecoration
import com.ralletia.util.ToolUtils
import com.ralletia.viewmodel.CreateMeetingViewModel
import com.ralletia.viewmodel.CreateTopicViewModel

class CreateMeetingFragment : Fragment(), TopicAdapter.TopicAdapterInterface {
    /** The hosting dialog, read from the parent so that a fragment the system recreates finds it too. */
    private val listener get() = parentFragment as CreateTopicDialogInterface

    private var _binding: FragmentCreateMeetingBinding? = null
    private val binding: FragmentCreateMeetingBinding?
        get() = _binding

    /**
     * Scoped to the activity, so any fragment of the same activity sees the name or topic chosen
     * here.
     */
    private val sharedViewModel by activityViewModels<CreateTopicViewModel>()
    private val viewModel by viewModels<CreateMeetingViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCreateMeetingBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation can start before the adapter is set, because LiveData delivers only once the
        // view lifecycle is started, after this method returns.
        observeLiveData()
        binding?.let { binding ->
            binding.searchTopicRecyclerView.apply {
                layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
                // The spacing values are 10, 15 and 20 dp converted to pixels for the screen
                // density, and the range 0 until 1 covers only position 0.
                addItemDecoration(StartPaddingDecoration(ToolUtils.pxFromDp(context, 10f).toInt(), ToolUtils.pxFromDp(context, 15f).toInt(), ToolUtils.pxFromDp(context, 20f).toInt(), 0 until 1))
                adapter = TopicAdapter(listOf(), this@CreateMeetingFragment, false)
                addStaggeredGridLayoutOnScrollListener(1)
                // With no item animator, whole-list replacements from setData appear without the
                // default change animations.
                itemAnimator = null
            }

            binding.topicNameTextInputLayout.apply {
                typeface = ResourcesCompat.getFont(requireContext(), R.font.kanit_light)
                editText?.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {}

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Every keystroke starts a new search with the full current text, not just
                        // the changed part.
                        viewModel.loadMeetTopics(s.toString())
                    }

                })
            }

            binding.nextButton.setOnClickListener {
                if (it.isEnabled) {
                    // The stored name and the one-shot event carry the same text, read at click
                    // time.
                    sharedViewModel.createTopic.setTopicName(binding.topicNameTextInputLayout.editText?.text.toString())
                    sharedViewModel.createTopicNameChange.value = SingleEventWrapper(binding.topicNameTextInputLayout.editText?.text.toString())
                    hideKeyboardFrom(requireContext(), view)
                    listener.toNextFragment()
                }
            }

            binding.closeButton.setOnClickListener { listener.closeDialog() }
            // Runs the first search with the field's current text, which may be empty.
            viewModel.loadMeetTopics(binding.topicNameTextInputLayout.editText?.text.toString())
        }
    }

    private fun observeLiveData() {
        viewModel.meetTopics.observe(viewLifecycleOwner) { topics ->
            binding?.let { binding ->
                (binding.searchTopicRecyclerView.adapter as TopicAdapter).setData(topics)
                // A new topic can be created only when the search found no existing topic, and any
                // match disables next.
                binding.nextButton.isEnabled = topics.isEmpty()
                // Each delivered result reopens paging, undoing the lock set in the scroll
                // listener.
                viewModel.canLoadMore = true
            }
        }
    }

    private fun RecyclerView.addStaggeredGridLayoutOnScrollListener(topicSpanCount: Int) {
        // 스크롤 이벤트 처리를 위한 OnScrollListener 설정
        addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
                // Index 0 is the only span, since the grid has one row.
                val lastVisibleItemPositionAtColumn = layoutManager.findLastVisibleItemPositions(null)[0]
                // Loads more only when scrolling forward (dx > 0), paging is open and the last
                // visible position reaches size - spanCount - 1. With 20 topics and one span that
                // is 18, so seeing item 18 or 19 triggers it.
                if (viewModel.meetTopics.value.isNullOrEmpty() || dx <= 0 || !viewModel.canLoadMore || lastVisibleItemPositionAtColumn < viewModel.meetTopics.value!!.size - topicSpanCount - 1) return
                // Locks paging so that later scroll events send no duplicate request before the
                // next result arrives.
                viewModel.canLoadMore = false
                viewModel.loadMoreMeetTopics(binding?.topicNameTextInputLayout?.editText?.text.toString())
            }
        })
    }

    /**
     * Picking an existing topic skips the naming step: the topic goes to the shared model and the
     * dialog closes.
     */
    override fun onItemClick(meetTopic: MeetTopic, topicAdapter: TopicAdapter, viewWidth: Int) {
        sharedViewModel.addTemporarilyTopic(meetTopic)
        listener.closeDialog()
    }

    private fun hideKeyboardFrom(context: Context, view: View) {
        val imm: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    companion object {
        fun newInstance(): CreateMeetingFragment {
            return CreateMeetingFragment()
        }
    }
}
