package z7

/**
 * Kotlin's Lazy under its shrunk name (the package is the shrunk `kotlin`, as [y_2] and [l_2]);
 * [d] is its value, created on first read.
 */
typealias i = Lazy<*>

/** The lazy's value (Lazy.getValue). */
fun Lazy<*>.d(): Any? = value
