/*
 * Provides the plus icon content, tinting it green whenever the shared progress counter is above
 * zero and otherwise leaving the inherited content colour.
 */
package com.tellefen.android.tools.ui.navigation.tracking

import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.res.colorResource
import com.tellefen.android.tools.R

 class NonZeroProgressIndicator(
    private val progressState: MutableIntState
) {
    @Composable
    operator fun invoke() {
        CompositionLocalProvider(
            LocalContentColor provides if (progressState.intValue > 0) {
                colorResource(R.color.green)
            } else {
                LocalContentColor.current
            },
            content = plusIconContent,
        )
    }
}
