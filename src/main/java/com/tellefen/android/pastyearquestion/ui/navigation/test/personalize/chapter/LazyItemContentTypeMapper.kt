/*
 * Maps a list index to a lazy-list content type by applying contentType to the item there.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import kotlin.jvm.internal.Lambda

class LazyItemContentTypeMapper(
    private val contentType: Function1<Any?, Any?>, private val items: List<Any?>
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        return contentType.invoke(items[p1])
    }
}
