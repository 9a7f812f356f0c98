/*
 * Maps a lazy-list index to a content type by looking up the item at that index and passing it to
 * the given function.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import kotlin.jvm.internal.Lambda

class IndexedItemContentMapper(
    private val contentType: NullReturningFunction,
    private val items: List<Any?>
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? {
        // An index outside items throws IndexOutOfBoundsException.
        val idx = (index as Number).toInt()
        return contentType.invoke(items[idx])
    }
}
