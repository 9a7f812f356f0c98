/*
 * Minified compose-foundation-layout types the decompiled PYQ question lists name: Z_2 is the
 * FlowRow content scope.
 */
package androidx.compose.foundation.layout

typealias Z_2 = FlowRowScope
