/*
 * Draws a verification screen as the content slot of an animated container, reading the fragment's
 * view model for the OTP text, the email user text and two collected UI state flows. The class is
 * both a three-argument function and the composable it forwards to: the plain invoke casts the
 * composer argument and hands the scope to the composable invoke. Text edits go back through the
 * fragment's typing handlers, and the email fallback is opened by setting the shared
 * visibilityState to true. Which fields and buttons are shown or enabled follows from what q_2.D,
 * q_2.E and q_2.B report for the collected states and for the emailResult and phoneResult
 * properties, and the continue button picks one of three view model calls from those same checks.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.pullrefresh.q_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.q1_2
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.tellefen.android.auth.R
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import kotlinx.coroutines.delay
import model.AuthResponse
import model.EmailAuthResponse
import model.PhoneAuthResponse
import java.util.concurrent.TimeUnit

/**
 * country supplies the dial code label and fragment supplies the view model, handlers and continue
 * button. visibilityState is only written here, set to true by the email OTP button. emailResult
 * and phoneResult are fixed for this instance and feed the continue button's checks.
 */
class PhoneVerificationContent(
    val country: UiState<AuthResponse, ServiceException>,
    val fragment: PhoneVerificationFragment,
    val host: q1_2,
    val emailResult: UiState<EmailAuthResponse, ServiceException>?,
    val phoneResult: UiState<PhoneAuthResponse, ServiceException>?,
    val visibilityState: MutableState<Boolean>
) : (Any?, Any?, Any?) -> Any? {
    /** As the animated content's slot calls it: the scope, the composer and the changed flags. */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // p2 must be a Composer and p1 an AnimatedVisibilityScope, or the casts throw
        // ClassCastException; the changed flags in p3 are not used.
        composehelpers.ComposerCalls.run(p2 as androidx.compose.runtime.Composer) { invoke(p1 as AnimatedVisibilityScope) }
        return Unit
    }

    /**
     * collectAsState recomposes this body on every new emission of either UI state flow. The OTP
     * focus requester is remembered so the same instance stays attached to the OTP field across
     * recompositions.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // This local shadows the property and may be null. The dial code label below is drawn only
        // when it is not null.
        val country = country.data
        val viewModel = fragment.viewModel
        val emailUiState: UiState<*, *>? = viewModel.emailUiState.collectAsState().value
        val phoneUiState: UiState<*, *>? = viewModel.phoneUiState.collectAsState().value
        val focusRequest = remember {
            FocusRequester()
        }
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            Column(
                modifier = Modifier
                    .padding(8.dp)
                    .imePadding()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // The field is disabled while q_2.D or q_2.E holds for the email state. When
                // emailUiState is null, a null status is passed to both checks.
                TextField(
                    value = viewModel.otp.value,
                    onValueChange = fragment::onOtpTypingStarted,
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequest),
                    enabled = !q_2.D(emailUiState?.status) && !q_2.E(emailUiState?.status),
                    label = {
                        Text(
                            text = stringResource(
                                id = R.string.login_signup_phone_verification_label
                            )
                        )
                    },
                    leadingIcon = {
                        country?.let {
                            Text(
                                stringResource(
                                    id = R.string.login_signup_phone_verification_attempt,
                                    country.dialCode
                                )
                            )
                        }
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Phone
                    ),
                    singleLine = true
                )
                // Uses the same condition that enables the OTP field, so this button and an
                // editable OTP field appear together.
                if (!q_2.D(emailUiState?.status) && !q_2.E(emailUiState?.status)) {
                    TextButton(
                        onClick = { visibilityState.value = true },
                        modifier = Modifier
                            .align(Alignment.End)
                            .padding(top = 4.dp)
                    ) {
                        Text(text = stringResource(id = R.string.login_signup_phone_verification_use_email_otp))
                    }
                }
                // This section exists only while q_2.E holds for the email state. When it leaves
                // composition, the remembered counter and focus requester are dropped, so entering
                // it again restarts the wait at TimeUnit.MINUTES.toSeconds(1) = 60 seconds.
                if (q_2.E(emailUiState?.status)) {
                    var secondsRemaining by remember {
                        mutableLongStateOf(TimeUnit.MINUTES.toSeconds(1L))
                    }
                    val focusEmailUser = remember {
                        FocusRequester()
                    }
                    TextField(
                        value = viewModel.emailUser.value,
                        onValueChange = fragment::onEmailUserTypingStarted,
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(focusEmailUser),
                        enabled = !q_2.E(phoneUiState?.status) && !q_2.D(phoneUiState?.status),
                        label = {
                            Text(
                                text = stringResource(
                                    id = R.string.login_signup_phone_verification_email_user_label
                                ),
                            )
                        },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number
                        )
                    )
                    // Keyed on phoneUiState, so the email user field takes focus when the section
                    // first appears and again after every change of the phone state.
                    LaunchedEffect(phoneUiState) {
                        focusEmailUser.requestFocus()
                    }
                    // Both buttons below stay disabled until the countdown at the end of this
                    // section brings secondsRemaining down to 0.
                    if (!q_2.E(phoneUiState?.status) && !q_2.D(phoneUiState?.status)) {
                        TextButton(
                            onClick = { fragment.sendEmailOtpToUser() },
                            modifier = Modifier.align(Alignment.End),
                            enabled = secondsRemaining <= 0L
                        ) {
                            // The remaining seconds are the format argument, for example 60 on
                            // entry and 59 one second later.
                            Text(
                                text = stringResource(
                                    id = R.string.login_signup_phone_verification_send_email_otp,
                                    secondsRemaining
                                )
                            )
                        }
                        // Calls resetEmailState instead of sending, and waits on the same
                        // countdown as the send button.
                        TextButton(
                            onClick = { fragment.viewModel.resetEmailState() },
                            modifier = Modifier.align(Alignment.End),
                            enabled = secondsRemaining <= 0L
                        ) {
                            Text(text = stringResource(id = R.string.login_signup_phone_verification_hit_email_otp))
                        }
                    }
                    // Counts the resend wait down once per second
                    LaunchedEffect(emailUiState) {
                        // The effect restarts whenever emailUiState changes, which cancels the
                        // running loop. It resumes from the current remembered value rather than
                        // from 60. At 0 the loop ends and both buttons become enabled.
                        while (secondsRemaining > 0L) {
                            delay(TimeUnit.SECONDS.toMillis(1L))
                            secondsRemaining -= 1L
                        }
                    }
                }
            }
            // These flags mix the fixed emailResult and phoneResult properties with the collected
            // UI states, which change over time.
            val phoneOrEmailFailed = q_2.B(emailResult?.status) || q_2.B(phoneResult?.status)
            val phoneOrEmailRunning = q_2.D(emailResult?.status) || q_2.D(phoneResult?.status)
            val otpRunning = q_2.D(emailUiState?.status) || q_2.D(phoneUiState?.status)
            val otpSent = q_2.E(emailUiState?.status)
            // Enabled only when q_2.D holds for none of the four statuses. On click,
            // phoneOrEmailFailed is checked first, so a q_2.B result resets the phone state even
            // when the email state also passes q_2.E. Otherwise q_2.E on the email state verifies
            // the OTP, and every other case resets the email state.
            fragment.ContinueButton(!otpRunning && !phoneOrEmailRunning) {
                if (phoneOrEmailFailed) {
                    fragment.viewModel.resetPhoneState()
                } else if (otpSent) {
                    fragment.viewModel.verifyPhoneOtp()
                } else {
                    fragment.viewModel.resetEmailState()
                }
            }
        }
        // Reruns on each change of emailUiState but requests OTP focus only while there is no
        // email state yet.
        LaunchedEffect(emailUiState) {
            if (emailUiState == null) {
                focusRequest.requestFocus()
            }
        }
    }
}
