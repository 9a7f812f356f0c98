/*
 * Provides the minus icon content with a content colour taken from the shared progress counter:
 * green while the counter is at most 100, and the inherited colour above that.
 */
package com.tellefen.android.tools.ui.navigation.tracking

import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.res.colorResource
import com.tellefen.android.tools.R

class CappedProgressIndicator(
    private val progressState: MutableIntState
     ) {
     @Composable
     operator fun invoke() {
         CompositionLocalProvider(
             LocalContentColor provides if (progressState.intValue <= 100) {
                 colorResource(R.color.green)
             } else {
                 LocalContentColor.current
             },
             content = minusIconContent,
         )
     }
}
