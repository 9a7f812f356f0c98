package colors

import androidx.compose.ui.graphics.Color

/** Turns a packed ARGB colour (as android.graphics.Color gives it) into a Compose colour. */
object ColorConverter {
    fun fromArgb(argb: Int): Color = Color(argb)
}
