/*
 * Stand-in for compose-ui's VectorKt under its minified name l_2, as the decompiled icon builders
 * read it: [a] is DefaultFillType (PathFillType.NonZero).
 */
package androidx.compose.ui.graphics.vector

import androidx.compose.ui.graphics.PathFillType

object l_2 {
    @JvmStatic
    val a: PathFillType get() = DefaultFillType
}
