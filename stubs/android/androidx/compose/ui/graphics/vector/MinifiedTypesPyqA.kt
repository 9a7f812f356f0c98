/*
 * Minified name of compose-ui's ImageVector as the decompiled PYQ statistics row types its icon
 * (R8 renamed it in the build the files come from).
 */
package androidx.compose.ui.graphics.vector

typealias d_2 = ImageVector
