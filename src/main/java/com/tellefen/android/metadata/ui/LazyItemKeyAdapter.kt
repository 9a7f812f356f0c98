/*
 * Maps a list index to a key by wrapping the item at that index in OurAppTitleMapper.
 */
package com.tellefen.android.metadata.ui

class LazyItemKeyAdapter(
    private val items: List<OurAppsFragment.App>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = OurAppTitleMapper(items[index])
}
