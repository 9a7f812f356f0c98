package dates

import java.text.DateFormat
import java.util.Date

/** A moment as the reminder screens show it: the device locale's medium date and short time. */
fun formatDate(date: Date): String =
    DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(date)
