/*
 * Minified runtime type the kind-switch callbacks (app.ui.callbacks) name: l0_2 is MutableDoubleState.
 */
package androidx.compose.runtime

typealias l0_2 = MutableDoubleState
