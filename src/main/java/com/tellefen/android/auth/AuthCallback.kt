package com.tellefen.android.auth

/**
 * Navigation options the screen router (app.navigation.SwitchingCallback) passes, by [kind]: the
 * [AuthSideEffectHandler] kinds under the name the router calls (3: on to phone
 * verification, the verify-email screen popped; 12: a popUpTo that also removes the route it pops
 * up to, leaving the strict-mode dialog).
 */
class AuthCallback(val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        AuthSideEffectHandler(kind)(p1)
    }
}
