/*
 * Holds reusable composable content for the test analysis next buttons and the visit icon. Each
 * block is stored once in the object, and @JvmField exposes it as a plain static field for Java
 * callers.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import icons.ArrowForwardIcon
import com.tellefen.android.pastyearquestion.R
import utils.DeviceUtils

object TestAnalysisComposables {

    /**
     * The label comes from DeviceUtils.stringResource, looked up each time the content composes.
     */
    @JvmField
    val nextButtonContent: @Composable RowScope.() -> Unit = {
        Text(DeviceUtils.stringResource(R.string.next))
    }

    @JvmField
    val nextUnattendedButtonContent: @Composable RowScope.() -> Unit = {
        Text(DeviceUtils.stringResource(R.string.next_unattendedQuestion))
    }

    @JvmField
    val visitIcon: @Composable () -> Unit = {
        Icon(ArrowForwardIcon.arrowForward, "Visit")
    }

    @JvmField
    val nextAnsweredButtonContent: @Composable RowScope.() -> Unit = {
        Text(DeviceUtils.stringResource(R.string.next_answerQuestion))
    }

}
