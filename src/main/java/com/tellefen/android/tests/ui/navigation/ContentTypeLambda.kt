/*
 * Adapts a function over list items into one over indexes: invoke(p1) looks up items[p1] and
 * passes that item to the wrapped content-type function.
 */
package com.tellefen.android.tests.ui.navigation

class ContentTypeLambda(
    contentType: ReturnNullLambda,
    private val items: List<Any>,
) : Function1<Int, Any?> {
    @Suppress("UNCHECKED_CAST")
    private val contentType = contentType as Function1<Any?, Any?>

    override fun invoke(p1: Int): Any? = contentType.invoke(items[p1])
}
