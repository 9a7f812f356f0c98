/*
 * Maps a list index to a lazy-list key by applying key to the item there.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import kotlin.jvm.internal.Lambda

class LazyItemKeyMapper(
    private val key: Function1<Any?, Any>, private val items: List<Any?>
) : Lambda<Any>(1), Function1<Int, Any> {
    override fun invoke(p1: Int): Any {
        return key.invoke(items[p1])
    }
}
