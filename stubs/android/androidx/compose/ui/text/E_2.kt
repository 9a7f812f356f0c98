/*
 * Stand-in for a compose-ui static holder under its minified name E_2, as the merged app
 * dispatcher (app.dispatch.Dispatcher) calls it: j(x, y) is IntOffset(x, y) in its packed Long form
 * (x in the high 32 bits, y in the low 32), as the served IntOffset packs it; h(painter, modifier)
 * is the served Image of a painter with no description, as the subscription message row draws its icon.
 */
package androidx.compose.ui.text

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

object E_2 {
    @JvmStatic
    fun j(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)

    @Composable
    fun h(painter: Painter, modifier: Modifier) = Image(painter, contentDescription = null, modifier = modifier)
}
