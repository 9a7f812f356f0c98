package com.tellefen.android.tests.ui.navigation.testAnalysis

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tellefen.android.tests.R

/** Composable lambdas of a section's analysis page, held once so every composition reuses them. */
internal object GroupAnalysisSingletons {

    /** The label of the button that opens the section's questions with their solutions. */
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.view_solutions))
    }
}
