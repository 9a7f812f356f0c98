package com.tellefen.android.tools.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** [ProgressBar] with its colours as Kotlin callers hold them (`design.compose.StatsContentLambda`). */
fun ProgressBar(title: String, subtitle: String, colorStart: Color, colorEnd: Color, composer: Composer, changed: Int) =
    ProgressBar(title, subtitle, colorStart.value.toLong(), colorEnd.value.toLong(), composer, changed)
