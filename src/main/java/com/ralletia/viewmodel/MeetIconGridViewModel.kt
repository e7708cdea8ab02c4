/*
 * Keeps the page index and icon list that a grid page is given. Both are written through the
 * setters and read back through read-only properties, which stay null until set.
 */
package com.ralletia.viewmodel

import androidx.lifecycle.ViewModel
import com.ralletia.model.response.MeetTopicIcon

/**
 * Holds one icon grid page's arguments: its position in the pager and its icons.
 */
class MeetIconGridViewModel : ViewModel() {
    private var position: Int? = null
    private var icons: List<MeetTopicIcon>? = null

    val pagePosition: Int?
        get() = position

    val meetIcons: List<MeetTopicIcon>?
        get() = icons

    fun setPagePosition(pagePosition: Int) {
        position = pagePosition
    }

    /**
     * A null argument leaves meetIcons null. The ArrayList is exposed only as a read-only List.
     */
    fun setMeetIcons(meetIcons: ArrayList<MeetTopicIcon>?) {
        icons = meetIcons
    }
}
