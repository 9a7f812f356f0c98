/*
 * Maps a list index to the content type of the TopicItem at that index; an out-of-range index
 * throws.
 */
package com.tellefen.android.tools.ui.navigation.tracking

internal class ChapterIndexMapper(
    private val contentType: (TrackingChapterFragment.TrackingViewModel.TopicItem) -> Any?,
    private val items: List<TrackingChapterFragment.TrackingViewModel.TopicItem>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
