/*
 * Stands for MutableLongState's minified accessors (the served class is
 * androidx.compose.runtime.MutableLongState), in the form the sign-in kind switch
 * (LoginActionHandler, its `o0_2` counter) calls them: b() reads longValue, l(v) writes it.
 */
package androidx.compose.runtime

/** MutableLongState.longValue under its minified getter name. */
fun MutableLongState.b(): Long = longValue

/** Sets MutableLongState.longValue, under its minified setter name. */
fun MutableLongState.l(value: Long) {
    longValue = value
}
