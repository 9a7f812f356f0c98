/*
 * Maps a list index to a content-type value by applying contentType to the item at that index; an
 * index outside items throws.
 */
package com.tellefen.android.metadata.ui

internal class LazyContentTypeAdapter(
    private val contentType: NullResultLambda,
    private val items: List<OurAppsFragment.App>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
