/*
 * Builds the login screen as a composition body: a vertically scrolling column holding an animated
 * login button, animated login text, an optional "OR" divider, email and password fields, a text
 * button, two colored card buttons, an error effect and an embedded view-binding layout. Each
 * callback and initial value is cached in the composer's remembered-value slots inside replace
 * groups. Each is rebuilt only when its inputs, such as the fragment or a field state, report a
 * change. Field text and password visibility live in saveable states that the click handlers and
 * the error effect read through shared references. The column node opened near the start is closed
 * by the final endNode, so every node and group started in between must be balanced in order.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import androidx.compose.ui.materialize
import androidx.compose.foundation.background
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.MutableState
import binding.BindingLambdas
import com.tellefen.android.auth.AuthLambdas
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.compose.ColorCard
import kotlin.reflect.KFunction
import palette.ColorLambdas

/**
 * Compose content lambda for the login screen; the fragment supplies the view models, the
 * signup-mode lazy value and the object that each remembered callback below is built from.
 */
class LoginContent(
    val fragment: LoginFragment
) : Function2<j_2, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: j_2, changed: Int) {
        // When the change mask and the composer both allow skipping, nothing is emitted and the
        // composer jumps to the end of this group, keeping the previous UI.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.ui.Modifier
            // The scroll state is remembered through the composer, so the scroll position persists
            // across recompositions; padding comes after the scroll modifier, so it sits inside
            // the scrolling content.
            val columnModifier = (scroll.ScrollModifiers.verticalScroll(androidx.compose.ui.Modifier.fillMaxSize(), scroll.ScrollModifiers.rememberScrollState(composer))).padding(androidx.compose.ui.unit.Dp(16f))

            // Column holding the whole login form
            val columnPolicy = composehelpers.ComposerCalls.columnMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(12f), androidx.compose.ui.Alignment.CenterVertically), androidx.compose.ui.Alignment.CenterHorizontally)
            // Key hash, composition locals and the materialized modifier are captured before the
            // node starts, because they are written into the node right after it is created or
            // reused.
            val keyHash = composehelpers.ComposerCalls.compoundKeyHash(composer)
            val locals = composer.currentCompositionLocalMap
            val materialized = (composer).materialize(columnModifier)
            val nodeFactory = composehelpers.ComposerCalls.Constructor
            if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                composehelpers.ComposerCalls.invalidApplier()
            }
            composer.startReusableNode()
            // A node is created only while inserting for the first time; on recomposition the
            // existing node is reused and the setters below update it in place.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = composehelpers.ComposerCalls.SetMeasurePolicy
            composehelpers.ComposerCalls.set(composer, columnPolicy, setMeasurePolicy)
            val setLocals = composehelpers.ComposerCalls.SetResolvedCompositionLocals
            composehelpers.ComposerCalls.set(composer, locals, setLocals)
            val setKeyHash = composehelpers.ComposerCalls.SetCompositeKeyHash
            // The key hash is written only when inserting or when the remembered value differs
            // from the current hash, so an unchanged node skips this update.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composeutil.ComposeUtils.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = composehelpers.ComposerCalls.SetModifier
            composehelpers.ComposerCalls.set(composer, materialized, setModifier)
            // The column scope is needed below for scope-only calls such as align and the column
            // form of AnimatedVisibility.
            val columnScope = composehelpers.LayoutScopes.column

            // Sentinel the composer returns for a slot that holds no remembered value yet; every
            // cache block below compares against it.
            val empty = androidx.compose.runtime.Composer.Empty

            composer.startReplaceGroup(18634434)
            // The login flag is read from the session view model only on the first composition;
            // later recompositions reuse the remembered Boolean without asking the view model
            // again.
            var loggedIn = composer.rememberedValue()
            if (loggedIn == empty) {
                loggedIn = fragment.getSessionViewModel().isLoggedIn()
                composer.updateRememberedValue(loggedIn)
            }
            val showLoginButton = loggedIn as Boolean
            composer.endReplaceGroup()
            // Both animated blocks wrap their content in composable lambdas with fixed keys, so
            // the composer can match them across recompositions.
            composehelpers.ComposerCalls.run(composer) { with(columnScope) { androidx.compose.animation.AnimatedVisibility(visible = showLoginButton, content = composehelpers.ComposerCalls.slot(composehelpers.ComposerCalls.lambda(composer, -1093968413, AnimatedLoginButtonContent(fragment)))) } }
            val signupMode = fragment.signupModeLazy
            // The signup-mode value is read and cast to Boolean on every recomposition; the login
            // text is visible only while it is false.
            composehelpers.ComposerCalls.run(composer) { with(columnScope) { androidx.compose.animation.AnimatedVisibility(visible = !(signupMode.value as Boolean), content = composehelpers.ComposerCalls.slot(composehelpers.ComposerCalls.lambda(composer, -1761514292, AnimatedLoginTextContent(fragment)))) } }

            // "OR" divider
            composer.startReplaceGroup(18738145)
            // The divider is drawn unless signup mode is on and the login button is hidden; for
            // example, signup mode true with the button shown still draws it, while signup mode
            // true without the button draws nothing.
            if (!(signupMode.value as Boolean) || showLoginButton) {
                val alignment = androidx.compose.ui.Alignment.Center
                val padding = 8f
                // The box uses 8 dp horizontal padding, and the text reuses the same 8 dp so a gap
                // stays around the label on the line.
                val dividerBoxModifier = (modifier).padding(horizontal = androidx.compose.ui.unit.Dp((padding).toFloat()), vertical = androidx.compose.ui.unit.Dp(0.0f))
                val boxPolicy = composehelpers.LayoutScopes.boxMeasurePolicy(alignment, false)
                val boxKeyHash = composehelpers.ComposerCalls.compoundKeyHash(composer)
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = (composer).materialize(dividerBoxModifier)
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    composehelpers.ComposerCalls.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                composehelpers.ComposerCalls.set(composer, boxPolicy, setMeasurePolicy)
                composehelpers.ComposerCalls.set(composer, boxLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    composeutil.ComposeUtils.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                composehelpers.ComposerCalls.set(composer, boxModifier, setModifier)
                val dividerColor = resources.ColorResources.colorResource(2131100712, composer)
                composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Divider(modifier = (modifier).fillMaxWidth(1.0f), color = dividerColor, thickness = androidx.compose.ui.unit.Dp(2f)) }
                // The text takes the theme background color, so it covers the middle of the
                // divider drawn before it in the same centered box.
                composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = "OR", modifier = (modifier.background(androidx.compose.material.MaterialTheme.colors.background)).padding(horizontal = androidx.compose.ui.unit.Dp((padding).toFloat()), vertical = androidx.compose.ui.unit.Dp(0.0f))) }
                // Closes the divider box; the column node stays open until the last endNode.
                composer.endNode()
            }
            composer.endReplaceGroup()

            // Email field
            val emailInputs = arrayOf<Any>()
            composer.startReplaceGroup(18767693)
            // The initial-email provider is rebuilt whenever the fragment reports a change, so the
            // field's starting value comes from the current fragment.
            val fragmentChanged = composer.changed(fragment)
            var initialEmail = composer.rememberedValue()
            if (fragmentChanged || initialEmail == empty) {
                initialEmail = LoginFragmentAction(fragment, 1)
                composer.updateRememberedValue(initialEmail)
            }
            val initialEmailProvider = initialEmail as Function0<Any?>
            composer.endReplaceGroup()
            // rememberSaveable gets no inputs, so the provider runs only when no saved value
            // exists; after that the stored text is used and the provider is not consulted.
            val emailState = composehelpers.ComposerCalls.value(composer) { androidx.compose.runtime.saveable.rememberSaveable(*emailInputs, init = initialEmailProvider as () -> Any) } as q0_2<Any?>
            val emailSig = emailState.value as String
            val emailKeyboardOptions = androidx.compose.foundation.text.KeyboardOptions(keyboardType = composehelpers.LayoutScopes.keyboardType(6))
            val emailModifier = (modifier).fillMaxWidth(1.0f)
            composer.startReplaceGroup(18772913)
            // The change callback is recreated only when the state object itself differs, so the
            // text field keeps the same lambda across recompositions.
            val emailStateChanged = composer.changedInstance(emailState)
            var onEmailChange = composer.rememberedValue()
            if (emailStateChanged || onEmailChange == empty) {
                onEmailChange = LoginInputCallbacks(emailState, 0)
                composer.updateRememberedValue(onEmailChange)
            }
            val onEmailChangeAction = onEmailChange as Function1<String, Unit>
            composer.endReplaceGroup()
            // The same state viewed as MutableState; the first card handler and the error effect
            // read the current email through this reference.
            val emailStateRef: MutableState<Any?> = emailState
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.OutlinedTextField(value = emailSig, onValueChange = onEmailChangeAction, modifier = emailModifier, label = composehelpers.ComposerCalls.slot(LoginSignupComposables.firstLabelText), leadingIcon = composehelpers.ComposerCalls.slot(LoginSignupComposables.emailIcon), keyboardOptions = emailKeyboardOptions, singleLine = true) }

            // Password field
            val passwordInputs = arrayOf<Any>()
            composer.startReplaceGroup(18792632)
            // The password provider has no inputs to track, so it is created once and kept for the
            // life of this slot.
            var initialPassword = composer.rememberedValue()
            if (initialPassword == empty) {
                initialPassword = AuthLambdas(1)
                composer.updateRememberedValue(initialPassword)
            }
            val initialPasswordProvider = initialPassword as Function0<Any?>
            composer.endReplaceGroup()
            val passwordState = composehelpers.ComposerCalls.value(composer) { androidx.compose.runtime.saveable.rememberSaveable(*passwordInputs, init = initialPasswordProvider as () -> Any) } as q0_2<Any?>
            val visibilityInputs = arrayOf<Any>()
            composer.startReplaceGroup(18796623)
            var initialVisibility = composer.rememberedValue()
            if (initialVisibility == empty) {
                initialVisibility = LoginStateInitializer(0)
                composer.updateRememberedValue(initialVisibility)
            }
            val initialVisibilityProvider = initialVisibility as Function0<Any?>
            composer.endReplaceGroup()
            // Visibility is held in its own saveable Boolean state; its value picks the
            // transformation below, and the state is passed to the trailing-icon toggle.
            val passwordVisibleState = composehelpers.ComposerCalls.value(composer) { androidx.compose.runtime.saveable.rememberSaveable(*visibilityInputs, init = initialVisibilityProvider as () -> Any) } as q0_2<Any?>
            val passwordModifier = (modifier).fillMaxWidth(1.0f)
            val password = passwordState.value as String
            // When the flag is true the text is shown as typed; otherwise
            // PasswordVisualTransformation masks each character.
            val visualTransformation: androidx.compose.ui.text.input.VisualTransformation =
                if (passwordVisibleState.value as Boolean) androidx.compose.ui.text.input.VisualTransformation.None
                else androidx.compose.ui.text.input.PasswordVisualTransformation()
            val passwordKeyboardOptions = androidx.compose.foundation.text.KeyboardOptions(keyboardType = composehelpers.LayoutScopes.keyboardType(7))
            composer.startReplaceGroup(18803181)
            val passwordStateChanged = composer.changedInstance(passwordState)
            var onPasswordChange = composer.rememberedValue()
            if (passwordStateChanged || onPasswordChange == empty) {
                onPasswordChange = LoginInputCallbacks(passwordState, 1)
                composer.updateRememberedValue(onPasswordChange)
            }
            val onPasswordChangeAction = onPasswordChange as Function1<String, Unit>
            composer.endReplaceGroup()
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.OutlinedTextField(value = password, onValueChange = onPasswordChangeAction, modifier = passwordModifier, label = composehelpers.ComposerCalls.slot(LoginSignupComposables.passwordLabel), leadingIcon = composehelpers.ComposerCalls.slot(LoginSignupComposables.lockIcon), trailingIcon = composehelpers.ComposerCalls.slot(composehelpers.ComposerCalls.lambda(composer, 1786817035, PasswordVisibilityToggle(passwordVisibleState as q0_2<Boolean>))), visualTransformation = visualTransformation, keyboardOptions = passwordKeyboardOptions, singleLine = true) }

            // Text button
            val buttonColors = composehelpers.ComposerCalls.value(composer) { androidx.compose.material.ButtonDefaults.textButtonColors(contentColor = resources.ColorResources.colorResource(2131100575, composer)) }
            // align is a ColumnScope modifier, so it is built inside the column scope and places
            // the button at the end edge.
            val buttonModifier = with(columnScope) { modifier.align(androidx.compose.ui.Alignment.End) }
            composer.startReplaceGroup(18846474)
            // The click callback is rebuilt whenever the fragment reports a change, so it wraps
            // the current fragment.
            val fragmentChanged1 = composer.changed(fragment)
            var onButtonClick = composer.rememberedValue()
            if (fragmentChanged1 || onButtonClick == empty) {
                onButtonClick = LoginFragmentActions(fragment, 1)
                composer.updateRememberedValue(onButtonClick)
            }
            val onButtonClickAction = onButtonClick as Function0<Unit>
            composer.endReplaceGroup()
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.TextButton(onClick = onButtonClickAction, modifier = buttonModifier, colors = buttonColors, content = composehelpers.ComposerCalls.slot(LoginSignupComposables.textButtonLabel)) }

            // First colored card, submits the entered email and password
            composer.startReplaceGroup(18863620)
            var firstColors = composer.rememberedValue()
            if (firstColors == empty) {
                // The colors come from a derivedStateOf remembered once; its value is read on each
                // composition and cast to a list for the card.
                firstColors = androidx.compose.runtime.derivedStateOf(AuthLambdas(2))
                composer.updateRememberedValue(firstColors)
            }
            val firstColorsState = firstColors as androidx.compose.runtime.State<*>
            composer.endReplaceGroup()
            val firstCardColors = firstColorsState.value as List<*>
            val firstCardModifier = (modifier).fillMaxWidth(1.0f)
            val cardShape = androidx.compose.foundation.shape.CircleShape
            composer.startReplaceGroup(18876454)
            // The three change checks are joined with or rather than ||, so every check runs and
            // records its slot on each pass; the handler is rebuilt if any of them changed.
            val loginInputsChanged = composer.changed(fragment) or composer.changedInstance(emailStateRef) or composer.changedInstance(passwordState)
            var onFirstCardClick = composer.rememberedValue()
            if (loginInputsChanged || onFirstCardClick == empty) {
                onFirstCardClick = LoginActionHandler(0, emailStateRef, fragment, passwordState)
                composer.updateRememberedValue(onFirstCardClick)
            }
            val onFirstCardClickAction = onFirstCardClick as Function0<Unit>
            composer.endReplaceGroup()
            // The card button takes its click action, modifier, colors, shape and content slot
            // positionally, followed by the composer and a fixed change mask.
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
            composer.startReplaceGroup(18899012)
            var secondColors = composer.rememberedValue()
            if (secondColors == empty) {
                secondColors = androidx.compose.runtime.derivedStateOf(ColorLambdas(1))
                composer.updateRememberedValue(secondColors)
            }
            val secondColorsState = secondColors as androidx.compose.runtime.State<*>
            composer.endReplaceGroup()
            val secondCardColors = secondColorsState.value as List<*>
            // Only the top edge gets 4 dp of padding, separating this card from the one above it.
            val secondCardModifier = ((modifier).fillMaxWidth(1.0f)).padding(androidx.compose.ui.unit.Dp(0.0f), androidx.compose.ui.unit.Dp(4f), androidx.compose.ui.unit.Dp(0.0f), androidx.compose.ui.unit.Dp(0.0f))
            composer.startReplaceGroup(18911700)
            val fragmentChanged2 = composer.changed(fragment)
            var onSecondCardClick = composer.rememberedValue()
            if (fragmentChanged2 || onSecondCardClick == empty) {
                // The second card's click handler is rebuilt whenever the fragment reports a
                // change, like the other fragment-based callbacks.
                onSecondCardClick = LoginEnvironmentAction(fragment, 1)
                composer.updateRememberedValue(onSecondCardClick)
            }
            val onSecondCardClickAction = onSecondCardClick as Function0<Unit>
            composer.endReplaceGroup()
            ColorCard.Button(
                onSecondCardClickAction,
                secondCardModifier,
                secondCardColors,
                cardShape,
                LoginSignupComposables.secondCardContent,
                composer,
                24624
            )

            // Login state is observed from the auth view model's LiveData, so each new emission
            // triggers recomposition; the value is null until something has been posted.
            val loginState = composehelpers.ComposerCalls.value(composer) { (fragment.getAuthViewModel().loginState).observeAsState() }.value as UiState<*, *>?
            fragment.LoginErrorEffect(loginState?.error as ServiceException?, emailStateRef.value as String, composer, 0)

            composer.startReplaceGroup(18936729)
            // The factory function reference and the update lambda are remembered once, so the
            // same objects are handed to the view binding on every recomposition.
            var inflater = composer.rememberedValue()
            if (inflater == empty) {
                inflater = AuthPrivacyLinkInflater.INSTANCE
                composer.updateRememberedValue(inflater)
            }
            val inflaterFunction = inflater as KFunction<*>
            composer.endReplaceGroup()
            // The remembered function reference is cast to a three-argument function so it can be
            // passed as the binding factory.
            val inflate = inflaterFunction as Function3<Any?, Any?, Any?, Any?>
            composer.startReplaceGroup(18937980)
            var update = composer.rememberedValue()
            if (update == empty) {
                update = BindingLambdas(4)
                composer.updateRememberedValue(update)
            }
            val updateAction = update as Function1<Any?, Unit>
            composer.endReplaceGroup()
            composehelpers.LayoutScopes.androidViewBinding(composer, inflate, updateAction)
            // Closes the column node opened at the start; any node added above must be ended
            // before this line.
            composer.endNode()
        }
    }
}
