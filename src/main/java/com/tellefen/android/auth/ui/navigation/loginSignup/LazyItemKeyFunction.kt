/*
 * Maps a lazy-list index to whatever key returns for the item at that index.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import app.navigation.ScreenActionHandler

class LazyItemKeyFunction(private val key: ScreenActionHandler, private val items: List<Any?>) : Function1<Int, Any?> {
  override fun invoke(p1: Int): Any? = key.invoke(items[p1])
}
