package strings

/** String building as Kotlin's `+` on strings does it: a null part is written "null". */
object Strings {
    @JvmStatic fun concat(first: String?, second: Any?): String = first + second
}
