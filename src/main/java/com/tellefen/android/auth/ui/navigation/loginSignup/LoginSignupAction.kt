package com.tellefen.android.auth.ui.navigation.loginSignup

import app.workers.FirebaseHolder

/**
 * Settings the sign-in and plans screens read, by [kind]: 15 is whether plan cards show their
 * tags (Remote Config `subs_badge_enabled`).
 */
class LoginSignupAction(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        15 -> FirebaseHolder.getDefaultFirebase().isFeatureEnabled("subs_badge_enabled")
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
