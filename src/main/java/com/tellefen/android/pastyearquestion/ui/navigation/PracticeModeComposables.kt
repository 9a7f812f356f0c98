/*
 * Holds fixed composable lambdas for a setup form: a time field label, an update button, three
 * question-order chips and two text buttons whose labels come from resources. The notice text is
 * never placed directly; it reaches the screen only through the animated visibility lambda, which
 * wraps it in a themed container.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.tellefen.android.design.compose.ThemedContainer
import utils.DeviceUtils

internal object PracticeModeComposables {
    val timeLabelLambda: @Composable () -> Unit = {
        Text("Time (in minutes)")
    }
    val updateButtonLambda: @Composable RowScope.() -> Unit = {
        Text("Update")
    }
    val newToOldChipLambda: @Composable RowScope.() -> Unit = {
        Text("New -> Old")
    }
    val oldToNewChipLambda: @Composable RowScope.() -> Unit = {
        Text("Old -> New")
    }
    val randomChipLambda: @Composable RowScope.() -> Unit = {
        Text("Random")
    }
    val noticeTextLambda: @Composable () -> Unit = {
        Text("Five numerical questions will be randomly selected according to the new 2025 pattern for each subject.")
    }
    /**
     * Captures noticeTextLambda when this object initializes, so that property must stay declared
     * above this one.
     */
    val animatedVisibilityLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        ThemedContainer(noticeTextLambda)
    }
    val textButtonLambda: @Composable RowScope.() -> Unit = {
        Text(DeviceUtils.resourceString(2131951670))
    }
    val secondTextButtonLambda: @Composable RowScope.() -> Unit = {
        Text(DeviceUtils.resourceString(2131952064))
    }
}
