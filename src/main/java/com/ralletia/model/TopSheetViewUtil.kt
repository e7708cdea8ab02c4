/*
 * Immutable set of top sheet heights plus the span count for the expanded list.
 */
package com.ralletia.model

data class TopSheetViewUtil(
    val topSheetHeight: Int,
    val topSheetPeekHeight: Int,
    val draggingViewHeight: Int,
    val expandRecyclerViewHeight: Int,
    val collapseRecyclerViewHeight: Int,
    val expandRecyclerViewSpan: Int
)
