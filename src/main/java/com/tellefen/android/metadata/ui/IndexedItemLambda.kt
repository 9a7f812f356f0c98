package com.tellefen.android.metadata.ui

import kotlin.jvm.internal.Lambda

// Maps an item index to the content type of the item at that index.
class IndexedItemLambda(contentType: NullContentType, private val items: List<Any?>) :
    Lambda<Any?>(1), (Int) -> Any? {

    private val contentType: (Any?) -> Any? = contentType

    /**
     * Throws IndexOutOfBoundsException when index is outside items. The item is passed to the
     * content-type function, which here yields null.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
