package composeutils

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.lifecycle.LiveData
import composehelpers.ComposerCalls

/**
 * The layout node's factory and setters (ComposeUiNode's companion) under the names the decompiled
 * layout code reads them by (`a_2.b_4` ...).
 */
object UiNodes {
    object a_2 {
        val b_4: () -> Any get() = ComposerCalls.Constructor
        val d_4: Any get() = ComposerCalls.SetModifier
        val e_4: Any get() = ComposerCalls.SetResolvedCompositionLocals
        val f: Any get() = ComposerCalls.SetMeasurePolicy
        val g: Any get() = ComposerCalls.SetCompositeKeyHash
    }
}

/** Shapes under their minified names: `a` is the rectangle. */
object GraphicsShapes {
    val a: Shape get() = RectangleShape
}

/**
 * Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter) (`a`)
 * with the decompiled composer, flags and default mask: a null argument is left at its default.
 */
object ImageCalls {
    fun a(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?,
        contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?,
        composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = modifier ?: Modifier,
            alignment = alignment ?: Alignment.Center,
            contentScale = contentScale ?: ContentScale.Fit,
            alpha = if (mask and 32 != 0) 1f else alpha,
            colorFilter = colorFilter,
        )
    }
}

/** A live value's current value, under the name the decompiled code reads a state's by. */
fun <T> LiveData<T>.d(): T? = value
