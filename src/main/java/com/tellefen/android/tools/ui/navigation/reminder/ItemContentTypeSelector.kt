package com.tellefen.android.tools.ui.navigation.reminder

/** Maps a list index to the content type of the item at that index. */
internal class ItemContentTypeSelector(
  private val contentType: NoContentTypeSelector,
  private val items: kotlin.collections.List<Any?>
): (Int) -> Any? {

  /**
   * index must lie within items; the result is null for every item.
   */
  override fun invoke(index: Int) = contentType.invoke(items[index])
}
