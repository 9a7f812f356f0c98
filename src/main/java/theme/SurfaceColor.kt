package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The theme's surface colour (cards on the home screen). */
@Composable
fun surfaceColor(): Color = MaterialTheme.colors.surface
