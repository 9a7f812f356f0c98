/*
 * Gives each in-range list index the content type NullResultFunction returns: always null.
 */
package com.tellefen.android.tools.ui.navigation.tracking

internal class ItemContentMapper(
    private val contentType: NullResultFunction,
    private val items: ArrayList<*>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
