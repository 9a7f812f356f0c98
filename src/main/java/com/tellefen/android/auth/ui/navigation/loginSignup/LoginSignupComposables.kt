/*
 * Provides ready-made composable lambdas for the login and signup screens. These are two provider
 * rows, each pairing a remotely loaded 30dp image with a semibold label, plus label, icon and
 * message slot contents. Each value is a property holding a lambda rather than a function, so
 * callers can pass it directly as a slot argument of another composable. Every text comes from a
 * string resource that is resolved when the lambda is composed, so it follows the current
 * configuration. No state is kept, and each lambda only emits UI when invoked inside composition.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.tellefen.android.R

/**
 * As a singleton, its lambdas are created once, on first access, and shared by every caller.
 */
internal object LoginSignupComposables {
    // Truecaller Login Button
    val loginTrueCallerButton: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Coil loads the image asynchronously, and the fixed 30dp size reserves the slot so
            // the label's position does not depend on when or whether the download finishes.
            AsyncImage(
                model = "https://assets.app.example/fly/@width/image/truecaller.png",
                contentDescription = "TrueCaller",
                modifier = Modifier.size(30.dp)
            )

            // Sits 12dp after the image because of spacedBy, and is vertically centred against it.
            Text(
                text = stringResource(R.string.login_with_truecaller),
                fontWeight = FontWeight.SemiBold,
                color = Color.Gray
            )
        }
    }

    // Google Login Button
    val loginGoogleButton: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                model = "https://assets.app.example/fly/@width/image/google.png",
                contentDescription = "Google",
                modifier = Modifier.size(30.dp)
            )

            // The colour comes from a resource rather than the fixed gray used in the Truecaller
            // row, so it can be changed per resource configuration.
            Text(
                text = stringResource(R.string.login_with_google),
                fontWeight = FontWeight.SemiBold,
                color = colorResource(id = R.color.Grey)
            )
        }
    }


    /**
     * Emits only the text, with no styling, so the host slot's own typography and colour apply.
     */
    val firstLabelText: @Composable (() -> Unit) = {
        Text(
            text = stringResource(R.string.email)
        )
    }

    /**
     * The contentDescription gives accessibility services a name, since the icon has no visible
     * text.
     */
    val emailIcon: @Composable (() -> Unit) = {
        Icon(
            imageVector = Icons.Filled.Email,
            contentDescription = "Email",
        )
    }

    val secondLabelText: @Composable (() -> Unit) = {
        Text(
            text = stringResource(R.string.phone_number_or_email)
        )
    }

    val lockIcon: @Composable (() -> Unit) = {
        Icon(
            imageVector = Icons.Filled.Lock,
            contentDescription = "Password"
        )
    }

    /**
     * The RowScope receiver means this lambda can only be invoked inside a Row-based slot, such as
     * a Material button's content parameter.
     */
    val textButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.double_arrow)
        )
    }

    /**
     * Centring only becomes visible when the text wraps onto several lines or is given more width
     * than it needs.
     */
    val passwordWrappedText: @Composable (() -> Unit) = {
        Text(
            text = stringResource(R.string.password_error),
            color = Color.Gray,
            textAlign = TextAlign.Center
        )
    }

    /**
     * Uses the same gray, centred style as the password message, so the two messages look alike
     * wherever they are shown.
     */
    val signupWrappedText: @Composable (() -> Unit) = {
        Text(
            text = stringResource(R.string.signup_success),
            color = Color.Gray,
            textAlign = TextAlign.Center
        )
    }

    /** The password field's label. */
    val passwordLabel: @Composable (() -> Unit) = {
        Text(text = stringResource(R.string.password))
    }

    /** The label of the "Login" card. */
    val firstCardContent: @Composable (() -> Unit) = {
        Text(text = stringResource(R.string.login), color = Color.White)
    }

    /** The label of the "Create account" card. */
    val secondCardContent: @Composable (() -> Unit) = {
        Text(text = stringResource(R.string.create_account), color = Color.White)
    }

}
