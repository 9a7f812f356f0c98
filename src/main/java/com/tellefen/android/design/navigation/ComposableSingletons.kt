/*
 * Holds two fixed composable lambdas, each placing a single text label inside a row-scoped slot
 * such as a button's content.
 */
package com.tellefen.android.design.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

// Button contents of the update screen
internal object ComposableSingletons {
    val updateNowButton: @Composable RowScope.() -> Unit = {
        Text("Update Now")
    }

    val laterButton: @Composable RowScope.() -> Unit = {
        Text("Later")
    }
}
