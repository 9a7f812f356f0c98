/*
 * Draws a full-width Save button that can be placed inside an AnimatedVisibility block, because it
 * is an extension on AnimatedVisibilityScope; a tap runs an action built from the date-of-birth
 * fragment.
 */
package com.tellefen.android.auth.ui.navigation.profile

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun AnimatedVisibilityScope.DateOfBirthVisibilityContent(
    fragment: UserProfileUpdateDateOfBirthFragment
) {
    // Keyed on the fragment, so the click lambda is built once per fragment rather than on every
    // recomposition, and the Button keeps the same onClick.
    val onClick: () -> Unit = remember(fragment) {
        { composables.DispatchLambda(5, fragment)() }
    }
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.small
    ) {
        Text(text = "Save")
    }
}
