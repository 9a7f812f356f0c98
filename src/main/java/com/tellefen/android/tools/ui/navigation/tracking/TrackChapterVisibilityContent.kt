package com.tellefen.android.tools.ui.navigation.tracking

import androidx.compose.animation.u_2
import androidx.compose.material.I1_2
import androidx.compose.runtime.Composer as j_2
import androidx.compose.runtime.MutableState as q0_2

class TrackChapterVisibilityContent(
    private val dialog: TrackingChapterFragment.TrackChapterDialog,
    private val state: q0_2,
) : Function3<u_2, j_2, Int, Unit> {
    override fun invoke(scope: u_2, composer: j_2, intValue: Int) {
        // Wraps TrackChapterDialogContent in I1_2.a with two colour overrides: one from a
        // resource, one x_2.d. There is no skip check, so the body always runs.
        I1_2.a(
            androidx.compose.material.Colors.a(
                (composehelpers.ComposerCalls.consume(composer,androidx.compose.material.a0_2.a_5) as androidx.compose.material.Colors),
                U.b_2.a(2131100453, composer),
                androidx.compose.ui.graphics.Color.Transparent,
                8062
            ),
            null,
            null,
            composehelpers.ComposerCalls.lambda(composer, -877697846, TrackChapterDialogContent(dialog, state)),
            composer,
            3072,
            6
        )
    }
}
