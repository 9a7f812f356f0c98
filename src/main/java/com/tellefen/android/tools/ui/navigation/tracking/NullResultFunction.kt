/*
 * Returns null for any argument; it is ItemContentMapper's content type function.
 */
package com.tellefen.android.tools.ui.navigation.tracking

internal object NullResultFunction : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return null
    }
}
