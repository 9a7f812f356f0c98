/*
 * A single shared function that returns null for every argument.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import kotlin.jvm.internal.Lambda

object NullContentTypeFunction : Lambda<Any?>(1), Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? = null
}
