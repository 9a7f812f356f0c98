package com.tellefen.android.auth.ui.navigation.loginSignup

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.material.M3_2
import androidx.compose.material.R3_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.r0_2
import androidx.compose.runtime.u1_2
import binding.BindingLambdas
import com.tellefen.android.auth.AuthLambdas
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.compose.ColorCard
import kotlin.reflect.KFunction
import palette.ColorLambdas

class LoginContent(
    val fragment: LoginFragment
) : Function2<j_2, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: j_2, changed: Int) {
        // The skip test needs the low two bits of changed to equal binary 10, so changed = 6
        // passes and changed = 7 does not; only then is s() consulted.
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            val modifier = androidx.compose.ui.h_2.a_2.a
            val columnModifier = p0_2.f(s6.b_2.W(B0_2.c, s6.b_2.R(composer)), 16f)

            // Column holding the whole login form
            val columnPolicy = androidx.compose.foundation.layout.r_2.a(
                androidx.compose.foundation.layout.e_2.i(12f, androidx.compose.ui.b_2.a_2.k),
                androidx.compose.ui.b_2.a_2.n,
                composer,
                54
            )
            // These three values are taken before r() opens the node, and then handed to the
            // setters below.
            val keyHash = composer.F()
            val locals = composer.A()
            val materialized = androidx.compose.ui.g_2.c(composer, columnModifier)
            val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_4
            if (composer.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
            }
            composer.r()
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.B()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f
            Z0_2.b(setMeasurePolicy, composer, columnPolicy)
            val setLocals = androidx.compose.ui.node.g_2.a_2.e_4
            Z0_2.b(setLocals, composer, locals)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // The key-hash setter runs on the l() path or when the stored value no longer equals
            // keyHash, not on every pass.
            if (composer.l() || composer.f() != keyHash) {
                B5.c_2.v(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
            Z0_2.b(setModifier, composer, materialized)
            val columnScope = androidx.compose.foundation.layout.v_2.a

            val empty = j_2.a_2.a

            composer.L(18634434)
            // Unlike the handlers below, no fragment check guards this value, so isLoggedIn() is
            // queried only when the stored value is the empty marker.
            var loggedIn = composer.f()
            if (loggedIn == empty) {
                loggedIn = fragment.getSessionViewModel().isLoggedIn()
                composer.E(loggedIn)
            }
            // The same Boolean drives the animated login button and the divider condition further
            // down.
            val showLoginButton = loggedIn as Boolean
            composer.D()
            androidx.compose.animation.s_2.c(
                columnScope,
                showLoginButton,
                null,
                null,
                null,
                null,
                androidx.compose.runtime.internal.b_2.c(-1093968413, AnimatedLoginButtonContent(fragment), composer),
                composer,
                1572918,
                30
            )
            // signupMode.value is read again at each use rather than captured once.
            val signupMode = fragment.signupModeLazy
            androidx.compose.animation.s_2.c(
                columnScope,
                !(signupMode.value as Boolean),
                null,
                null,
                null,
                null,
                androidx.compose.runtime.internal.b_2.c(-1761514292, AnimatedLoginTextContent(fragment), composer),
                composer,
                1572870,
                30
            )

            // "OR" divider
            composer.L(18738145)
            // The divider is hidden only when signup mode is on and the login button is hidden.
            // For example, signup on and logged-in false gives no divider.
            if (!(signupMode.value as Boolean) || showLoginButton) {
                val alignment = androidx.compose.ui.b_2.a_2.e
                val padding = 8f
                val dividerBoxModifier = p0_2.h(modifier, padding, 0.0f, 2)
                val boxPolicy = androidx.compose.foundation.layout.j_2.e(alignment, false)
                val boxKeyHash = composer.F()
                val boxLocals = composer.A()
                val boxModifier = androidx.compose.ui.g_2.c(composer, dividerBoxModifier)
                if (composer.u() !is androidx.compose.runtime.d_2) {
                    r0_2.q()
                }
                composer.r()
                if (composer.l()) {
                    composer.t(nodeFactory)
                } else {
                    composer.B()
                }
                Z0_2.b(setMeasurePolicy, composer, boxPolicy)
                Z0_2.b(setLocals, composer, boxLocals)
                if (composer.l() || composer.f() != boxKeyHash) {
                    B5.c_2.v(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                Z0_2.b(setModifier, composer, boxModifier)
                val dividerColor = U.b_2.a(2131100712, composer)
                androidx.compose.material.D0_2.a(B0_2.d(modifier, 1.0f), dividerColor, 2f, 0.0f, composer, 390, 8)
                R3_2.b(
                    "OR",
                    p0_2.h(
                        androidx.compose.foundation.h_2.b(
                            modifier,
                            (composer.y(androidx.compose.material.a0_2.a_5) as androidx.compose.material.Z_2).b(),
                            androidx.compose.ui.graphics.U_2.a
                        ),
                        padding,
                        0.0f,
                        2
                    ),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    131068
                )
                // This closes the box opened at the start of this branch, so it sits inside the if
                // along with the box. The surrounding L/D pair stays outside the if, so it runs
                // whether or not the divider shows.
                composer.J()
            }
            composer.D()

            // Email field
            val emailInputs = arrayOf<Any>()
            composer.L(18767693)
            val fragmentChanged = composer.k(fragment)
            var initialEmail = composer.f()
            // The initial-email provider is rebuilt whenever the fragment differs, so a new
            // fragment gets its own LoginFragmentAction.
            if (fragmentChanged || initialEmail == empty) {
                initialEmail = LoginFragmentAction(fragment, 1)
                composer.E(initialEmail)
            }
            val initialEmailProvider = initialEmail as Function0<Any?>
            composer.D()
            val emailState = androidx.compose.material.pullrefresh.q_2.J(emailInputs, null, initialEmailProvider, composer, 0, 6) as q0_2
            // This is the text shown in the field, and it is read again on every pass.
            val emailSig = emailState.value as String
            val emailKeyboardOptions = androidx.compose.foundation.text.T_2(6, 123)
            val emailModifier = B0_2.d(modifier, 1.0f)
            composer.L(18772913)
            val emailStateChanged = composer.K(emailState)
            var onEmailChange = composer.f()
            if (emailStateChanged || onEmailChange == empty) {
                onEmailChange = LoginInputCallbacks(emailState, 0)
                composer.E(onEmailChange)
            }
            val onEmailChangeAction = onEmailChange as Function1<String, Unit>
            composer.D()
            // This handle is shared with the submit card and the error effect, so all three see
            // the same email state.
            val emailStateRef: u1_2 = emailState
            M3_2.a(
                emailSig,
                onEmailChangeAction,
                emailModifier,
                false,
                false,
                null,
                LoginSignupComposables.emailLabel,
                null,
                LoginSignupComposables.emailIcon,
                null,
                false,
                null,
                emailKeyboardOptions,
                null,
                true,
                0,
                0,
                null,
                null,
                null,
                composer,
                102236544,
                24960,
                1027768
            )

            // Password field
            val passwordInputs = arrayOf<Any>()
            composer.L(18792632)
            var initialPassword = composer.f()
            // AuthLambdas(1) takes nothing from this scope, so it is built once with no key check.
            if (initialPassword == empty) {
                initialPassword = AuthLambdas(1)
                composer.E(initialPassword)
            }
            val initialPasswordProvider = initialPassword as Function0<Any?>
            composer.D()
            val passwordState = androidx.compose.material.pullrefresh.q_2.J(passwordInputs, null, initialPasswordProvider, composer, 3072, 6) as q0_2
            val visibilityInputs = arrayOf<Any>()
            composer.L(18796623)
            var initialVisibility = composer.f()
            if (initialVisibility == empty) {
                initialVisibility = LoginLambdas(0)
                composer.E(initialVisibility)
            }
            val initialVisibilityProvider = initialVisibility as Function0<Any?>
            composer.D()
            val passwordVisibleState = androidx.compose.material.pullrefresh.q_2.J(visibilityInputs, null, initialVisibilityProvider, composer, 3072, 6) as q0_2
            val passwordModifier = B0_2.d(modifier, 1.0f)
            val password = passwordState.value as String
            // The transformation flips whenever passwordVisibleState changes.
            // PasswordVisibilityToggle holds that same state.
            val visualTransformation: androidx.compose.ui.text.input.Q =
                if (passwordVisibleState.value as Boolean) androidx.compose.ui.text.input.Q.a_2.a
                else androidx.compose.ui.text.input.B_2(0)
            // Only the first argument separates this from the email options (6 versus 7).
            val passwordKeyboardOptions = androidx.compose.foundation.text.T_2(7, 123)
            composer.L(18803181)
            val passwordStateChanged = composer.K(passwordState)
            var onPasswordChange = composer.f()
            if (passwordStateChanged || onPasswordChange == empty) {
                onPasswordChange = TextStateSetter(passwordState, 0)
                composer.E(onPasswordChange)
            }
            val onPasswordChangeAction = onPasswordChange as Function1<String, Unit>
            composer.D()
            M3_2.a(
                password,
                onPasswordChangeAction,
                passwordModifier,
                false,
                false,
                null,
                LoginSignupComposables.passwordLabel,
                null,
                LoginSignupComposables.passwordIcon,
                androidx.compose.runtime.internal.b_2.c(1786817035, PasswordVisibilityToggle(passwordVisibleState), composer),
                false,
                visualTransformation,
                passwordKeyboardOptions,
                null,
                true,
                0,
                0,
                null,
                null,
                null,
                composer,
                907542912,
                24960,
                1025208
            )

            // Text button
            val buttonColors = androidx.compose.material.J_2.d(0L, U.b_2.a(2131100575, composer), composer, 5)
            val buttonModifier = columnScope.a(modifier, androidx.compose.ui.b_2.a_2.o)
            composer.L(18846474)
            val fragmentChanged1 = composer.k(fragment)
            var onButtonClick = composer.f()
            if (fragmentChanged1 || onButtonClick == empty) {
                onButtonClick = FragmentActionHandler(fragment, 1)
                composer.E(onButtonClick)
            }
            val onButtonClickAction = onButtonClick as Function0<Unit>
            composer.D()
            androidx.compose.material.L_2.c(
                onButtonClickAction,
                buttonModifier,
                false,
                null,
                buttonColors,
                null,
                LoginSignupComposables.textButtonContent,
                composer,
                805306368,
                380
            )

            // First colored card, submits the entered email and password
            composer.L(18863620)
            // The colour list is created once, with no key, and reused on later passes.
            var firstColors = composer.f()
            if (firstColors == empty) {
                firstColors = androidx.compose.runtime.v_2.d(AuthLambdas(2))
                composer.E(firstColors)
            }
            val firstColorsState = firstColors as u1_2
            composer.D()
            val firstCardColors = firstColorsState.value as List<*>
            val firstCardModifier = B0_2.d(modifier, 1.0f)
            val cardShape = w.i.a
            composer.L(18876454)
            // Kotlin's Boolean `or` evaluates both sides, so all three k/K calls run on every
            // pass. With `||`, a true result from k(fragment) would skip the K calls.
            val loginInputsChanged = composer.k(fragment) or composer.K(emailStateRef) or composer.K(passwordState)
            var onFirstCardClick = composer.f()
            if (loginInputsChanged || onFirstCardClick == empty) {
                // The submit action takes the state holders themselves rather than their current
                // strings, so it reads the values at click time.
                onFirstCardClick = LoginSubmitAction(fragment, emailStateRef, passwordState, 0)
                composer.E(onFirstCardClick)
            }
            val onFirstCardClickAction = onFirstCardClick as Function0<Unit>
            composer.D()
            ColorCard.Button(
                onFirstCardClickAction,
                firstCardModifier,
                firstCardColors,
                cardShape,
                LoginSignupComposables.firstCardContent,
                composer,
                24624
            )

            // Second colored card
            composer.L(18899012)
            // As with the first card, the colour list is built once with no key check.
            var secondColors = composer.f()
            if (secondColors == empty) {
                secondColors = androidx.compose.runtime.v_2.d(ColorLambdas(1))
                composer.E(secondColors)
            }
            val secondColorsState = secondColors as u1_2
            composer.D()
            val secondCardColors = secondColorsState.value as List<*>
            // Only the top edge gets 4f here, so the second card sits slightly apart from the
            // first.
            val secondCardModifier = p0_2.j(B0_2.d(modifier, 1.0f), 0.0f, 4f, 0.0f, 0.0f, 13)
            composer.L(18911700)
            val fragmentChanged2 = composer.k(fragment)
            var onSecondCardClick = composer.f()
            if (fragmentChanged2 || onSecondCardClick == empty) {
                onSecondCardClick = FragmentSecondaryAction(fragment, 1)
                composer.E(onSecondCardClick)
            }
            val onSecondCardClickAction = onSecondCardClick as Function0<Unit>
            composer.D()
            ColorCard.Button(
                onSecondCardClickAction,
                secondCardModifier,
                secondCardColors,
                cardShape,
                LoginSignupComposables.secondCardContent,
                composer,
                24624
            )

            // loginState can be null, and so can its error; either way the effect receives a null
            // error.
            val loginState = androidx.work.impl.D_2.q(fragment.getAuthViewModel().loginState, composer).value as UiState?
            fragment.LoginErrorEffect(loginState?.error as ServiceException?, emailStateRef.value as String, composer, 0)

            composer.L(18936729)
            // The inflater reference is stored once. It is then used through a KFunction cast and
            // a Function3 cast, so its shape must take three arguments.
            var inflater = composer.f()
            if (inflater == empty) {
                inflater = BindingInflater
                composer.E(inflater)
            }
            val inflaterFunction = inflater as KFunction<*>
            composer.D()
            val inflate = inflaterFunction as Function3<Any?, Any?, Any?, Any?>
            composer.L(18937980)
            var update = composer.f()
            if (update == empty) {
                update = BindingLambdas(4)
                composer.E(update)
            }
            val updateAction = update as Function1<Any?, Unit>
            composer.D()
            androidx.compose.ui.viewinterop.a_2.b(inflate, null, updateAction, composer, 390, 2)
            // This closes the column node opened near the top of the else branch, after all
            // children have been emitted.
            composer.J()
        }
    }
}
