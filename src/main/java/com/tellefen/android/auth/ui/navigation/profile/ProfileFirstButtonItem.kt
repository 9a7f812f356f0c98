package com.tellefen.android.auth.ui.navigation.profile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.tellefen.android.auth.R

/** Full-width round button on the accent background. */
internal fun ProfileFirstButtonItem(
    fragment: UserProfileFragment,
): @Composable LazyItemScope.() -> Unit = {
    val buttonColors = ButtonDefaults.buttonColors(
        backgroundColor = colorResource(R.color.accent),
        contentColor = Color.White,
    )
    val buttonShape = CircleShape
    val buttonModifier = Modifier.fillMaxWidth(1.0f)
    val onBack = remember(fragment) { ProfileInitActions(fragment, 2) }
    Button(
        onClick = { onBack() },
        modifier = buttonModifier,
        shape = buttonShape,
        colors = buttonColors,
        content = ProfileComposables.firstButtonContent,
    )
}
