/*
 * Returns the stored ScreenConfigurator's result for the item at the index passed in, which must
 * lie within items.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import kotlin.jvm.internal.Lambda
import app.navigation.ScreenConfigurator

class ItemKeyFunction(
  private val key: ScreenConfigurator,
  private val items: List<*>
) : Lambda<Any?>(1),
  Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    return key(items[(p1 as Number).toInt()])
  }
}
