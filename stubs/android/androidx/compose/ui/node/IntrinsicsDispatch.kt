/*
 * The node-side DefaultIntrinsicMeasurable (d0, the stand-in androidx.compose.ui.layout.i) built from
 * a measurable the decompiled caller holds as nullable (app.dispatch.Dispatcher.maxIntrinsicHeight);
 * the measurable must be there, as the served class requires.
 */
package androidx.compose.ui.node

import androidx.compose.ui.layout.IntrinsicMeasurable

fun d0(measurable: IntrinsicMeasurable?, minMax: f0_2, widthHeight: g0_2): d0 =
    androidx.compose.ui.layout.i(measurable!!, minMax, widthHeight)
