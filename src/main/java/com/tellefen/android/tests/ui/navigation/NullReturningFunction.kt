package com.tellefen.android.tests.ui.navigation

/** Function that ignores its argument and always returns null. */
object NullReturningFunction : (Any?) -> Any? {
    /**
     * Being an object, one shared stateless instance serves every caller.
     */
    override fun invoke(input: Any?): Any? = null
}
