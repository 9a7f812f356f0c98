package z7

/**
 * Kotlin's Result construction under its shrunk name: [a] is createFailure, the failed result a
 * runCatching block ends in when its body throws.
 */
object l_2 {
    @JvmStatic
    fun a(exception: Throwable): Any = Result.failure<Any?>(exception)
}
