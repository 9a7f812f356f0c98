/*
 * Stand-in for compose ui-graphics' DoubleFunction (internal there; a colour space transfer function,
 * as the public Rgb constructors take it: (Double) -> Double) under the minified role name i the
 * merged app classes implement: g(x) is the function's value at x.
 */
package androidx.compose.ui.graphics.colorspace

interface i : (Double) -> Double {
    fun g(a: Double): Double

    override fun invoke(p1: Double): Double = g(p1)
}
