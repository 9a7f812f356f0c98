/*
 * Helper of the color.ColorConverter stand-in: Java cannot build a Color (an inline value class)
 * from its packed value, Kotlin can.
 */
package color

import androidx.compose.ui.graphics.Color

object ColorBoxing {
    @JvmStatic
    fun box(value: Long): Any = Color(value.toULong())
}
