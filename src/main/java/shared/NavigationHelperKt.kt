package shared

/**
 * String concatenation as the decompiled quiz list calls it (Kotlin's `stringPlus`): a null first
 * part reads "null", as `+` on a nullable string does.
 */
object NavigationHelperKt {
    fun concat(first: String?, second: Any?): String = first + second
}
