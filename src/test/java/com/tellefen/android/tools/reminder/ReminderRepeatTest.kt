/*
 * Checks Reminder.nextDate against fixed dates in January 2030 in the default time zone, and
 * Reminder.alarmTime against times measured from now. Each nextDate case gives a from-date and a
 * repeat, and expects the first occurrence strictly after that date, never before the repeat's
 * start.
 */
package com.tellefen.android.tools.reminder

import com.tellefen.android.tools.reminder.Reminder.ReminderRepeat
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The rules that set a reminder's next alarm from its days and repeat. */
class ReminderRepeatTest {
    /** 2030-01-07 is a Monday. */
    private fun at(day: Int, hour: Int, minute: Int = 0): Date =
        Calendar.getInstance().apply { clear(); set(2030, Calendar.JANUARY, day, hour, minute) }.time

    @Test
    fun weeklyRepeatComesOnTheChosenDaysOfEveryNthWeek() {
        // Starts Monday the 7th at 10:00 and repeats each week on Monday and Thursday at 9:00.
        val monThu = ReminderRepeat(at(7, 10), weekConfig = Reminder.DaySelection(1, "9:00", listOf(Calendar.MONDAY, Calendar.THURSDAY)))
        // Monday 9:00 is before the start, so Thursday comes first, then the next Monday.
        assertEquals(at(10, 9), Reminder.nextDate(at(7, 10), monThu))
        // From Thursday 9:00 itself the result is the following Monday, so an occurrence equal to
        // the from-date is skipped.
        assertEquals(at(14, 9), Reminder.nextDate(at(10, 9), monThu))

        // Every second week counts from the start's week: 7th, 21st, with the 14th skipped.
        val fortnightly = ReminderRepeat(at(7, 8), weekConfig = Reminder.DaySelection(2, "9:30", listOf(Calendar.MONDAY)))
        assertEquals(at(7, 9, 30), Reminder.nextDate(at(7, 8), fortnightly))
        assertEquals(at(21, 9, 30), Reminder.nextDate(at(7, 9, 30), fortnightly))
    }

    @Test
    fun dailyAndHourlyRepeatsCountFromTheStart() {
        val everyThirdDay = ReminderRepeat(at(7, 20), dayConfig = Reminder.TimeSelection(3, "18:30"))
        // The start at 20:00 is past 18:30, so the first occurrence is 7 + 3 = the 10th, not the
        // 7th.
        assertEquals(at(10, 18, 30), Reminder.nextDate(at(7, 20), everyThirdDay))
        // The occurrences run 10th, 13th from the start, so from the 11th the next one is the
        // 13th.
        assertEquals(at(13, 18, 30), Reminder.nextDate(at(11, 0), everyThirdDay))

        val everyTwoHours = ReminderRepeat(at(7, 8), hourConfig = Reminder.HourSelection(2))
        assertEquals(at(7, 8), Reminder.nextDate(at(7, 6), everyTwoHours))
        // Steps of 2 hours from 8:00 give 8, 10, 12; 10:00 equals the from-date, so the result is
        // 12:00.
        assertEquals(at(7, 12), Reminder.nextDate(at(7, 10), everyTwoHours))
    }

    @Test
    fun alarmTimeStopsWhenCompletedOrPastTheEnd() {
        // The start is an hour past, so alarmTime has to look forward from now.
        val hourAgo = Date(System.currentTimeMillis() - 3_600_000)
        val daily = ReminderRepeat(hourAgo, dayConfig = Reminder.TimeSelection(1, "0:00"))
        val reminder = Reminder("r", "Revise", "Kinematics", daily, Reminder.ReminderStatus.ACTIVE, hourAgo, null, null)

        assertEquals(Reminder.nextDate(Date(), daily), reminder.alarmTime)
        assertNull(reminder.copy(status = Reminder.ReminderStatus.COMPLETED).alarmTime)
        // An end date already past gives no alarm, just as COMPLETED status does.
        assertNull(reminder.copy(repeat = daily.copy(endDate = hourAgo)).alarmTime)
        // Without a repeat only a time still ahead rings.
        assertNull(reminder.copy(repeat = null).alarmTime)
        val inAnHour = Date(System.currentTimeMillis() + 3_600_000)
        assertEquals(inAnHour, reminder.copy(repeat = null, nextOccurrence = inAnHour).alarmTime)
    }
}
