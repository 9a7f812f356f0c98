/*
 * A one-argument callback that writes to a held state. Kind 0 stores the passed String. Any other
 * kind flips the stored Boolean regardless of the argument, which still has to be a Boolean or the
 * cast throws.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import androidx.compose.runtime.q0_2

class LoginStateSetterCallback(state: q0_2<*>, val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    val expand_state: q0_2<Any?> = state as q0_2<Any?>

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                expand_state.value = p1 as String
            }

            else -> {
                p1 as Boolean
                expand_state.value = !(expand_state.value as Boolean)
            }
        }
    }
}
