package format

import java.util.Date

/** A listed quiz's time as the quiz list shows it: the reminders' medium date and short time ([dates.formatDate]). */
object TimeFormat {
    fun format(date: Date): String = dates.formatDate(date)
}
