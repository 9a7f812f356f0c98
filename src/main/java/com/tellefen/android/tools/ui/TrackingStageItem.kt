package com.tellefen.android.tools.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import models.ChapterRevision
import models.ChapterTopic
import models.Stage

/** Bumped on every stage choice, so the stage rows of the open sheet redraw their selection. */
private val stageChoices = mutableIntStateOf(0)

/**
 * One stage of a tracking sheet ([name] in the stage's colour) for a chapter's or a topic's
 * [tracking]; it is selected while the tracking is in that stage, and a tap puts it there (the
 * sheet's submit button then saves it).
 */
fun TrackingStageItem(name: String, tracking: Any?, stage: Stage, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    composehelpers.ComposerCalls.run(composer) {
        stageChoices.intValue
        val current = when (tracking) {
            is ChapterRevision -> tracking.stage
            is ChapterTopic -> tracking.stage
            else -> null
        }
        val choose: () -> Unit = {
            when (tracking) {
                is ChapterRevision -> tracking.stage = stage.key
                is ChapterTopic -> tracking.stage = stage.key
            }
            stageChoices.intValue += 1
        }
        Row(Modifier.fillMaxWidth().clickable(onClick = choose), verticalAlignment = Alignment.CenterVertically) {
            RadioButton(selected = current == stage.key, onClick = choose, colors = RadioButtonDefaults.colors(selectedColor = stage.color))
            Text(name)
        }
    }
