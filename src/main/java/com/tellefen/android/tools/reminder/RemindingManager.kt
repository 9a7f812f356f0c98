/*
 * Ties reminder rows to system alarms. createReminder and updateReminder write through the Room
 * DAO and then call scheduleReminder. That method sets an alarm clock for the reminder's alarmTime
 * or, when there is none, marks an active reminder COMPLETED. Alarms are broadcasts to the
 * package's BroadcastReceiver with one fixed action and request code reminder.id.hashCode().
 * cancelReminder finds them again only because it builds the same Intent and request code. The
 * nested Database class is the Room database, built lazily once by DatabaseProvider.
 */
package com.tellefen.android.tools.reminder

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import androidx.room.Update
import com.google.gson.reflect.TypeToken
import api.ApiClient
import com.tellefen.android.tools.RemindersClient
import java.util.Date
import kotlinx.coroutines.flow.Flow

object RemindingManager {
    // Returns true when a pending alarm for the reminder existed and was cancelled.
    fun cancelReminder(reminder: Reminder, alarmManager: AlarmManager? = null): Boolean {
        // Falls back to the alarm service from ApiClient's context. If that is unavailable, it
        // returns false without looking for the alarm.
        val alarmManager1 = alarmManager ?: (ApiClient.getContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager? ?: return false)
        val alarmPendingIntent = Intent(ApiClient.getContext(), BroadcastReceiver::class.java).run {
            setAction("com.tellefen.android.tools.ALARM")
            putExtra("id", reminder.id)
            // FLAG_NO_CREATE makes getBroadcast return null instead of creating an intent when no
            // matching one exists, so the null check tells whether an alarm was pending.
            // FLAG_IMMUTABLE is added only from API 23, where it exists.
            PendingIntent.getBroadcast(ApiClient.getContext(), reminder.id.hashCode(), this,
                if (Build.VERSION.SDK_INT >= 23) PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_NO_CREATE)
        }
        if (alarmPendingIntent != null) {
            alarmManager1.cancel(alarmPendingIntent)
            return true
        }
        return false
    }

    /**
     * The alarm is scheduled even when the insert was ignored because the row already existed.
     */
    suspend fun createReminder(reminder: Reminder) {
        Database.DatabaseProvider.getDatabase().reminderDao().insert(reminder)
        scheduleReminder(reminder)
    }

    suspend fun scheduleReminder(reminder: Reminder, alarmManager: AlarmManager? = null, reschedule: Boolean = true) {
        var time = reminder.alarmTime
        // With reschedule true, or when there is no alarm time, any pending alarm for this
        // reminder is cancelled first.
        if (time == null || reschedule) {
            cancelReminder(reminder)
        }
        if (time != null) {
            // Returns without scheduling or saving anything when no AlarmManager is available.
            val alarmManager1 = alarmManager ?: (ApiClient.getContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager? ?: return)
            val alarmPendingIntent = Intent(ApiClient.getContext(), BroadcastReceiver::class.java).run {
                setAction("com.tellefen.android.tools.ALARM")
                putExtra("id", reminder.id)
                // FLAG_CANCEL_CURRENT drops any matching PendingIntent and creates a new one
                // carrying this reminder's id extra.
                PendingIntent.getBroadcast(ApiClient.getContext(), reminder.id.hashCode(), this,
                    if (Build.VERSION.SDK_INT >= 23) PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_CANCEL_CURRENT)
            }
            // The same PendingIntent serves as the alarm's show intent and as its operation. The
            // trigger is time.time, in wall-clock epoch milliseconds.
            alarmManager1.setAlarmClock(AlarmManager.AlarmClockInfo(time.time, alarmPendingIntent), alarmPendingIntent)
            // Brings the stored row in line with the alarm. For example, nextOccurrence 09:00 and
            // alarmTime 10:00 set the alarm for 10:00 and save a copy whose nextOccurrence is
            // 10:00. When the two are already equal, nothing is written.
            if (reminder.nextOccurrence.time != time.time) {
                val copy = reminder.copy(nextOccurrence = time)
                Database.DatabaseProvider.getDatabase().reminderDao().update(copy)
            }
        } else {
            // No further occurrence: an active reminder is marked as completed.
            if (!reminder.isActive) return
            // The completed copy takes the current time as lastUpdateAt and is saved through the
            // DAO; a local sync is then scheduled for its id.
            val copy = reminder.copy(
                status = Reminder.ReminderStatus.COMPLETED,
                lastUpdateAt = Date()
            )
            Database.DatabaseProvider.getDatabase().reminderDao().update(copy)
            RemindersClient.scheduleLocalSync(reminder.id)
        }
    }

    /**
     * The given values are written first, and scheduleReminder may write the row again with a new
     * nextOccurrence or a COMPLETED status.
     */
    suspend fun updateReminder(reminder: Reminder) {
        Database.DatabaseProvider.getDatabase().reminderDao().update(reminder)
        scheduleReminder(reminder)
    }

    /**
     * Schema version 3 with the single Reminder entity; the schema is not exported.
     */
    @androidx.room.Database(entities = [Reminder::class], version = 3, exportSchema = false
    ) @TypeConverters(Database.Converters::class) abstract class Database : RoomDatabase() {
        abstract fun reminderDao(): ReminderDao
        val reminderDao: ReminderDao get() = reminderDao()

        class Converters {
            @TypeConverter
            fun parseRepeat(value: String?): Reminder.ReminderRepeat? = value?.let {
                ApiClient.gson.fromJson(value, object : TypeToken<Reminder.ReminderRepeat>() {}.type) as Reminder.ReminderRepeat
            }

            // Unknown codes fall back to ACTIVE.
            @TypeConverter
            fun statusOf(value: Int): Reminder.ReminderStatus =
                if (value == Reminder.ReminderStatus.ACTIVE.code) Reminder.ReminderStatus.ACTIVE
                else if (value == Reminder.ReminderStatus.COMPLETED.code) Reminder.ReminderStatus.COMPLETED
                else Reminder.ReminderStatus.ACTIVE
        }

        @Dao
        interface ReminderDao {
            @Query("SELECT * from reminders WHERE id = :id LIMIT 1")
            fun observeById(id: String): Flow<Reminder?>
            @Query("SELECT * from reminders WHERE id = :id LIMIT 1")
            suspend fun getById(id: String): Reminder?
            @Query("SELECT * FROM reminders ORDER BY createdAt DESC")
            fun observeAll(): Flow<List<Reminder>>
            @Query("SELECT * from reminders")
            suspend fun getAll(): List<Reminder>
            @Query("SELECT * from reminders WHERE status = :value")
            suspend fun getByStatus(value: Reminder.ReminderStatus): List<Reminder>
            /**
             * IGNORE matches the adapter's INSERT OR IGNORE, so a conflicting reminder is dropped
             * silently.
             */
            @Insert(onConflict = OnConflictStrategy.IGNORE)
            suspend fun insert(vararg reminder: Reminder)
            /**
             * REPLACE matches the adapter's UPDATE OR REPLACE.
             */
            @Update(onConflict = OnConflictStrategy.REPLACE)
            suspend fun update(vararg reminder: Reminder)
            @Delete
            suspend fun delete(vararg reminder: Reminder)
        }

        /**
         * Holds the one Database instance shared by every caller in the process.
         */
        companion object DatabaseProvider {
            @Volatile
            var instance: Database? = null
            val database: Database @JvmName("databaseValue") get() = getDatabase()

            /**
             * The first, volatile read skips the lock once the database is built. The second check
             * inside synchronized keeps two threads from each building one. The database file is
             * named tools-db.
             */
            fun getDatabase(): Database = instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(ApiClient.getContext(), Database::class.java, "tools-db").build().apply { instance = this }
            }
        }
    }
}
