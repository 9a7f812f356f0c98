package converters

import androidx.room.TypeConverter
import java.util.Date

/** Room column converters for dates, stored as epoch milliseconds; null stays null both ways. */
object DateConverters {
    @TypeConverter
    fun dateToMillis(date: Date?): Long? = date?.time

    @TypeConverter
    fun millisToDate(millis: Long?): Date? = millis?.let { Date(it) }
}
