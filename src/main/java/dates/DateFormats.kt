package dates

import java.util.Date

/** The gift cards' dates (consumed on, expires on): the device locale's medium date, as [DateFormatter]. */
object DateFormats {
    fun format(date: Date): String = DateFormatter.format(date)
}
