/*
 * Stateless helpers for screen units, date text, distance labels, online-time labels and the
 * keyboard. The two helpers that produce date text format through
 * DatabaseHandler.simpleDateFormat.
 */
package com.ralletia.util

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import com.ralletia.R
import com.ralletia.database.DatabaseHandler
import com.ralletia.extension.convertUTCStringToDate
import com.ralletia.extension.createDateAgo
import com.ralletia.manager.singleton.RegisterParamsManager
import com.ralletia.model.response.MeetTopicIcon
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Dates here are UTC text in DatabaseHandler's "yyyy-MM-dd HH:mm:ss" form, the form the server and
 * the SQL text comparisons use.
 */
object ToolUtils {

    fun pxFromDp(context: Context, dp: Float): Float {
        // Example: 16 dp at density 2.0 gives 32 px.
        return dp * context.resources.displayMetrics.density
    }

    fun getMeetTopicIconFromId(id: Int): MeetTopicIcon? {
        return RegisterParamsManager.getInstance().getMeetTopicIcon(id)
    }

    fun convertStringToDate(date: String?): Date? {
        return date?.convertUTCStringToDate()
    }

    /**
     * For ChatRoom.lastMessageDate, which carries milliseconds: "yyyy-MM-dd HH:mm:ss.SSS".
     */
    fun convertMillisecStringToDate(date: String): Date? {
        // A new formatter is built on each call, so it is never shared between threads. Text not
        // in this form makes parse throw ParseException.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(date)
    }

    fun getCurrentTimeStringInUTC(): String {
        return DatabaseHandler.simpleDateFormat.format(Date())
    }

    fun convertDayAgoToStringUTC(dayAgo: Int): String {
        val calendar = Calendar.getInstance()
        // Counts back from the current moment, so the result keeps the time of day. For example, 7
        // gives the same clock time one week earlier.
        calendar.add(Calendar.DAY_OF_YEAR, -dayAgo)
        return DatabaseHandler.simpleDateFormat.format(calendar.time)
    }

    /**
     * The distance comes in kilometres; under one kilometre it is shown in metres. wholeNumber drops
     * the decimal of the kilometres.
     */
    fun convertDistanceToString(context: Context, distance: Float, wholeNumber: Boolean): String {
        // Examples: 0.5 gives "500" with the metre label. 2.46 gives "2" with wholeNumber and
        // "2.5" without it, followed by the km label. String.format uses the default locale, so
        // the decimal separator may be a comma.
        return if (distance < 1f) {
            "${(distance * 1000).toInt()} ${context.getString(R.string.label_distance_m)}"
        } else {
            "${if (wholeNumber) distance.toInt().toString() else String.format("%.1f", distance)} ${context.getString(R.string.label_distance_km)}"
        }
    }

    fun dateStringToDiffOnlineTimeString(context: Context, date: String?, prefix: String = ""): CharSequence {
        // A null date gives an empty label, which is still prefixed when a prefix is given.
        val dateAgo = date?.createDateAgo() ?: ""
        return if (prefix.isEmpty()) dateAgo else "$prefix $dateAgo"
    }

    fun hideKeyboard(activity: FragmentActivity?) {
        // Does nothing when there is no activity or no focused view.
        val view = activity?.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
