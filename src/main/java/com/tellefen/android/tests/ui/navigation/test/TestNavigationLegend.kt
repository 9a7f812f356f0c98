package com.tellefen.android.tests.ui.navigation.test

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/*
 * The question palette's legend entries and the space under its list, drawn by
 * TestNavigationComposables' slots.
 */

/** One legend entry: a dot in the colour [colorRes] and its [text]. */
internal fun legendItem(text: String, colorRes: Int, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    composehelpers.ComposerCalls.run(composer) {
        Row(Modifier.padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            StatusDot(colorRes, currentComposer, 0)
            Text(text, Modifier.padding(start = 4.dp), style = MaterialTheme.typography.caption)
        }
    }

/** The space left under the palette's list, so its last row clears the button below it. */
internal fun emptySurface(@Suppress("UNUSED_PARAMETER") changed: Int, composer: Composer) =
    composehelpers.ComposerCalls.run(composer) { Spacer(Modifier.height(8.dp)) }
