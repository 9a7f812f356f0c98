package com.tellefen.android.tools.reminder

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.util.Calendar
import java.util.Date

/**
 * A study reminder, stored in the `reminders` table of [RemindingManager.Database] and sent to the
 * reminders server as is. [nextOccurrence] is the time its alarm is (or was last) set for; [repeat]
 * says when it comes again.
 */
@Entity(tableName = "reminders")
data class Reminder(
    @PrimaryKey @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("text") val text: String,
    @SerializedName("repeat") val repeat: ReminderRepeat?,
    @SerializedName("status") val status: ReminderStatus,
    @SerializedName("nextOccurrence") val nextOccurrence: Date,
    @SerializedName("lastUpdateAt") val lastUpdateAt: Date?,
    @SerializedName("createdAt") val createdAt: Date?,
) {
    val isActive: Boolean get() = status == ReminderStatus.ACTIVE

    /** The reminder's kind as its title chip names it: its [status] (active or completed). */
    val type: ReminderStatus get() = status

    /** The time of the last change, which the server sync compares to pick the newer copy. */
    val date: Date get() = lastUpdateAt ?: createdAt ?: nextOccurrence

    /**
     * When the alarm should next go off: [nextOccurrence] while it is still ahead, else the repeat's
     * next occurrence after now. Null when the reminder is completed, does not repeat, or its next
     * occurrence falls after the repeat's end date.
     */
    val alarmTime: Date?
        get() {
            if (!isActive) return null
            val now = Date()
            val next = when {
                nextOccurrence.after(now) -> nextOccurrence
                repeat?.isRepeating != true -> return null
                else -> nextDate(now, repeat)
            }
            val end = repeat?.endDate
            return next.takeIf { end == null || !it.after(end) }
        }

    /** Status as stored: the [code] is the column value. */
    enum class ReminderStatus(val code: Int) {
        @SerializedName("active") ACTIVE(0),
        @SerializedName("completed") COMPLETED(1),
    }

    /**
     * How a reminder repeats from [startDate]: every few hours at some hours of the day
     * ([hourConfig]), every few days at a time on some days of the week ([dayConfig]) or on some days
     * of every few weeks at a time ([weekConfig]); at most one is set. [endDate], when set, is the
     * last occurrence. The reminder editor names the three configs by what the user picks:
     * [hourSelection], [timeSelection] and [daySelection].
     */
    data class ReminderRepeat(
        @SerializedName("startDate") val startDate: Date = Date(),
        @SerializedName("endDate") val endDate: Date? = null,
        @SerializedName("hourConfig") val hourConfig: HourSelection? = null,
        @SerializedName("dayConfig") val dayConfig: TimeSelection? = null,
        @SerializedName("weekConfig") val weekConfig: DaySelection? = null,
    ) {
        val isRepeating: Boolean get() = hourConfig != null || dayConfig != null || weekConfig != null

        val hourSelection: HourSelection? get() = hourConfig
        val timeSelection: TimeSelection? get() = dayConfig
        val daySelection: DaySelection? get() = weekConfig

        /** The first occurrence from now on. */
        fun nextDate(): Date = nextDate(Date(maxOf(System.currentTimeMillis(), startDate.time) - 1), this)
    }

    /** Every [every] hours from the start date, at the [hours] of the day (0-23) only. */
    data class HourSelection(
        @SerializedName("every") val every: Int = 1,
        @SerializedName("hours") val hours: List<Int> = (0..23).toList(),
    )

    /** Every [every] days at [time] ("H:mm"), on [days] of the week (Calendar.DAY_OF_WEEK) only. */
    data class TimeSelection(
        @SerializedName("every") val every: Int = 1,
        @SerializedName("time") val time: String = "9:00",
        @SerializedName("days") val days: List<Int> = (1..7).toList(),
    )

    /** On [days] (Calendar.DAY_OF_WEEK, 1 = Sunday) of every [every] weeks, at [time] ("H:mm"). */
    data class DaySelection(
        @SerializedName("every") val every: Int = 1,
        @SerializedName("time") val time: String = "9:00",
        @SerializedName("days") val days: List<Int> = (1..7).toList(),
    )

    companion object {
        private const val HOUR = 3_600_000L
        private const val DAY = 24 * HOUR

        /**
         * The first occurrence of [repeat] strictly after [date] and not before its start date.
         * Throws when the repeat has no hour, day or week config.
         */
        fun nextDate(date: Date, repeat: ReminderRepeat): Date {
            val start = repeat.startDate.time
            repeat.hourConfig?.let { config ->
                val step = config.every.coerceAtLeast(1) * HOUR
                var at = if (date.time < start) start else start + ((date.time - start) / step + 1) * step
                // Steps of whole hours come back to each hour of the day within a day's steps.
                repeat(24) {
                    if (Calendar.getInstance().apply { timeInMillis = at }.get(Calendar.HOUR_OF_DAY) in config.hours) return Date(at)
                    at += step
                }
                throw IllegalStateException("Reminder repeat has no hour to occur at")
            }
            val every = (repeat.dayConfig?.every ?: repeat.weekConfig?.every
                ?: throw IllegalStateException("Reminder repeat has no hour, day or week config")).coerceAtLeast(1)
            val time = repeat.dayConfig?.time ?: repeat.weekConfig!!.time
            val (hour, minute) = time.split(":").map { it.trim().toInt() }
            val firstDay = startOfDay(start)
            val weekStart = startOfDay(start).apply { add(Calendar.DAY_OF_MONTH, 1 - get(Calendar.DAY_OF_WEEK)) }
            val day = startOfDay(maxOf(date.time, start))
            // A weekly repeat comes back within `every` weeks, a daily one within `every` weeks too (its
            // days of the week come round once every seven of its steps).
            repeat(every * 7 + 8) {
                val dayNumber = daysBetween(firstDay, day)
                val matches = if (repeat.dayConfig != null) {
                    dayNumber % every == 0L && day.get(Calendar.DAY_OF_WEEK) in repeat.dayConfig.days
                } else {
                    (daysBetween(weekStart, day) / 7) % every == 0L &&
                        day.get(Calendar.DAY_OF_WEEK) in repeat.weekConfig!!.days
                }
                if (matches) {
                    val at = (day.clone() as Calendar).apply {
                        set(Calendar.HOUR_OF_DAY, hour)
                        set(Calendar.MINUTE, minute)
                    }.time
                    if (at.time > date.time && at.time >= start) return at
                }
                day.add(Calendar.DAY_OF_MONTH, 1)
            }
            throw IllegalStateException("Reminder repeat has no day to occur on")
        }

        private fun startOfDay(millis: Long): Calendar = Calendar.getInstance().apply {
            timeInMillis = millis
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        /** Whole calendar days from [from] to [to] (both at midnight); rounding absorbs clock changes. */
        private fun daysBetween(from: Calendar, to: Calendar): Long = (to.timeInMillis - from.timeInMillis + DAY / 2) / DAY
    }
}
