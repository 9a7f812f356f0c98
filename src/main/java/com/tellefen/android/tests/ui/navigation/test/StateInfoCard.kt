package com.tellefen.android.tests.ui.navigation.test

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The palette's first row, keyed "state-info-card": the legend of the question states. */
private val stateInfoCardContent: @Composable LazyItemScope.() -> Unit = {
    TestNavigationComposables.StatusLegendContent.invoke(currentComposer, 0)
}

/** The legend row's content as the palette list (PhoneVerificationUiBuilder kind 4) adds it. */
val TestNavigationComposables.stateInfoCard: @Composable LazyItemScope.() -> Unit
    get() = stateInfoCardContent
