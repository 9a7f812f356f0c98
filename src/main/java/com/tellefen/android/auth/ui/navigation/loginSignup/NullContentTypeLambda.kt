/*
 * Gives every item a null content type, whatever the item.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

object NullContentTypeLambda : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? = null
}
