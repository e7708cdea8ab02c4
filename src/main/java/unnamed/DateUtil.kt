/*
 * Computes time strings for the next day boundary and the next minute boundary. Both start from
 * the default-zone Calendar, zero the smaller fields, step forward one unit, and format the result
 * with the shared DatabaseHandler formatter.
 */
package unnamed

import com.ralletia.database.DatabaseHandler
import java.util.Calendar
import java.util.Date

/**
 * The next local midnight after date, as UTC "yyyy-MM-dd HH:mm:ss": when the daily quota refills.
 */
fun getNextMidNightTimeString(date: Date): String {
    val calendar = Calendar.getInstance()
    calendar.time = date
    // Zeroing the fields before adding a day makes any time of day map to the same midnight. Both
    // 00:00:01 and 23:59:59 give 00:00:00 of the following day.
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    // Adding to DAY_OF_MONTH rolls over into the next month or year when needed.
    calendar.add(Calendar.DAY_OF_MONTH, 1)
    return DatabaseHandler.simpleDateFormat.format(calendar.time)
}

/**
 * The start of the minute after date, as UTC "yyyy-MM-dd HH:mm:ss".
 */
fun getNextMinuteTimeString(date: Date): String {
    val calendar = Calendar.getInstance()
    calendar.time = date
    // 14:37:52.400 becomes 14:37:00.000 here and then 14:38:00 after the add. 14:59:59 becomes
    // 15:00:00.
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    calendar.add(Calendar.MINUTE, 1)
    return DatabaseHandler.simpleDateFormat.format(calendar.time)
}
