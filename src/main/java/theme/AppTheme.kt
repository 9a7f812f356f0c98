package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The app's text styles by role, taken from the material theme in force. */
class AppTypography(val heading: TextStyle, val body: TextStyle)

/** The app's colours by role: [link] for text that opens something. */
class AppColors(val link: Color)

@Composable
fun appTypography(): AppTypography =
    AppTypography(heading = MaterialTheme.typography.subtitle1, body = MaterialTheme.typography.body2)

@Composable
fun appColors(): AppColors = AppColors(link = MaterialTheme.colors.primary)
