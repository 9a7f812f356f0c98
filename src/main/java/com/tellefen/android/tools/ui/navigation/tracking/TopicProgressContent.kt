/*
 * Wraps the topic submit button in a MaterialTheme. Its colors copy the current local colors, with
 * primary taken from a color resource and onPrimary set to white. The dialog and topicState are
 * passed through unchanged to TopicSubmitButtonContent.
 */
package com.tellefen.android.tools.ui.navigation.tracking

import androidx.compose.animation.u_2
import androidx.compose.material.Z_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.MutableState
import model.TopicTracking

internal class TopicProgressContent(private val dialog: TrackingChapterFragment.TrackTopicDialog, private val topicState: androidx.compose.runtime.State<TopicTracking>) : (u_2, j_2, Int) -> Unit {
    override fun invoke(scope: u_2, composer: j_2, flags: Int) {
        // There is no flags check here, so the body runs on every invocation and never skips.
        val materialColors = composehelpers.LayoutCalls.LocalColors
        val materialContentColor = composehelpers.ComposerCalls.consume(composer,materialColors) as Z_2
        composehelpers.ComposerCalls.run(composer) { androidx.compose.material.MaterialTheme(colors = (materialContentColor).copy(primary = composehelpers.ComposerCalls.value(composer) { androidx.compose.ui.res.colorResource(2131100453) }, onPrimary = androidx.compose.ui.graphics.Color.White), content = composehelpers.ComposerCalls.lambda(composer, -1247070932, TopicSubmitButtonContent(dialog, topicState))) }
    }
}
