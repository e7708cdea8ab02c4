/*
 * Shows meet topics as a row of tiles in a RecyclerView, optionally headed by a synthetic "total"
 * tile that addTotalTopicGroup inserts at index 0 whenever a list arrives, from the constructor or
 * from setData. getItemViewType uses that same index to choose between the two holder types, and
 * each holder binds its item and then calls selectTopicView, which scales the tile and/or toggles
 * its border according to selectedType. The shared state is selectedTopicId plus the two totals
 * passed to setData. A click moves the selection only if one already exists, refreshes the old and
 * new rows, and then calls the listener.
 */
package com.ralletia.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.databinding.ViewTopicItemBinding
import com.ralletia.databinding.ViewTotalTopicItemBinding
import com.ralletia.extension.getFirstLetter
import com.ralletia.model.response.MeetTopic
import com.ralletia.util.ToolUtils
import com.ralletia.util.setCircularImageUrl
import com.ralletia.util.setColorFilter
import com.ralletia.util.setImageUrl

class TopicAdapter(
    topics: List<MeetTopic>,
    topicAdapterInterface: TopicAdapterInterface,
    var isShowPicture: Boolean = true,
    private val selectedType: SelectedType = SelectedType.SCALE_WITH_BORDER,
    private val includeTotalTopicGroup: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val VIEW_TYPE_TOTAL_TOPIC = 0
        private const val VIEW_TYPE_TOPIC = 1

        /**
         * Id of the synthetic total item, so listeners can tell a click on the total tile apart
         * from a click on a real topic.
         */
        const val TOTAL_TOPIC_GROUP_ID = -99
    }

    enum class SelectedType {
        SCALE, // When clicked, Icon will transform the square size
        BORDER, // When clicked, Add border to Icon
        SCALE_WITH_BORDER, // When clicked, Icon will transform the square size with border
        NONE
    }

    /**
     * Null means nothing is selected, and clicks then leave the highlight unchanged until a caller
     * sets a value here or through setData.
     */
    var selectedTopicId: Int? = null
    /**
     * Read only by the total tile, which shows 0 while this is null.
     */
    private var totalAllTopicMember: Int? = null
    private var totalAllWasOnlineTopicMember: Int? = null
    private val listener = topicAdapterInterface
    /**
     * Runs during construction; this works because includeTotalTopicGroup is a constructor
     * property and is already assigned by then.
     */
    private var meetTopics: List<MeetTopic> = addTotalTopicGroup(topics)

    interface TopicAdapterInterface {
        // Both holders pass itemView.width as viewWidth, so the default of 0 only applies to other
        // callers.
        fun onItemClick(
            meetTopic: MeetTopic,
            topicAdapter: TopicAdapter,
            viewWidth: Int = 0
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_TOTAL_TOPIC) {
            val binding = ViewTotalTopicItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return TotalTopicItemViewHolder(binding)
        }

        val binding = ViewTopicItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TopicItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return meetTopics.size
    }

    override fun getItemViewType(position: Int): Int {
        // Must agree with addTotalTopicGroup, which puts the total item at index 0 only when the
        // same flag is set.
        return if (position == 0 && includeTotalTopicGroup) {
            VIEW_TYPE_TOTAL_TOPIC
        } else VIEW_TYPE_TOPIC
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TotalTopicItemViewHolder) {
            holder.bindView(meetTopics[position])
        } else if (holder is TopicItemViewHolder) {
            holder.bindView(meetTopics[position])
        }
    }

    inner class TopicItemViewHolder(val binding: ViewTopicItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bindView(meetTopic: MeetTopic) {
            // A null icon, or one without iconSquare, falls back to showing the topic name's first
            // letter.
            val icon = ToolUtils.getMeetTopicIconFromId(meetTopic.iconId)

            binding.topicNameTextView.text = meetTopic.name
            binding.onlineUserTextView.text = meetTopic.totalOnlineMembers.toString()
            binding.wasOnlineUserTextView.text = meetTopic.totalWasOnlineMembers.toString()

            if (icon?.iconSquare != null) {
                binding.letterViewLayout.visibility = View.GONE
                binding.iconImageView.visibility = View.VISIBLE
                binding.iconImageView.setImageUrl(icon.iconSquare)
            } else {
                // INVISIBLE keeps the icon's space in the layout while the letter layout is shown
                // over it.
                binding.iconImageView.visibility = View.INVISIBLE
                binding.letterViewLayout.visibility = View.VISIBLE
                binding.firstLetterTextView.text = meetTopic.name.getFirstLetter().toString()
                binding.firstLetterShadowTextView.text =
                    meetTopic.name.getFirstLetter().toString()
            }

            // A topic is selected only when its id equals a non-null selectedTopicId.
            val isSelect = selectedTopicId != null && selectedTopicId == meetTopic.id
            selectTopicView(
                isSelect = isSelect,
                scaleView = itemView,
                borderView = binding.selectedBackground
            )

            icon?.backgroundColor?.let { colorId ->
                binding.layoutItemView.setColorFilter(colorId)
            }

            // Holders are recycled, so all three photo slots are hidden first; otherwise photos
            // from the previously bound topic could stay visible.
            binding.userImage1.visibility = View.GONE
            binding.userImage2.visibility = View.GONE
            binding.userImage3.visibility = View.GONE

            if (isShowPicture) {
                // Only indexes 0 to 2 match a branch, so at most three photos appear and any extra
                // ones are ignored.
                meetTopic.memberPhotos?.let { memberPhotos ->
                    memberPhotos.forEachIndexed { index, memberPhoto ->
                        when (index) {
                            0 -> {
                                binding.userImage1.visibility = View.VISIBLE
                                binding.userImage1.setCircularImageUrl(
                                    memberPhoto,
                                    borderSize = 5f
                                )
                            }
                            1 -> {
                                binding.userImage2.visibility = View.VISIBLE
                                // With exactly two photos, the second takes the first's size and
                                // sits without offset.
                                binding.userImage2.layoutParams.width =
                                    binding.userImage1.layoutParams.width
                                binding.userImage2.layoutParams.height =
                                    binding.userImage1.layoutParams.height
                                binding.userImage2.translationX = 0f
                                binding.userImage2.setCircularImageUrl(
                                    memberPhoto,
                                    borderSize = 5f
                                )
                            }
                            2 -> {
                                binding.userImage3.visibility = View.VISIBLE
                                // Once a third photo exists, the second image is resized to the
                                // third's size and shifted 8 dp along x, overriding what the index
                                // 1 branch set.
                                binding.userImage2.layoutParams.width =
                                    binding.userImage3.layoutParams.width
                                binding.userImage2.layoutParams.height =
                                    binding.userImage3.layoutParams.height
                                binding.userImage2.translationX =
                                    ToolUtils.pxFromDp(binding.userImage2.context, 8f)
                                binding.userImage3.setCircularImageUrl(
                                    memberPhoto,
                                    borderSize = 5f
                                )
                            }
                        }
                    }
                }
            }

            // Example: if topic 5 at position 2 is selected and topic 7 at position 4 is clicked,
            // selectedTopicId becomes 7 and positions 2 and 4 rebind with the new state. If
            // selectedTopicId is null, no rows are refreshed, but the listener is still called.
            itemView.setOnClickListener {
                selectedTopicId?.let { topicId ->
                    selectedTopicId = meetTopic.id
                    notifyItemChanged(getPositionByTopicId(topicId))
                    notifyItemChanged(getPositionByTopicId(meetTopic.id))
                }
                listener.onItemClick(meetTopic, this@TopicAdapter, itemView.width)
            }
        }
    }

    inner class TotalTopicItemViewHolder(val binding: ViewTotalTopicItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(meetTopic: MeetTopic) {
            val isSelect = selectedTopicId != null && selectedTopicId == meetTopic.id
            selectTopicView(
                isSelect = isSelect,
                scaleView = itemView,
                borderView = binding.totalTopicSelectedViewGroup
            )

            // Totals come from setData rather than from the bound item, whose own counts are not
            // read here.
            binding.totalOnlineMemberTextView.text =
                (totalAllTopicMember ?: 0).toString()

            binding.totalWasOnlineMemberTextView.text =
                (totalAllWasOnlineTopicMember ?: 0).toString()

            itemView.setOnClickListener {
                // Same selection handoff as in TopicItemViewHolder, so a click on the total tile
                // selects TOTAL_TOPIC_GROUP_ID.
                selectedTopicId?.let { topicId ->
                    selectedTopicId = meetTopic.id
                    notifyItemChanged(getPositionByTopicId(topicId))
                    notifyItemChanged(getPositionByTopicId(meetTopic.id))
                }
                listener.onItemClick(meetTopic, this@TopicAdapter, itemView.width)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(
        meetTopics: List<MeetTopic>,
        selectedTopicId: Int? = null,
        totalAllTopicMember: Int? = null,
        totalWasOnlineAllTopicMember: Int? = null
    ) {
        // The total item is inserted again on every call, so callers pass only real topics.
        this.meetTopics = addTotalTopicGroup(meetTopics)
        this.totalAllTopicMember = totalAllTopicMember
        this.totalAllWasOnlineTopicMember = totalWasOnlineAllTopicMember
        // Passing null keeps the current selection instead of clearing it.
        if (selectedTopicId != null) {
            this.selectedTopicId = selectedTopicId
        }
        // Rebinds every row, so the total tile picks up the new counts as well.
        notifyDataSetChanged()
    }

    /**
     * Returns 0 when no topic has the id. With the total group enabled, that is the total tile's
     * position; without it, that is the first topic.
     */
    fun getPositionByTopicId(topicId: Int): Int {
        return meetTopics.indexOfFirst {
            it.id == topicId
        }.let {
            if (it == -1) 0 else it
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun selectTopicView(
        isSelect: Boolean,
        scaleView: View,
        borderView: View
    ) {
        // SCALE_WITH_BORDER combines the SCALE and BORDER effects, and NONE leaves the view
        // untouched.
        when (selectedType) {
            SelectedType.SCALE -> {
                scaleView(isSelect, scaleView)
            }
            SelectedType.BORDER -> {
                // The visibility change is posted to run later on the view's message queue instead
                // of during the bind call.
                borderView.post {
                    borderView.isVisible = isSelect
                }
            }
            SelectedType.SCALE_WITH_BORDER -> {
                scaleView(isSelect, scaleView)
                borderView.post {
                    borderView.isVisible = isSelect
                }
            }
            SelectedType.NONE -> {}
        }
    }

    private fun addTotalTopicGroup(meetTopics: List<MeetTopic>): List<MeetTopic> {
        if (!includeTotalTopicGroup) {
            return meetTopics
        }
        // toMutableList makes a new list, so the caller's list is left unchanged by the insert.
        val list = meetTopics.toMutableList()
        // Synthetic entry with TOTAL_TOPIC_GROUP_ID and an empty name; TotalTopicItemViewHolder
        // never reads its name.
        val totalTopic = MeetTopic(TOTAL_TOPIC_GROUP_ID, "", -1)
        list.add(0, totalTopic)
        return list
    }

    // SCALE
    private fun scaleView(isSelect: Boolean, view: View) {
        // Both directions animate on every bind, so a selected tile stays scaled when it is
        // rebound.
        if (isSelect) {
            scaleUpView(view)
        } else {
            scaleDownView(view)
        }
    }

    private fun scaleUpView(view: View) {
        // Grows the tile by 8% over 500 ms and raises its elevation to 10 so it draws above its
        // neighbours.
        view.animate()
            .scaleX(1.08f)
            .scaleY(1.08f)
            .setDuration(500L)
            .start()
        ViewCompat.setElevation(view, 10f)
    }

    private fun scaleDownView(view: View) {
        // Restores normal scale and zero elevation, undoing scaleUpView.
        view.animate()
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(500L)
            .start()
        ViewCompat.setElevation(view, 0f)
    }
}
