/*
 * Minified names of served library types, as the decompiled files import them; each
 * stands for the served type it names (R8 renamed them in the build the files come from).
 */
package androidx.compose.foundation.layout

/** RowMeasurePolicy, the measure policy w0_2.b hands back for a row. */
typealias y0_2 = androidx.compose.ui.layout.MeasurePolicy
