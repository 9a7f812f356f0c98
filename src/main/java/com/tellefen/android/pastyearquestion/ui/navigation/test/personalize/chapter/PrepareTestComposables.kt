/*
 * Holds one RowScope text lambda in a singleton, so every caller receives the same instance rather
 * than a new lambda each time.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Content of the "PREPARE TEST" button.
 */
object PrepareTestComposables {

    val prepareTestLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = "PREPARE TEST"
        )
    }
}
