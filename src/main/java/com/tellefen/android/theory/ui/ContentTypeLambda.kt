package com.tellefen.android.theory.ui

/**
 * The subject list's content type: every row is of one kind, so each item maps to null (the lazy
 * list's own default), as the books lists' [books.NullItemTypeLambda] does.
 */
object ContentTypeLambda : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
}
