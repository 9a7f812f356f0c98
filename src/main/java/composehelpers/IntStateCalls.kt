package composehelpers

import androidx.compose.runtime.MutableIntState

/*
 * The decompiled code reads and writes a MutableIntState through its minified members
 * (`state.j()` for intValue, `state.i(v)` to set it). The files that name
 * `androidx.compose.runtime.n0_2` import these two, so those call sites stay as written.
 */

/** The state's current value (MutableIntState.intValue). */
fun MutableIntState.j(): Int = intValue

/** Sets the state's value (MutableIntState.intValue = value). */
fun MutableIntState.i(value: Int) {
    intValue = value
}
