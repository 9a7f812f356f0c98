/*
 * Content-type function that returns null for every item it is given.
 */
package com.tellefen.android.tools.ui.navigation.tracking

object NullContentTypeLambda : Function1<Any?, Any?> {
    override fun invoke(item: Any?) = null
}
