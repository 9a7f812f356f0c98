/*
 * Stand-in for a compose-ui static holder under its minified name E_2, as the merged app
 * dispatcher (app.dispatch.Dispatcher) calls it: j(x, y) is IntOffset(x, y) in its packed Long form
 * (x in the high 32 bits, y in the low 32), as the served IntOffset packs it.
 */
package androidx.compose.ui.text

object E_2 {
    @JvmStatic
    fun j(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
}
