package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

/** Whether the app's theme in force is dark (the stored theme choice, not only the system's). */
@Composable
fun isDarkTheme(): Boolean = !MaterialTheme.colors.isLight
