package com.tellefen.android.auth.ui.navigation.profile

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.material.M3_2
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.material.a2_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.r0_2
import callbacks.ValueChangeCallback
import com.tellefen.android.auth.EGAuth
import com.tellefen.android.auth.ui.navigation.profile.UserProfileChangeEmailFragment.ChangeEmailViewModel
import composeutil.ComposeUtils
import handlers.TextChangeHandler
import model.ChangeEmailRequest.ChannelType
import scroll.ScrollModifiers
import shapes.AppShapes
import uistate.isError
import uistate.isLoading

/**
 * Renders the profile verification screen as a composable body taking the composer and its change
 * flags. It shows one of two layouts: code entry while the request is loading, or new email entry
 * with a choice of verification channel.
 */
class ProfileVerifyContent(
    val fragment: UserProfileChangeEmailFragment
): Function2<j_2, Int, Unit> {
    /**
     * The remembered callbacks come back from the composer untyped and are cast to function types
     * below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: j_2, changed: Int) {
        // When the change flags and composer.s() allow skipping, composer.w() runs and nothing
        // below executes, so the content already on screen stays as it is.
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        }
        else {
            val fragment = fragment
            val viewModel = fragment.viewModel
            val requestState = androidx.compose.runtime.v_2.b(
                (viewModel.value as ChangeEmailViewModel).request.flow,
                composer
            )
            // The Boolean from D_2.C is remembered against the email. It is recomputed only when
            // composer.K reports a new email or the slot has never been written.
            val checkEmail = (viewModel.value as ChangeEmailViewModel).email
            // Every composer.L group must be closed by a matching composer.D, or later slots will
            // be read from the wrong position.
            composer.L((-858603100))
            val invalid = composer.K(checkEmail)
            var it = composer.f()
            // This sentinel marks a slot that has never been written. It is compared by identity,
            // so a stored value that merely equals it is not mistaken for empty.
            val empty = androidx.compose.runtime.j_2.a_2.a
            if (invalid || it === empty) {
                it = androidx.work.impl.D_2.C((viewModel.value as ChangeEmailViewModel).email)
                composer.E(it)
            }
            // This flag only gates the start button in the second layout.
            val currentEmail = (it as Boolean)
            composer.D()
            val column = androidx.compose.foundation.layout.v_2.a
            val start = androidx.compose.ui.b_2.a_2.m
            val modifier = androidx.compose.ui.h_2.a_2.a
            // The two branches open groups with different keys. Remembered values from one layout
            // are therefore never read back by the other.
            if(isLoading(requestState.value))
            {
                // Code entry for the current contact and for the new email
                composer.L(-846571844)
                val changeEmailState = androidx.compose.runtime.v_2.b((viewModel.value as ChangeEmailViewModel).changeEmailRequest.flow, composer)
                val verifyNewEmailState = androidx.compose.runtime.v_2.b((viewModel.value as ChangeEmailViewModel).verifyNewEmailRequest.flow, composer)
                val verifyOldEmailState = androidx.compose.runtime.v_2.b((viewModel.value as ChangeEmailViewModel).verifyOldEmailRequest.flow, composer)
                val verifyOldPhoneState = androidx.compose.runtime.v_2.b((viewModel.value as ChangeEmailViewModel).verifyOldPhoneRequest.flow, composer)

                val fill = B0_2.c
                val outerColumn = androidx.compose.foundation.layout.r_2.a(androidx.compose.foundation.layout.e_2.c, start, composer, 0)
                val outerHash = composer.F()
                val outerLocals = composer.A()
                val outerModifier = androidx.compose.ui.g_2.c(composer, fill)
                val construct = androidx.compose.ui.node.g_2.a_2.b_4
                // Building a layout node needs composer.u() to be a d_2. Anything else ends in
                // r0_2.q() and a thrown NullPointerException.
                if (composer.u() !is androidx.compose.runtime.d_2) {
                    r0_2.q()
                    throw NullPointerException()
                }
                composer.r()
                // composer.l() is true while inserting, so the node is created from construct.
                // Otherwise the existing node is reused.
                if (composer.l()) {
                    composer.t(construct)
                } else {
                    composer.B()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f
                Z0_2.b(setMeasurePolicy, composer, outerColumn)
                val setLocals = androidx.compose.ui.node.g_2.a_2.e_4
                Z0_2.b(setLocals, composer, outerLocals)
                val setHash = androidx.compose.ui.node.g_2.a_2.g
                // The key hash is written only on insert or when the stored value differs, so an
                // unchanged node is not touched on recomposition.
                if (composer.l() || composer.f() != outerHash) {
                    ComposeUtils.setCompositeKeyHash(outerHash, composer, outerHash, setHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
                Z0_2.b(setModifier, composer, outerModifier)

                val scrollModifier = ScrollModifiers.verticalScroll(ComposeUtils.applyContentModifiers(B0_2.d(modifier, 1.0f)), ScrollModifiers.rememberScrollState(composer))
                val padding = 8f
                val paddedModifier = p0_2.f(scrollModifier, padding)
                val innerColumn = androidx.compose.foundation.layout.r_2.a(androidx.compose.foundation.layout.e_2.g(12f), start, composer, 6)
                val innerHash = composer.F()
                val innerLocals = composer.A()
                val innerModifier = androidx.compose.ui.g_2.c(composer, paddedModifier)
                if (composer.u() !is androidx.compose.runtime.d_2) {
                    r0_2.q()
                    throw NullPointerException()
                }
                composer.r()
                if (composer.l()) {
                    composer.t(construct)
                } else {
                    composer.B()
                }
                Z0_2.b(setMeasurePolicy, composer, innerColumn)
                Z0_2.b(setLocals, composer, innerLocals)
                if (composer.l() || composer.f() != innerHash) {
                    ComposeUtils.setCompositeKeyHash(innerHash, composer, innerHash, setHash)
                }
                Z0_2.b(setModifier, composer, innerModifier)

                val buildAnnotatedStringWithStyle = androidx.compose.ui.text.b_2.a_2()
                buildAnnotatedStringWithStyle.c("Verify your current ")
                val channelType = (viewModel.value as ChangeEmailViewModel).channelType
                val emailChannel = ChannelType.EMAIL
                // Any channel type other than EMAIL is shown as "phone ".
                buildAnnotatedStringWithStyle.c(if (channelType == emailChannel) "email " else "phone ")
                val bold = androidx.compose.ui.text.font.C_2.H
                val currentStyle = buildAnnotatedStringWithStyle.e(androidx.compose.ui.text.w_2(0L, 0L, bold, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531))
                // userContact stays null when there is no current user, or when that user lacks
                // the chosen contact.
                var userContact: String? = null
                try
                {
                    if((viewModel.value as ChangeEmailViewModel).channelType == emailChannel)
                    {
                        val currentUser = EGAuth.getCurrentUser()
                        if (currentUser != null) {
                            userContact = currentUser.email
                        }
                    }
                    else
                    {
                        val currentUser = EGAuth.getCurrentUser()
                        if (currentUser != null) {
                            userContact = currentUser.phone
                        }
                    }
                    // The style pushed above must be popped even if getCurrentUser or append
                    // throws, which is why the pop sits in finally.
                    buildAnnotatedStringWithStyle.a.append(userContact as CharSequence?)
                }
                finally
                {
                    buildAnnotatedStringWithStyle.d(currentStyle)
                }
                val currentText = buildAnnotatedStringWithStyle.f()
                R3_2.c(currentText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, composer, 0, 0, 262142)

                val currentFieldModifier = B0_2.d(modifier, 1.0f)
                val currentCode = (viewModel.value as ChangeEmailViewModel).currentCode.value
                // The current code field is locked while either old-contact verification is
                // loading. The content below uses the opposite condition, so only one of the two
                // is active at a time.
                val currentFieldEnabled = !isLoading(verifyOldEmailState.value) && !isLoading(verifyOldPhoneState.value)
                val currentKeyboard = androidx.compose.foundation.text.T_2(3, 123)
                composer.L(686912110)
                // Each callback is remembered against the fragment. It is rebuilt only when the
                // fragment instance changes or the slot is empty.
                val currentChanged = composer.k(fragment)
                var currentCallback = composer.f()
                if (currentChanged || currentCallback === empty) {
                    currentCallback = FragmentTextCallback(0, fragment)
                    composer.E(currentCallback)
                }
                val currentOnChange = currentCallback as Function1<String, Unit>
                composer.D()
                M3_2.a(currentCode, currentOnChange, currentFieldModifier, currentFieldEnabled, false, null, OtpComposables.currentCodeLabelLambda, null, null, null, false, null, currentKeyboard, null, false, 0, 0, null, null, null, composer, 1573248, 384, 1044400)
                // This content is visible only when neither old-contact verification is loading,
                // the same condition that enables the current code field.
                androidx.compose.animation.s_2.c(column, !isLoading(verifyOldEmailState.value) && !isLoading(verifyOldPhoneState.value), null, null, null, null, androidx.compose.runtime.internal.b_2.c(-328936328, EmailChangeVisibilityContent(fragment, verifyOldEmailState, verifyOldPhoneState), composer), composer, 1572870, 30)

                val newEmailBuilder = androidx.compose.ui.text.b_2.a_2()
                newEmailBuilder.c("Verify new email ")
                val newEmailStyle = newEmailBuilder.e(androidx.compose.ui.text.w_2(0L, 0L, bold, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531))
                try
                {
                    newEmailBuilder.c((viewModel.value as ChangeEmailViewModel).email)
                }
                finally
                {
                    newEmailBuilder.d(newEmailStyle)
                }
                val newEmailText = newEmailBuilder.f()
                R3_2.c(newEmailText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, composer, 0, 0, 262142)

                val newFieldModifier = B0_2.d(modifier, 1.0f)
                val newEmailCode = (viewModel.value as ChangeEmailViewModel).newEmailCode.value
                // The new code field locks while its own verification is loading. It does not
                // depend on the old-contact states.
                val newFieldEnabled = !isLoading(verifyNewEmailState.value)
                val newKeyboard = androidx.compose.foundation.text.T_2(3, 123)
                composer.L(686969483)
                val newChanged = composer.k(fragment)
                var newCallback = composer.f()
                if (newChanged || newCallback === empty) {
                    newCallback = ValueChangeCallback(4, fragment)
                    composer.E(newCallback)
                }
                val newOnChange = newCallback as Function1<String, Unit>
                composer.D()
                M3_2.a(newEmailCode, newOnChange, newFieldModifier, newFieldEnabled, false, null, OtpComposables.newEmailCodeLabelLambda, null, null, null, false, null, newKeyboard, null, false, 0, 0, null, null, null, composer, 1573248, 384, 1044400)
                androidx.compose.animation.s_2.c(column, !isLoading(verifyNewEmailState.value), null, null, null, null, androidx.compose.runtime.internal.b_2.c(-1348398111, EmailChangeButtonVisibility(fragment, verifyNewEmailState), composer), composer, 1572870, 30)
                // This closes the inner scrolling column. The change button after it belongs to
                // the outer column.
                composer.J()

                // The change button is enabled only when new-email verification is loading, one of
                // the old-contact verifications is loading, and the change request is not in
                // error. If any one of these fails, the button stays disabled.
                val enabled = isLoading(verifyNewEmailState.value)
                        && (isLoading(verifyOldEmailState.value) || isLoading(verifyOldPhoneState.value))
                        && !isError(changeEmailState.value)
                val buttonModifier = p0_2.f(B0_2.d(modifier, 1.0f), padding)
                val shape = AppShapes.buttonShape
                composer.L(1419836394)
                val buttonChanged = composer.k(fragment)
                var buttonCallback = composer.f()
                if (buttonChanged || buttonCallback === empty) {
                    buttonCallback = VerifyButtonAction(fragment, 0)
                    composer.E(buttonCallback)
                }
                val onClick = buttonCallback as Function0<Unit>
                composer.D()
                androidx.compose.material.L_2.b(onClick, buttonModifier, enabled, shape, null, androidx.compose.runtime.internal.b_2.c(-1591692076, ChangeEmailButtonLambda(changeEmailState), composer), composer, 805306416, 472)
                composer.J()
                composer.D()
            }
            else
            {
                // New email entry and choice of the verification channel
                composer.L(-841190678)
                val fill = B0_2.c
                val outerColumn = androidx.compose.foundation.layout.r_2.a(androidx.compose.foundation.layout.e_2.c, start, composer, 0)
                val outerHash = composer.F()
                val outerLocals = composer.A()
                val outerModifier = androidx.compose.ui.g_2.c(composer, fill)
                val construct = androidx.compose.ui.node.g_2.a_2.b_4
                if (composer.u() !is androidx.compose.runtime.d_2) {
                    r0_2.q()
                    throw NullPointerException()
                }
                composer.r()
                if (composer.l()) {
                    composer.t(construct)
                } else {
                    composer.B()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f
                Z0_2.b(setMeasurePolicy, composer, outerColumn)
                val setLocals = androidx.compose.ui.node.g_2.a_2.e_4
                Z0_2.b(setLocals, composer, outerLocals)
                val setHash = androidx.compose.ui.node.g_2.a_2.g
                if (composer.l() || composer.f() != outerHash) {
                    ComposeUtils.setCompositeKeyHash(outerHash, composer, outerHash, setHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
                Z0_2.b(setModifier, composer, outerModifier)

                // This branch repeats the outer and inner column setup of the first branch, with
                // its own hashes and locals read from the composer.
                val scrollModifier = ScrollModifiers.verticalScroll(ComposeUtils.applyContentModifiers(B0_2.d(modifier, 1.0f)), ScrollModifiers.rememberScrollState(composer))
                val padding = 8f
                val paddedModifier = p0_2.f(scrollModifier, padding)
                val spacing = 12f
                // spacing and padding are also reused as the gaps for the options column and the
                // two option rows.
                val innerColumn = androidx.compose.foundation.layout.r_2.a(androidx.compose.foundation.layout.e_2.g(spacing), start, composer, 6)
                val innerHash = composer.F()
                val innerLocals = composer.A()
                val innerModifier = androidx.compose.ui.g_2.c(composer, paddedModifier)
                if (composer.u() !is androidx.compose.runtime.d_2) {
                    r0_2.q()
                    throw NullPointerException()
                }
                composer.r()
                if (composer.l()) {
                    composer.t(construct)
                } else {
                    composer.B()
                }
                Z0_2.b(setMeasurePolicy, composer, innerColumn)
                Z0_2.b(setLocals, composer, innerLocals)
                if (composer.l() || composer.f() != innerHash) {
                    ComposeUtils.setCompositeKeyHash(innerHash, composer, innerHash, setHash)
                }
                Z0_2.b(setModifier, composer, innerModifier)

                val emailFieldModifier = B0_2.d(modifier, 1.0f)
                val newEmail = (viewModel.value as ChangeEmailViewModel).email
                val emailKeyboard = androidx.compose.foundation.text.T_2(6, 123)
                composer.L(687049872)
                val emailChanged = composer.k(fragment)
                var emailCallback = composer.f()
                if (emailChanged || emailCallback === empty) {
                    emailCallback = TextChangeHandler(4, fragment)
                    composer.E(emailCallback)
                }
                val onEmailChange = emailCallback as Function1<String, Unit>
                composer.D()
                M3_2.a(newEmail, onEmailChange, emailFieldModifier, false, false, null, OtpComposables.emailLabelLambda, null, null, null, false, null, emailKeyboard, null, false, 0, 0, null, null, null, composer, 1573248, 384, 1044408)
                val typography = T3_2.b
                // The heading takes its text style from the typography read through composer.y.
                R3_2.b("Verify Through", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.y(typography) as S3_2).f, composer, 6, 0, 65534)

                // The options column gets the bare modifier with no fill or scroll. It scrolls as
                // part of the inner column.
                val optionsColumn = androidx.compose.foundation.layout.r_2.a(androidx.compose.foundation.layout.e_2.g(spacing), start, composer, 6)
                val optionsHash = composer.F()
                val optionsLocals = composer.A()
                val optionsModifier = androidx.compose.ui.g_2.c(composer, modifier)
                if (composer.u() !is androidx.compose.runtime.d_2) {
                    r0_2.q()
                    throw NullPointerException()
                }
                composer.r()
                if (composer.l()) {
                    composer.t(construct)
                } else {
                    composer.B()
                }
                Z0_2.b(setMeasurePolicy, composer, optionsColumn)
                Z0_2.b(setLocals, composer, optionsLocals)
                if (composer.l() || composer.f() != optionsHash) {
                    ComposeUtils.setCompositeKeyHash(optionsHash, composer, optionsHash, setHash)
                }
                Z0_2.b(setModifier, composer, optionsModifier)

                val centerVertically = androidx.compose.ui.b_2.a_2.k
                val emailRow = w0_2.b(androidx.compose.foundation.layout.e_2.g(padding), centerVertically, composer, 54)
                val emailRowHash = composer.F()
                val emailRowLocals = composer.A()
                val emailRowModifier = androidx.compose.ui.g_2.c(composer, modifier)
                if (composer.u() !is androidx.compose.runtime.d_2) {
                    r0_2.q()
                    throw NullPointerException()
                }
                composer.r()
                if (composer.l()) {
                    composer.t(construct)
                } else {
                    composer.B()
                }
                Z0_2.b(setMeasurePolicy, composer, emailRow)
                Z0_2.b(setLocals, composer, emailRowLocals)
                if (composer.l() || composer.f() != emailRowHash) {
                    ComposeUtils.setCompositeKeyHash(emailRowHash, composer, emailRowHash, setHash)
                }
                Z0_2.b(setModifier, composer, emailRowModifier)
                // Each option is selected by comparing against its own enum value. A channel type
                // that is neither EMAIL nor PHONE leaves both unselected.
                val emailSelected = (viewModel.value as ChangeEmailViewModel).channelType == ChannelType.EMAIL
                composer.L(-236943816)
                val emailOptionChanged = composer.k(fragment)
                var emailOptionCallback = composer.f()
                if (emailOptionChanged || emailOptionCallback === empty) {
                    emailOptionCallback = ChannelOptionAction(fragment, 0)
                    composer.E(emailOptionCallback)
                }
                val onEmailSelected = emailOptionCallback as Function0<Unit>
                composer.D()
                a2_2.a(emailSelected, onEmailSelected, null, false, null, null, composer, 0, 60)
                // The description text sits in its own group, closed by the composer.D just before
                // the text is drawn.
                composer.L(-236937465)
                val emailBuilder = androidx.compose.ui.text.b_2.a_2()
                emailBuilder.c("Email\n\n")
                val emailStyle = emailBuilder.e((composer.y(typography) as S3_2).l.a)
                try
                {
                    emailBuilder.c("We will also send a verification code on your current registered email to verify your account.")
                }
                finally
                {
                    emailBuilder.d(emailStyle)
                }
                val emailText = emailBuilder.f()
                composer.D()
                R3_2.c(emailText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, composer, 0, 0, 262142)
                // This closes the email row, so the phone row becomes a sibling inside the options
                // column.
                composer.J()

                val phoneRow = w0_2.b(androidx.compose.foundation.layout.e_2.g(padding), centerVertically, composer, 54)
                val phoneRowHash = composer.F()
                val phoneRowLocals = composer.A()
                val phoneRowModifier = androidx.compose.ui.g_2.c(composer, modifier)
                if (composer.u() !is androidx.compose.runtime.d_2) {
                    r0_2.q()
                    throw NullPointerException()
                }
                composer.r()
                if (composer.l()) {
                    composer.t(construct)
                } else {
                    composer.B()
                }
                Z0_2.b(setMeasurePolicy, composer, phoneRow)
                Z0_2.b(setLocals, composer, phoneRowLocals)
                if (composer.l() || composer.f() != phoneRowHash) {
                    ComposeUtils.setCompositeKeyHash(phoneRowHash, composer, phoneRowHash, setHash)
                }
                Z0_2.b(setModifier, composer, phoneRowModifier)
                val phoneSelected = (viewModel.value as ChangeEmailViewModel).channelType == ChannelType.PHONE
                composer.L(-236909064)
                val phoneOptionChanged = composer.k(fragment)
                var phoneOptionCallback = composer.f()
                if (phoneOptionChanged || phoneOptionCallback === empty) {
                    phoneOptionCallback = androidx.work.impl.z_2(3, fragment)
                    composer.E(phoneOptionCallback)
                }
                val onPhoneSelected = phoneOptionCallback as Function0<Unit>
                composer.D()
                a2_2.a(phoneSelected, onPhoneSelected, null, false, null, null, composer, 0, 60)
                composer.L(-236902713)
                val phoneBuilder = androidx.compose.ui.text.b_2.a_2()
                phoneBuilder.c("Phone\n\n")
                val phoneStyle = phoneBuilder.e((composer.y(typography) as S3_2).l.a)
                try
                {
                    phoneBuilder.c("We will also send a verification code on your current registered phone to verify your account.")
                }
                finally
                {
                    phoneBuilder.d(phoneStyle)
                }
                val phoneText = phoneBuilder.f()
                composer.D()
                R3_2.c(phoneText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, composer, 0, 0, 262142)
                // These three closes end the phone row, the options column and the inner column,
                // in that order. Reordering them would attach the start button to the wrong
                // parent.
                composer.J()
                composer.J()
                composer.J()

                // The start button needs the remembered flag for the current email to be true and
                // the request not to be in error.
                val enabled = !isError(requestState.value) && currentEmail
                val buttonModifier = p0_2.f(B0_2.d(modifier, 1.0f), padding)
                val shape = AppShapes.buttonShape
                composer.L(1419970291)
                val buttonChanged = composer.k(fragment)
                var buttonCallback = composer.f()
                if (buttonChanged || buttonCallback === empty) {
                    buttonCallback = VerifyButtonAction(fragment, 1)
                    composer.E(buttonCallback)
                }
                val onClick = buttonCallback as Function0<Unit>
                composer.D()
                androidx.compose.material.L_2.b(onClick, buttonModifier, enabled, shape, null, androidx.compose.runtime.internal.b_2.c(-1547607893, StartVerificationButtonLambda(requestState), composer), composer, 805306416, 472)
                composer.J()
                composer.D()
            }
        }
    }
}
