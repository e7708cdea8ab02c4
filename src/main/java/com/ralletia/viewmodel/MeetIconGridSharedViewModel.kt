/*
 * Shares one icon selection among all pages of the icon grid. Each page observes both LiveData
 * streams, and the single setter feeds both, so the page holding the old icon clears it and the
 * page holding the new one marks it.
 */
package com.ralletia.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Single icon selection across all grid pages. Positions are [page, slot]; a new selection first
 * emits the previous one as unselected, then itself as selected.
 */
class MeetIconGridSharedViewModel : ViewModel() {
    private val _selectingIconPosition = MutableLiveData<IntArray>()
    val selectingIconPosition: LiveData<IntArray>
        get() = _selectingIconPosition

    private val _unSelectingIconPosition = MutableLiveData<IntArray>()
    val unSelectingIconPosition: LiveData<IntArray>
        get() = _unSelectingIconPosition

    fun setSelectingIconPosition(position: IntArray) {
        // The old value is read before it is overwritten. On the first call nothing is emitted as
        // unselected. For example, after [0, 3], selecting [1, 2] emits [0, 3] as unselected and
        // then [1, 2] as selected.
        _selectingIconPosition.value?.let { _unSelectingIconPosition.value = it }
        _selectingIconPosition.value = position
    }
}
