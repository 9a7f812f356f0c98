/*
 * Stand-in names (past-year questions): the served lifecycle type under the minified name the PYQ
 * bookmark screens use. `w_2` is the LifecycleCoroutineScope a screen's lifecycleScope is, on which
 * the bookmark dialogs launch their deletions.
 */
package androidx.lifecycle

typealias w_2 = LifecycleCoroutineScope
