/*
 * Maps a list index to a content type by taking the gift item at that index and passing it to the
 * wrapped function. With NullGiftContentTypeLambda that result is null for every item. An index
 * outside items throws.
 */
package com.tellefen.android.subscription.ui.navigation

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class GiftItemContentTypeLambda(
    contentType: NullGiftContentTypeLambda,
    private val items: List<*>
) : Lambda<Any?>(1), Function1<Int, Any?> {
    private val contentType: Function1<Any?, Any?> = contentType

    override fun invoke(p1: Int): Any? {
        return this@GiftItemContentTypeLambda.contentType.invoke(items[p1])
    }
}
