/*
 * Stands for MutableIntState's minified accessors in the form the sign-in kind switch
 * (LoginActionHandler) calls them: b() reads intValue, l(v) writes it.
 */
package androidx.compose.runtime

/** MutableIntState.intValue under its minified getter name. */
fun MutableIntState.b(): Int = intValue

/** Sets MutableIntState.intValue, under its minified setter name. */
fun MutableIntState.l(value: Int) {
    intValue = value
}
