package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import userdata.TopicStatistics

/**
 * One statistic, in the composer form the decompiled statistics rows call it with a [Color]: the
 * [NavigationComposablesKt.IconWithLabel], which takes the colour packed.
 */
fun IconWithLabel(color: Color, icon: ImageVector, label: String?, value: String, composer: Composer, changed: Int) =
    NavigationComposablesKt.IconWithLabel(color.value.toLong(), icon, label, value, composer, changed)

/** The practice statistics (correct, wrong, accuracy, time spent) placed in their flow row. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.StatsRow(stats: TopicStatistics?) {
    StatsRowContent(0, stats).invoke(this, currentComposer, 0)
}

/** Wrong answers, as the topic's menu reads them. */
val TopicStatistics.incorrectCount: Int get() = wrongCount
