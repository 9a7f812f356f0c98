package com.tellefen.android.tests.ui.navigation.testAnalysis

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable

/**
 * Composable lambdas the test-series analysis screens share, held once so every composition
 * reuses the same instance.
 */
internal object TestAnalysisComposables {

    /** The analysis top bar's back button icon. */
    val navigateUpIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
    }

    /** A slot that draws nothing (the group tabs' divider). */
    val emptyTopBarActions: @Composable () -> Unit = {
    }
}
