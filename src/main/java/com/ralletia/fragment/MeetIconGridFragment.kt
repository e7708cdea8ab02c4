/*
 * Shows one page of up to twelve meet-topic icons in a fixed grid. Each icon is either a circular
 * image over a background color or a tinted tile showing the first letter of the topic name.
 * newInstance packs the arguments, onCreate moves them into the page-scoped view model, and
 * onViewCreated binds each slot and then starts observing. A tap posts a page and index pair to an
 * activity-scoped shared view model, and each page instance reacts only to pairs carrying its own
 * page position.
 */
package com.ralletia.fragment

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.ralletia.databinding.ViewIconGridBinding
import com.ralletia.extension.firstLetter
import com.ralletia.model.response.MeetTopicIcon
import com.ralletia.util.setCircularImageUrl
import com.ralletia.viewmodel.CreateTopicViewModel
import com.ralletia.viewmodel.MeetIconGridSharedViewModel
import com.ralletia.viewmodel.MeetIconGridViewModel

class MeetIconGridFragment : Fragment() {

    companion object {
        private const val EXTRA_PAGE_POSITION = "extra-page-position"
        private const val EXTRA_MEET_TOPIC_LIST = "extra-meet-topic-list"

        /**
         * The page position travels with the icon list so that clicks and observers can tell pages
         * apart. The list is copied into an ArrayList because the bundle stores parcelable
         * ArrayLists.
         */
        fun newInstance(pagePosition: Int, meetIcons: List<MeetTopicIcon>) = MeetIconGridFragment().apply {
            val bundle = Bundle().apply {
                putInt(EXTRA_PAGE_POSITION, pagePosition)
                putParcelableArrayList(EXTRA_MEET_TOPIC_LIST, ArrayList(meetIcons))
            }
            arguments = bundle
        }
    }

    /**
     * Holds twelve rows of four views, in the order image, letter container, letter text and
     * shadow text, matching the casts in onViewCreated. The row index equals the icon index in
     * viewModel.meetIcons.
     */
    private lateinit var iconViews: List<List<View>>

    private val sharedViewModel: MeetIconGridSharedViewModel by activityViewModels()
    private val parentViewModel: CreateTopicViewModel by activityViewModels()

    private val viewModel: MeetIconGridViewModel by viewModels()

    private var _binding: ViewIconGridBinding? = null
    private val binding get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both values go into the page-scoped view model, and the rest of the fragment reads them
        // from there instead of from the arguments.
        arguments?.let {
            viewModel.setPagePosition(it.getInt(EXTRA_PAGE_POSITION))
            viewModel.setMeetIcons(it.getParcelableArrayList(EXTRA_MEET_TOPIC_LIST))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ViewIconGridBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            iconViews = listOf(
                    listOf(imageView1, letterView1, letterTextView1, shadowLetterTextView1),
                    listOf(imageView2, letterView2, letterTextView2, shadowLetterTextView2),
                    listOf(imageView3, letterView3, letterTextView3, shadowLetterTextView3),
                    listOf(imageView4, letterView4, letterTextView4, shadowLetterTextView4),
                    listOf(imageView5, letterView5, letterTextView5, shadowLetterTextView5),
                    listOf(imageView6, letterView6, letterTextView6, shadowLetterTextView6),
                    listOf(imageView7, letterView7, letterTextView7, shadowLetterTextView7),
                    listOf(imageView8, letterView8, letterTextView8, shadowLetterTextView8),
                    listOf(imageView9, letterView9, letterTextView9, shadowLetterTextView9),
                    listOf(imageView10, letterView10, letterTextView10, shadowLetterTextView10),
                    listOf(imageView11, letterView11, letterTextView11, shadowLetterTextView11),
                    listOf(imageView12, letterView12, letterTextView12, shadowLetterTextView12)
            )

            // Every slot starts invisible and becomes visible only if there is an icon at that
            // index. With five icons, slots six to twelve stay hidden and get no click listener.
            iconViews.forEachIndexed { index, it ->
                val imgView = it[0] as ImageView
                val letterView = it[1] as ConstraintLayout
                val letterTextView = it[2] as TextView
                val shadowLetterTextView = it[3] as TextView

                imgView.visibility = View.INVISIBLE

                viewModel.meetIcons?.getOrNull(index)?.let { meetTopicIcon ->
                    imgView.visibility = View.VISIBLE

                    // image 타입
                    if (meetTopicIcon.iconSquare != null) {
                        letterView.visibility = View.GONE
                        imgView.setCircularImageUrl(meetTopicIcon.iconSquare)
                        // DST_OVER draws the color behind the loaded image, so transparent areas
                        // of the image show the background color.
                        imgView.setColorFilter(Color.parseColor(meetTopicIcon.backgroundColor), PorterDuff.Mode.DST_OVER)
                    }
                    // img 타입이 아닌경우 (text 타입)
                    else {
                        // letter 타입
                        letterView.visibility = View.VISIBLE
                        // SRC_ATOP tints only the opaque pixels of the tile's background drawable,
                        // keeping its shape.
                        letterView.background.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.parseColor(meetTopicIcon.backgroundColor), BlendModeCompat.SRC_ATOP)
                        // The letter comes from the topic name in the activity-scoped view model,
                        // so all letter icons show the same letter. A null name gives empty text.
                        letterTextView.text = parentViewModel.createTopic.topicName?.firstLetter?.toString().orEmpty()
                        shadowLetterTextView.text = parentViewModel.createTopic.topicName?.firstLetter?.toString().orEmpty()
                    }

                    // The listener only posts the position, and activation happens in the
                    // observer. For example, tapping the third icon on page 1 posts [1, 2].
                    imgView.setOnClickListener {
                        viewModel.pagePosition?.let { pagePosition ->
                            sharedViewModel.setSelectingIconPosition(intArrayOf(pagePosition, index))
                        }
                    }
                }
            }
        }

        // Called after iconViews is assigned, because the observers index into it.
        observeLiveData()
    }

    private fun observeLiveData() {
        sharedViewModel.run {
            this.selectingIconPosition.observe(viewLifecycleOwner) {
                // All pages observe the same LiveData, so the first element filters to the page
                // that owns the icon. The last element indexes into this page's list.
                if (it.first() == viewModel.pagePosition) {
                    val iconIndex = it.last()
                    viewModel.meetIcons?.getOrNull(iconIndex)?.let { meetTopicIcon ->
                        parentViewModel.createTopic.iconId = meetTopicIcon.id
                        iconViews[iconIndex][0].isActivated = true
                    }
                }
            }

            this.unSelectingIconPosition.observe(viewLifecycleOwner) {
                if (it.first() == viewModel.pagePosition) {
                    val iconIndex = it.last()
                    // getOrNull ignores an index beyond this page's icon list, so iconViews is
                    // only touched for slots that hold an icon.
                    viewModel.meetIcons?.getOrNull(iconIndex)?.let {
                        iconViews[iconIndex][0].isActivated = false
                    }
                }
            }
        }
    }
}
