/*
 * Minified compose-foundation-layout types the decompiled PYQ question lists name: Z_2 is the
 * FlowRow content scope, u_2 the ColumnScope, t_2 a column's MeasurePolicy.
 */
package androidx.compose.foundation.layout

typealias Z_2 = FlowRowScope

/** The column scope of a dropdown menu's items. */
typealias u_2 = ColumnScope

/** A column's measure policy, as the decompiled column bodies hold it. */
typealias t_2 = androidx.compose.ui.layout.MeasurePolicy
