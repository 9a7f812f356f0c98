package dateformat

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The date as the quiz lists head their days, e.g. "17 Dec 2026". */
fun Date.toDateString(): String = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(this)
