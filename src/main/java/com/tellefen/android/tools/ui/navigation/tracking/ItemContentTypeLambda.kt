/*
 * Gives the content type of the item at an index; with NullContentTypeLambda that is null.
 */
package com.tellefen.android.tools.ui.navigation.tracking

class ItemContentTypeLambda(
    private val contentType: NullContentTypeLambda,
    private val items: List<*>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int) = contentType(items[index])
}
