/*
 * String helpers that validate input, turn a UTC timestamp into a relative-time label and pick a
 * leading character. The relative label relies on the parser further down.
 */
package com.ralletia.extension

import android.util.Patterns

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

private const val millMinute = 60000
private const val millHour = millMinute * 60
private const val millDay = millHour * 24
private val consonantList = listOf(
    'เ',
    ' ',
    'แ',
    'โ',
    'ใ',
    'ไ',
)

/**
 * The name must be runs of letters and digits joined by a single space, underscore or hyphen.
 * "ab_c d" matches, while "ab__c", " ab" and the empty string do not.
 */
fun String.isValidDisplayName(): Boolean = Pattern.compile("^[A-Za-z0-9]+(?:[ _-][A-Za-z0-9]+)*$")
    .matcher(this)
    .matches()

fun String.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun String.createDateAgo(): String {
    val timeMillis = convertUTCStringToDate().time
    // A timestamp in the future gives a negative difference and falls into the first bucket.
    val diffDate = System.currentTimeMillis() - timeMillis
    return when {
        diffDate < millMinute -> "ตอนนี้"
        diffDate < millMinute * 2 -> "นาทีที่แล้ว"
        diffDate < millMinute * 59 -> "${diffDate / millMinute} นาทีที่แล้ว"
        // From 59 to 60 minutes the text switches to the hour wording. For example, 150 minutes
        // gives 9000000/3600000 = 2 hours.
        diffDate < millHour -> "ชั่วโมงที่แล้ว"
        diffDate < millDay -> "${diffDate / millHour} ชม.ที่แล้ว"
        diffDate < millDay * 2 -> "เมื่อวาน"
        diffDate < millDay * 7 -> "${diffDate / millDay} วันที่แล้ว"
        else -> {
            DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.US).format(timeMillis)
        }

    }
}

@JvmName("createDateAgoOf")
fun createDateAgo(date: String) = date.createDateAgo()

fun String.convertUTCStringToDate(): Date {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }
    // Throws ParseException when the text does not start in the yyyy-MM-dd HH:mm:ss pattern.
    val utcDate = dateFormat.parse(this)
    return utcDate
}

@JvmName("convertUTCStringToDateOf")
fun convertUTCStringToDate(date: String) = date.convertUTCStringToDate()

fun String.getFirstLetter(): Char? {
    // Skips characters in consonantList, and returns null for an empty string or one made only of
    // them.
    forEach {
        if (!consonantList.contains(it)) {
            return it
        }
    }
    return null
}

val String.firstLetter: Char? @JvmName("firstLetter") get() = getFirstLetter()
