package com.tellefen.android.auth.ui.navigation.loginSignup

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.tellefen.android.core.ServiceException

/**
 * The login error's message and the button that acts on it (verify the email, or change the
 * password): LoginEventHandler kind 0 opens the matching screen for [email].
 */
@Composable
internal fun ColumnScope.ErrorDescriptionBox(error: ServiceException?, fragment: LoginFragment, email: String) {
    Text(text = error?.message ?: "", style = MaterialTheme.typography.body2)
    @Suppress("UNCHECKED_CAST")
    val onClick = remember(fragment, error, email) { LoginEventHandler(fragment, error, email, 0) } as () -> Unit
    TextButton(onClick = onClick, modifier = Modifier.align(Alignment.End), content = composehelpers.ComposerCalls.slot(LoginErrorButtonContent(error)))
}
