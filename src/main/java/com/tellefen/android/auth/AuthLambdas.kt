package com.tellefen.android.auth

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

/**
 * Start values of the login screen, by kind: 1 the password field's text (empty), 2 the colours
 * of the "Login" card's gradient.
 */
class AuthLambdas(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        1 -> mutableStateOf("")
        2 -> listOf(Color(0xFF1565C0), Color(0xFF42A5F5))
        else -> throw IllegalArgumentException("unknown kind $kind")
    }
}
