package com.tellefen.android.tools.ui.navigation.tracking

import androidx.compose.animation.u_2
import androidx.compose.material.I1_2
import androidx.compose.material.Colors as Z_2
import androidx.compose.runtime.Composer as j_2
import androidx.compose.runtime.MutableState as u1_2
import model.TopicTracking
import res.colorResource

/**
 * Content of the animated visibility block in the topic row. It wraps the submit button in an
 * adjusted colour set.
 */
internal class TopicProgressContent(private val dialog: TrackingChapterFragment.TrackTopicDialog, private val topicState: u1_2<TopicTracking>) : (u_2, j_2, Int) -> Unit {
    override fun invoke(scope: u_2, composer: j_2, flags: Int) {
        val materialColors = androidx.compose.material.a0_2.a_5
        // The current material colours are the base that Z_2.a starts from, together with the
        // resource colour and x_2.d.
        val materialContentColor = composehelpers.ComposerCalls.consume(composer,materialColors) as Z_2
        I1_2.a(
            Z_2.a(
                materialContentColor,
                colorResource(2131100453, composer),
                androidx.compose.ui.graphics.Color.Transparent,
                8062,
            ),
            null,
            null,
            composehelpers.ComposerCalls.lambda(composer, -1247070932, TopicSubmitButtonContent(dialog, topicState)),
            composer,
            3072,
            6,
        )
    }
}
