package extensions

import java.util.Collections

/** A copy of this list that cannot be changed through the returned reference. */
fun <T> List<T>.toReadOnlyList(): List<T> = Collections.unmodifiableList(toList())
