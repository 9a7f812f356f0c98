package dates

import java.text.DateFormat
import java.util.Date

/** Dates as the question pages and gift cards show them: the device locale's medium date. */
object DateFormatter {
    fun format(date: Date): String = DateFormat.getDateInstance(DateFormat.MEDIUM).format(date)
}
