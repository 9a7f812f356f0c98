package z7

/**
 * Kotlin's Unit under its shrunk name: the decompiled composable slot bodies return [a], the one
 * value, and some declare it as their result type.
 */
object y_2 {
    /** A field, so that the Java slot bodies read it as `y_2.a`. */
    @JvmField val a: y_2 = this
}
