package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The test's question navigation, as the fragment's content ([TestNavigationContentLambda]): a
 * spinner until the drawer first opens, then [TestNavigationContent].
 */
@Composable
internal fun TestNavigationFragment.TestNavigationScreenContainer() {
    TestNavigationContentLambda(this).invoke(currentComposer, 0)
}
