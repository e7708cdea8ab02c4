/*
 * Integer helpers for ceiling division and for turning a count of seconds into one localized
 * plural string in the largest whole unit.
 */
package com.ralletia.util

import android.content.Context
import com.ralletia.R

/**
 * Ceiling division for positive values: 7 roundUp 3 is 3 and 6 roundUp 3 is 2. A zero n throws.
 */
inline infix fun Int.roundUp(n: Int): Int {
    return if (this % n > 0) (this / n) + 1 else this / n
}

fun Int?.secondToDuration(context: Context): String {
    // Null counts as 0 seconds, which falls through to the days string for 0.
    var value = this ?: 0

    // Minutes in every month = 43,200
    value /= 60
    // Months are 30 days and years 360 days. For example, 100000 seconds is 1666 minutes, under a
    // week, so it yields 1 day.
    val year = value / 518400 // 12 months
    if (year >= 1) { // 1 years
        return context.resources.getQuantityString(R.plurals.years_text, year, year)
    }

    // Minutes in every day = 1,440
    val month = value / 43200 // 30 days
    if (month >= 1) { // 1 months
        return context.resources.getQuantityString(R.plurals.months_text, month, month)
    }

    // Minutes in every weeks = 10,080
    val week = value / 10080 // 7 days
    if (week >= 1) { // 1 weeks
        return context.resources.getQuantityString(R.plurals.weeks_text, week, week)
    }

    val day = value / 1440
    return context.resources.getQuantityString(R.plurals.days_text, day, day)
}

@JvmName("secondToDurationOf")
fun secondToDuration(second: Int?, context: Context) = second.secondToDuration(context)
