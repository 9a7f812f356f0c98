package util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Modifiers of the gift-card screens' composables. */
object ComposeUtils {
    /** A code to copy or read out (a gift card's code): on a faint rounded chip, padded. */
    fun codeTextModifier(modifier: Modifier): Modifier =
        modifier
            .background(Color.Black.copy(alpha = 0.06f), RoundedCornerShape(4.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp)
}
