/*
 * A plain holder for one member. It stays null until the opener sets it.
 */
package com.ralletia.viewmodel

import androidx.lifecycle.ViewModel
import com.ralletia.model.response.MeetMember

/**
 * Keeps the member shown by MeetMemberOptionDialogFragment across recreation.
 */
class MeetMemberOptionViewModel : ViewModel() {
    var meetMember: MeetMember? = null
}
