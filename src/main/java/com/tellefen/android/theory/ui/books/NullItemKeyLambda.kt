/*
 * Ignores its argument and returns null every time.
 */
package com.tellefen.android.theory.ui.books

object NullItemKeyLambda : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
}
