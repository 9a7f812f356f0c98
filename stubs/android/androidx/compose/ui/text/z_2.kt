/*
 * Stands for androidx.compose.ui.text.TextInclusionStrategy (served) under its minified name, with
 * the minified method a(textBounds, rect) the merged app routers implement; isIncluded hands on to it.
 */
package androidx.compose.ui.text

import androidx.compose.ui.geometry.Rect

interface z_2 : TextInclusionStrategy {
    fun a(textBounds: Rect, rect: Rect): Boolean

    override fun isIncluded(textBounds: Rect, rect: Rect): Boolean = a(textBounds, rect)
}
