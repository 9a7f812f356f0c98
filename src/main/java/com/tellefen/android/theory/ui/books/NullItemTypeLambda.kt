/*
 * Ignores its argument and returns null. BooksItemContentTypeLambda uses it as its content type.
 */
package com.tellefen.android.theory.ui.books

object NullItemTypeLambda : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
}
