/*
 * Stand-in names (past-year questions): served Compose runtime types under the minified names the
 * PYQ screens import. `o0_2` is the MutableLongState that holds a test's question limit (other
 * files import it as `MutableLongState as o0_2`).
 */
package androidx.compose.runtime

typealias o0_2 = MutableLongState
