package com.tellefen.android.tools.ui.navigation.reminder

import com.tellefen.android.tools.reminder.Reminder

/** Maps a list index to the key of the item at that index. */
internal class ItemKeySelector(
  private val key: (Reminder) -> Any,
  private val items: kotlin.collections.List<Reminder>
): (Int) -> Any {

  /**
   * Keys must be unique within items, because LazyColumn rejects duplicate keys.
   */
  override fun invoke(index: Int) = key.invoke(items[index])
}
