/*
 * Maps a lazy-list index to its item's content type, which the null lambda always makes null.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

class LazyContentTypeFunction(private val contentType: NullContentTypeLambda, private val items: List<Any?>) : Function1<Int, Any?> {
  override fun invoke(p1: Int): Any? = contentType.invoke(items[p1])
}
