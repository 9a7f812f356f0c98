/*
 * Minified compose-ui name used by the merged app dispatcher (app.dispatch.Dispatcher): e_2 is
 * CombinedModifier (served), the chain of an outer and an inner Modifier that Modifier.then builds.
 */
package androidx.compose.ui

typealias e_2 = CombinedModifier
