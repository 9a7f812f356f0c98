package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.compose.runtime.Composable

/** The test navigation screen's content as the slot of its AnimatedVisibility. */
internal fun testNavigationContentSlot(fragment: TestNavigationFragment): @Composable androidx.compose.animation.AnimatedVisibilityScope.() -> Unit =
    { TestNavigationContent(fragment) }
