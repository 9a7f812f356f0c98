/*
 * ui-graphics types (served) under the minified names the merged app dispatcher
 * (app.dispatch.Dispatcher) uses: I_2 ImageBitmap, P_2 Path, X_2 ShaderBrush, r_2 Brush,
 * y_2 ColorFilter, t_2 GraphicsLayer, whose minified l(path) is setPathOutline (the one member of
 * these libraries that takes a Path alone and returns nothing).
 */
package androidx.compose.ui.graphics

import androidx.compose.ui.graphics.layer.GraphicsLayer

typealias I_2 = ImageBitmap
typealias P_2 = Path
typealias X_2 = ShaderBrush
typealias r_2 = Brush
typealias y_2 = ColorFilter
typealias t_2 = GraphicsLayer

fun GraphicsLayer.l(path: Path?) = setPathOutline(path!!)
