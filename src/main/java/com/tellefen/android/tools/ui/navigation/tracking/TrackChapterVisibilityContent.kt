/*
 * Wraps TrackChapterDialogContent in a MaterialTheme. The colours are a copy of those read through
 * LocalColors, with primary taken from a colour resource and onPrimary set to white.
 */
package com.tellefen.android.tools.ui.navigation.tracking

import androidx.compose.animation.u_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2

class TrackChapterVisibilityContent(
    private val dialog: TrackingChapterFragment.TrackChapterDialog,
    private val state: androidx.compose.runtime.State<*>,
) : Function3<u_2, j_2, Int, Unit> {
    override fun invoke(scope: u_2, composer: j_2, intValue: Int) {
        // Neither intValue nor scope is checked, so there is no skip path. The Material Button
        // inside uses primary for its background and onPrimary for its label by default.
        composehelpers.ComposerCalls.run(composer) { androidx.compose.material.MaterialTheme(colors = ((composehelpers.ComposerCalls.consume(composer,composehelpers.LayoutCalls.LocalColors) as androidx.compose.material.Colors)).copy(primary = composehelpers.ComposerCalls.value(composer) { androidx.compose.ui.res.colorResource(2131100453) }, onPrimary = androidx.compose.ui.graphics.Color.White), content = composehelpers.ComposerCalls.lambda(composer, -877697846, TrackChapterDialogContent(dialog, state))) }
    }
}
