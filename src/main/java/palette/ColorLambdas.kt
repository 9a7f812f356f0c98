package palette

import androidx.compose.ui.graphics.Color

/** Gradient colours of the login screen's cards, by kind: 1 the "Create account" card. */
class ColorLambdas(private val kind: Int) : () -> List<Color> {
    override fun invoke(): List<Color> = when (kind) {
        1 -> listOf(Color(0xFF2E7D32), Color(0xFF66BB6A))
        else -> throw IllegalArgumentException("unknown kind $kind")
    }
}
