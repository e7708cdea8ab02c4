/*
 * Pins the default zone to Bangkok under Robolectric and checks that two UTC text values agree
 * with local time: the next-midnight quota expiry string, and the swipe history day filter, which
 * compares stored created_date text with a cutoff string. The default zone is read when the class
 * is built and restored after each test, so later tests keep the JVM's own zone.
 */
package com.ralletia.util

import com.ralletia.database.DatabaseHandler
import com.ralletia.extension.convertUTCStringToDate
import com.ralletia.manager.singleton.Contextor
import com.ralletia.model.response.MemberProfile
import com.ralletia.model.response.Swipe
import unnamed.getNextMidNightTimeString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class UtcDateTest {
    private val defaultZone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(defaultZone)

    @Test
    fun quotaExpiryAndSwipeDayFilterUseTheDatabaseUtcFormat() {
        // Bangkok is UTC+7 with no daylight saving, so every local midnight falls at 17:00 UTC of
        // the day before.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Bangkok"))
        Contextor.instance.init(RuntimeEnvironment.getApplication())

        // The quota refills at the next local midnight, stored as UTC text (17:00 UTC in Bangkok).
        val now = Date()
        val expiry = getNextMidNightTimeString(now)
        assertTrue(expiry.endsWith(" 17:00:00"))
        val expiryDate = convertUTCStringToDate(expiry)
        // Next midnight lies strictly ahead and at most 24 hours away.
        assertTrue(expiryDate.after(now) && expiryDate.time - now.time <= 24 * 3600 * 1000L)
        assertEquals(0, Calendar.getInstance().apply { time = expiryDate }.get(Calendar.HOUR_OF_DAY))

        // The swipe history day filter compares created_date with convertDayAgoToStringUTC as text.
        val db = DatabaseHandler.instance
        db.insertIntoSwipeHistoryIfNotDuplicate(swipe(1, ToolUtils.convertDayAgoToStringUTC(2)))
        db.insertIntoSwipeHistoryIfNotDuplicate(swipe(2, ToolUtils.convertDayAgoToStringUTC(10)))
        db.insertIntoSwipeHistoryIfNotDuplicate(swipe(3, ToolUtils.getCurrentTimeStringInUTC()))
        // A 7-day window keeps the swipe from now (3) and the one from 2 days ago (1) and drops
        // the 10-day one (2); the expected order puts the newest first.
        assertEquals(listOf(3, 1), db.getMemberSwipes(7).map { it.id })
    }

    private fun swipe(id: Int, createdDate: String): Swipe {
        val member = MemberProfile(mutableListOf(), id, "member$id", "", 1, 20, 0, 0, 1, null, null)
        return Swipe(member, member, 1, createdDate, id, 0, 0)
    }
}
