/*
 * Puts the fragment's renderContent in the Scaffold's floating action button slot and passes the
 * Scaffold's content padding to the body.
 */
package com.tellefen.android.metadata.ui.common

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

@Composable
fun SubjectsScreen(fragment: SubjectsFragment) {
    Scaffold(
        floatingActionButton = { fragment.renderContent() }
    ) { paddingValues ->
        SubjectsBodyContent(fragment, paddingValues)
    }
}
