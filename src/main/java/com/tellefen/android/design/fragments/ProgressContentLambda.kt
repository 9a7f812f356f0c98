/*
 * Lays out the progress dialog's body: a spinner above a message, centered in a full-width column
 * with 16 dp padding and 8 dp between them. The message comes from the fragment's "_message"
 * argument.
 */
package com.tellefen.android.design.fragments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun ProgressContent(fragment: ProgressDialogFragment) {
    val message = remember {
        // getString falls back to the default text when "_message" is missing or stored as null.
        // The elvis operator covers a fragment with no arguments at all. remember keeps the first
        // value read.
        fragment.arguments?.getString("_message", "Loading! Please wait") ?: "Loading! Please wait"
    }

    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator()

        Text(text = message)
    }
}
