package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import composehelpers.ComposerCalls
import userdata.TopicStatistics

/**
 * One statistic, in the composer form the decompiled statistics rows call it: the icon tinted in
 * [color] beside a column of the label and the value.
 */
fun IconWithLabel(
    color: Color,
    icon: ImageVector?,
    label: String?,
    value: String,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = ComposerCalls.run(composer) {
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
        if (icon != null) {
            Icon(icon, contentDescription = label, tint = color)
        }
        Column {
            Text(label.orEmpty())
            Text(value, fontWeight = FontWeight.SemiBold)
        }
    }
}

/** The practice statistics (correct, wrong, accuracy, time spent) placed in their flow row. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.StatsRow(stats: TopicStatistics?) {
    StatsRowContent(0, stats).invoke(this, currentComposer, 0)
}

/** Wrong answers, as the topic's menu reads them. */
val TopicStatistics.incorrectCount: Int get() = wrongCount
