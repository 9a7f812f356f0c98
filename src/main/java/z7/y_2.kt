package z7

/**
 * Kotlin's Unit under its shrunk name: the decompiled composable slot bodies return [a], the one
 * value, and some declare it as their result type.
 */
object y_2 {
    // A static field, so the Java slot bodies' `return y_2.a;` reads it as the Kotlin ones do.
    @JvmField val a: y_2 = this
}
