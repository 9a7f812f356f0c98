/*
 * Looks up the item at the given index and returns NullContentTypeFunction's result for it, which
 * is null.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import kotlin.jvm.internal.Lambda

class ItemContentTypeFunction(
  private val contentType: NullContentTypeFunction,
  private val items: List<*>
) : Lambda<Any?>(1),
  Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    return contentType(items[(p1 as Number).toInt()])
  }
}
