/*
 * Maps every item, including null, to null.
 */
package com.tellefen.android.metadata.ui

object NullItemMapper : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
