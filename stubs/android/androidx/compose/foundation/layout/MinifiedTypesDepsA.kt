/*
 * Minified compose-foundation-layout types the decompiled PYQ question lists name: Z_2 is the
 * FlowRow content scope, u_2 the ColumnScope.
 */
package androidx.compose.foundation.layout

typealias Z_2 = FlowRowScope

/** The column scope of a dropdown menu's items. */
typealias u_2 = ColumnScope
