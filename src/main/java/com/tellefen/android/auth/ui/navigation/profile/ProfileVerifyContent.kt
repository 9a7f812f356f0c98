/*
 * Renders the change-email screen from the fragment's view model and switches between two layouts
 * on whether the initial request is done. Until it is done, the screen shows a new-email field,
 * two radio rows that pick email or phone as the channel for the current-account code, and a
 * button that starts verification. Once it is done, the screen shows code fields for the current
 * contact and for the new email. Each field has an animated area that hides once its verification
 * is done, and a final button enables only when both verifications are done and the change request
 * has no error. Callbacks are remembered against the fragment, and each branch ends every node it
 * starts before it closes its replace group.
 */
package com.tellefen.android.auth.ui.navigation.profile

import androidx.compose.ui.materialize
import androidx.compose.runtime.collectAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.S3_2
import androidx.compose.runtime.j_2
import callbacks.ValueChangeCallback
import com.tellefen.android.auth.EGAuth
import com.tellefen.android.auth.ui.navigation.profile.UserProfileChangeEmailFragment.ChangeEmailViewModel
import composeutil.ComposeUtils
import handlers.TextChangeHandler
import authmodels.ChangeEmailRequest.ChannelType
import scroll.ScrollModifiers
import shapes.AppShapes
import uistate.isError
// The screen calls its "done" check isLoading; its uses read it as success (the code entry shows
// once the codes are sent, a code field hides once confirmed, the change waits on both).
import uistate.UiStateChecks.isSuccess as isLoading

/**
 * Content lambda for the screen, taking the composer and its change flags. Every piece of state is
 * read through fragment.viewModel, and every input callback is built around the same fragment.
 */
class ProfileVerifyContent(
    val fragment: UserProfileChangeEmailFragment
): Function2<j_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: j_2, changed: Int) {
        // The low two bits of changed decide whether skipping is allowed. For example, changed = 6
        // gives 6 and 3 = 2, so the body is skipped when the composer reports skipping. Changed =
        // 7 gives 3, so it always recomposes.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
        else {
            // The local shadows the property, so the fragment is read once and the same reference
            // is used for all callbacks and the changed checks below.
            val fragment = fragment
            val viewModel = fragment.viewModel
            // collectAsState turns the initial request's flow into a State, so each emission
            // recomposes this content. Its value picks the layout below and gates the start
            // button.
            val requestState = composehelpers.ComposerCalls.value(composer) { ((viewModel.value as ChangeEmailViewModel).request.flow).collectAsState() }
            val checkEmail = (viewModel.value as ChangeEmailViewModel).email
            // A remembered Boolean is keyed on the email instance. It is recomputed only when
            // changedInstance reports a different email object, or when nothing has been
            // remembered yet.
            composer.startReplaceGroup((-858603100))
            val invalid = composer.changedInstance(checkEmail)
            var it = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            // On first composition the slot holds Empty, so the value is computed. Later passes
            // with the same email object reuse the stored result instead of calling D_2.C again.
            if (invalid || it === empty) {
                it = androidx.work.impl.D_2.C((viewModel.value as ChangeEmailViewModel).email)
                composer.updateRememberedValue(it)
            }
            // The cast assumes the remembered slot holds a Boolean. The start button needs it to
            // be true, and it must also have no request error.
            val currentEmail = (it as Boolean)
            composer.endReplaceGroup()
            // The column scope is needed for the AnimatedVisibility calls, Start is the horizontal
            // alignment shared by every column, and Modifier is the bare base that each element's
            // modifier chain starts from.
            val column = composehelpers.LayoutScopes.column
            val start = androidx.compose.ui.Alignment.Start
            val modifier = androidx.compose.ui.Modifier
            if(isLoading(requestState.value))
            {
                // Code entry for the current contact and for the new email
                composer.startReplaceGroup(-846571844)
                // These four states are collected only while this branch is shown. The change
                // request gates the final button, and the three verify requests lock their fields
                // and hide their animated areas.
                val changeEmailState = composehelpers.ComposerCalls.value(composer) { ((viewModel.value as ChangeEmailViewModel).changeEmailRequest.flow).collectAsState() }
                val verifyNewEmailState = composehelpers.ComposerCalls.value(composer) { ((viewModel.value as ChangeEmailViewModel).verifyNewEmailRequest.flow).collectAsState() }
                val verifyOldEmailState = composehelpers.ComposerCalls.value(composer) { ((viewModel.value as ChangeEmailViewModel).verifyOldEmailRequest.flow).collectAsState() }
                val verifyOldPhoneState = composehelpers.ComposerCalls.value(composer) { ((viewModel.value as ChangeEmailViewModel).verifyOldPhoneRequest.flow).collectAsState() }

                val fill = androidx.compose.ui.Modifier.fillMaxSize()
                // The outer column fills the screen and stacks children from the top, aligned to
                // the start edge.
                val outerColumn = composehelpers.ComposerCalls.columnMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.Top, start)
                val outerHash = composehelpers.ComposerCalls.compoundKeyHash(composer)
                val outerLocals = composer.currentCompositionLocalMap
                val outerModifier = (composer).materialize(fill)
                val construct = composehelpers.ComposerCalls.Constructor
                // Node creation requires the applier to be an Applier. Otherwise invalidApplier is
                // called and a NullPointerException is thrown, so no node is created.
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    composehelpers.ComposerCalls.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                // On first insertion a new layout node is built from Constructor. On later passes
                // the existing node is reused and only its properties below are updated.
                if (composer.inserting) {
                    composer.createNode(construct)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = composehelpers.ComposerCalls.SetMeasurePolicy
                composehelpers.ComposerCalls.set(composer, outerColumn, setMeasurePolicy)
                val setLocals = composehelpers.ComposerCalls.SetResolvedCompositionLocals
                composehelpers.ComposerCalls.set(composer, outerLocals, setLocals)
                val setHash = composehelpers.ComposerCalls.SetCompositeKeyHash
                // The composite key hash is written only on insertion, or when the remembered
                // value differs from the current hash. This avoids rewriting it on every
                // recomposition.
                if (composer.inserting || composer.rememberedValue() != outerHash) {
                    ComposeUtils.setCompositeKeyHash(outerHash, composer, outerHash, setHash)
                }
                val setModifier = composehelpers.ComposerCalls.SetModifier
                composehelpers.ComposerCalls.set(composer, outerModifier, setModifier)

                // The inner column spans the full width and scrolls vertically with a remembered
                // scroll state, so the position survives recomposition. The 8 dp padding is
                // applied inside the scroll area.
                val scrollModifier = ScrollModifiers.verticalScroll(ComposeUtils.applyContentModifiers((modifier).fillMaxWidth(1.0f)), ScrollModifiers.rememberScrollState(composer))
                val padding = 8f
                val paddedModifier = (scrollModifier).padding(androidx.compose.ui.unit.Dp((padding).toFloat()))
                // The 12 dp spacedBy gap separates every heading, field and animated area in the
                // scrolling column.
                val innerColumn = composehelpers.ComposerCalls.columnMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(12f)), start)
                val innerHash = composehelpers.ComposerCalls.compoundKeyHash(composer)
                val innerLocals = composer.currentCompositionLocalMap
                val innerModifier = (composer).materialize(paddedModifier)
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    composehelpers.ComposerCalls.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(construct)
                } else {
                    composer.useNode()
                }
                composehelpers.ComposerCalls.set(composer, innerColumn, setMeasurePolicy)
                composehelpers.ComposerCalls.set(composer, innerLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != innerHash) {
                    ComposeUtils.setCompositeKeyHash(innerHash, composer, innerHash, setHash)
                }
                composehelpers.ComposerCalls.set(composer, innerModifier, setModifier)

                // The heading reads "Verify your current email " or "Verify your current phone ",
                // followed by the contact in bold.
                val buildAnnotatedStringWithStyle = androidx.compose.ui.text.AnnotatedString.Builder()
                buildAnnotatedStringWithStyle.append("Verify your current ")
                val channelType = (viewModel.value as ChangeEmailViewModel).channelType.value
                val emailChannel = ChannelType.EMAIL
                // Any channel value other than EMAIL produces "phone ", matching the else branch
                // of the contact lookup below.
                buildAnnotatedStringWithStyle.append(if (channelType == emailChannel) "email " else "phone ")
                val bold = androidx.compose.ui.text.font.FontWeight.Bold
                val currentStyle = buildAnnotatedStringWithStyle.pushStyle(androidx.compose.ui.text.SpanStyle(fontWeight = bold))
                // userContact stays null when EGAuth has no current user. In that case no contact
                // is read.
                var userContact: String? = null
                // The finally block pops the bold style even if the lookup throws, so the
                // builder's style stack stays balanced before toAnnotatedString.
                try
                {
                    if((viewModel.value as ChangeEmailViewModel).channelType.value == emailChannel)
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
                    buildAnnotatedStringWithStyle.append(userContact as CharSequence?)
                }
                finally
                {
                    buildAnnotatedStringWithStyle.pop(currentStyle)
                }
                val currentText = buildAnnotatedStringWithStyle.toAnnotatedString()
                composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = currentText) }

                val currentFieldModifier = (modifier).fillMaxWidth(1.0f)
                val currentCode = (viewModel.value as ChangeEmailViewModel).currentCode.value
                // The field stays editable only while neither old-contact verification is done.
                // For example, once verifyOldEmailRequest is done this becomes false and the field
                // locks, whichever channel was chosen.
                val currentFieldEnabled = !isLoading(verifyOldEmailState.value) && !isLoading(verifyOldPhoneState.value)
                val currentKeyboard = androidx.compose.foundation.text.KeyboardOptions(keyboardType = composehelpers.LayoutScopes.keyboardType(3))
                // The onValueChange is remembered and rebuilt only when the fragment changes, so
                // the text field receives the same callback object across recompositions.
                composer.startReplaceGroup(686912110)
                val currentChanged = composer.changed(fragment)
                var currentCallback = composer.rememberedValue()
                if (currentChanged || currentCallback === empty) {
                    currentCallback = FragmentTextCallback(0, fragment)
                    composer.updateRememberedValue(currentCallback)
                }
                val currentOnChange = currentCallback as Function1<String, Unit>
                composer.endReplaceGroup()
                composehelpers.ComposerCalls.run(composer) { androidx.compose.material.OutlinedTextField(value = currentCode, onValueChange = currentOnChange, modifier = currentFieldModifier, enabled = currentFieldEnabled, label = composehelpers.ComposerCalls.slot(OtpComposables.otpTitleLambda), keyboardOptions = currentKeyboard) }
                // The animated area under the current-contact field is visible until either
                // old-contact verification is done. It receives both states so its content can
                // reflect them.
                composehelpers.ComposerCalls.run(composer) { with(column) { androidx.compose.animation.AnimatedVisibility(visible = !isLoading(verifyOldEmailState.value) && !isLoading(verifyOldPhoneState.value), content = { EmailChangeVisibilityContent(fragment, verifyOldEmailState, verifyOldPhoneState)(this) }) } }

                // The second heading shows the new email from the view model in bold, using the
                // same push and pop pattern as the first.
                val newEmailBuilder = androidx.compose.ui.text.AnnotatedString.Builder()
                newEmailBuilder.append("Verify new email ")
                val newEmailStyle = newEmailBuilder.pushStyle(androidx.compose.ui.text.SpanStyle(fontWeight = bold))
                try
                {
                    newEmailBuilder.append((viewModel.value as ChangeEmailViewModel).email)
                }
                finally
                {
                    newEmailBuilder.pop(newEmailStyle)
                }
                val newEmailText = newEmailBuilder.toAnnotatedString()
                composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = newEmailText) }

                val newFieldModifier = (modifier).fillMaxWidth(1.0f)
                val newEmailCode = (viewModel.value as ChangeEmailViewModel).newEmailCode.value
                // The new-email code field locks once verifyNewEmailRequest is done, independently
                // of the current-contact field.
                val newFieldEnabled = !isLoading(verifyNewEmailState.value)
                val newKeyboard = androidx.compose.foundation.text.KeyboardOptions(keyboardType = composehelpers.LayoutScopes.keyboardType(3))
                // Same remember pattern as the first field. The callback is a ValueChangeCallback
                // around the fragment.
                composer.startReplaceGroup(686969483)
                val newChanged = composer.changed(fragment)
                var newCallback = composer.rememberedValue()
                if (newChanged || newCallback === empty) {
                    newCallback = ValueChangeCallback(4, fragment)
                    composer.updateRememberedValue(newCallback)
                }
                val newOnChange = newCallback as Function1<String, Unit>
                composer.endReplaceGroup()
                composehelpers.ComposerCalls.run(composer) { androidx.compose.material.OutlinedTextField(value = newEmailCode, onValueChange = newOnChange, modifier = newFieldModifier, enabled = newFieldEnabled, label = composehelpers.ComposerCalls.slot(OtpComposables.otpBodyLambda), keyboardOptions = newKeyboard) }
                // The area under the new-email field hides once the new email's verification is
                // done.
                composehelpers.ComposerCalls.run(composer) { with(column) { androidx.compose.animation.AnimatedVisibility(visible = !isLoading(verifyNewEmailState.value), content = { EmailChangeButtonVisibility(fragment, verifyNewEmailState)(this) }) } }
                // This closes the scrolling inner column, so the final button is placed in the
                // outer column below the scroll area rather than inside it.
                composer.endNode()

                // All three conditions must hold. For example, with the new email done, the old
                // phone done and no change error, the button enables. If the change request then
                // errors, it disables again.
                val enabled = isLoading(verifyNewEmailState.value)
                        && (isLoading(verifyOldEmailState.value) || isLoading(verifyOldPhoneState.value))
                        && !isError(changeEmailState.value)
                // The button spans the full width with the same 8 dp padding used for the scroll
                // area.
                val buttonModifier = ((modifier).fillMaxWidth(1.0f)).padding(androidx.compose.ui.unit.Dp((padding).toFloat()))
                val shape = AppShapes.buttonShape
                composer.startReplaceGroup(1419836394)
                val buttonChanged = composer.changed(fragment)
                var buttonCallback = composer.rememberedValue()
                if (buttonChanged || buttonCallback === empty) {
                    // VerifyButtonAction is built with 0 here and with 1 for the start button in
                    // the other branch, so each button gets its own remembered onClick.
                    buttonCallback = VerifyButtonAction(fragment, 0)
                    composer.updateRememberedValue(buttonCallback)
                }
                val onClick = buttonCallback as Function0<Unit>
                composer.endReplaceGroup()
                // The button's content is drawn from changeEmailState, so its label can follow the
                // change request's progress.
                composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Button(onClick = onClick, modifier = buttonModifier, enabled = enabled, shape = shape, content = { ChangeEmailButtonLambda(changeEmailState)(this) }) }
                // The outer node is ended before the branch's replace group closes. This keeps the
                // node and group nesting matched.
                composer.endNode()
                composer.endReplaceGroup()
            }
            else
            {
                // New email entry and choice of the verification channel
                composer.startReplaceGroup(-841190678)
                // This branch repeats the outer and scrolling column setup of the other branch.
                // Its own group key keeps the two layouts' slots apart.
                val fill = androidx.compose.ui.Modifier.fillMaxSize()
                val outerColumn = composehelpers.ComposerCalls.columnMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.Top, start)
                val outerHash = composehelpers.ComposerCalls.compoundKeyHash(composer)
                val outerLocals = composer.currentCompositionLocalMap
                val outerModifier = (composer).materialize(fill)
                val construct = composehelpers.ComposerCalls.Constructor
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    composehelpers.ComposerCalls.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(construct)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = composehelpers.ComposerCalls.SetMeasurePolicy
                composehelpers.ComposerCalls.set(composer, outerColumn, setMeasurePolicy)
                val setLocals = composehelpers.ComposerCalls.SetResolvedCompositionLocals
                composehelpers.ComposerCalls.set(composer, outerLocals, setLocals)
                val setHash = composehelpers.ComposerCalls.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != outerHash) {
                    ComposeUtils.setCompositeKeyHash(outerHash, composer, outerHash, setHash)
                }
                val setModifier = composehelpers.ComposerCalls.SetModifier
                composehelpers.ComposerCalls.set(composer, outerModifier, setModifier)

                val scrollModifier = ScrollModifiers.verticalScroll(ComposeUtils.applyContentModifiers((modifier).fillMaxWidth(1.0f)), ScrollModifiers.rememberScrollState(composer))
                val padding = 8f
                val paddedModifier = (scrollModifier).padding(androidx.compose.ui.unit.Dp((padding).toFloat()))
                val spacing = 12f
                // The same 12 dp gap is stored in spacing here and reused by the options column
                // below.
                val innerColumn = composehelpers.ComposerCalls.columnMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((spacing).toFloat())), start)
                val innerHash = composehelpers.ComposerCalls.compoundKeyHash(composer)
                val innerLocals = composer.currentCompositionLocalMap
                val innerModifier = (composer).materialize(paddedModifier)
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    composehelpers.ComposerCalls.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(construct)
                } else {
                    composer.useNode()
                }
                composehelpers.ComposerCalls.set(composer, innerColumn, setMeasurePolicy)
                composehelpers.ComposerCalls.set(composer, innerLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != innerHash) {
                    ComposeUtils.setCompositeKeyHash(innerHash, composer, innerHash, setHash)
                }
                composehelpers.ComposerCalls.set(composer, innerModifier, setModifier)

                val emailFieldModifier = (modifier).fillMaxWidth(1.0f)
                val newEmail = (viewModel.value as ChangeEmailViewModel).email
                // The new-email field has no enabled argument, so it stays editable throughout
                // this branch.
                val emailKeyboard = androidx.compose.foundation.text.KeyboardOptions(keyboardType = composehelpers.LayoutScopes.keyboardType(6))
                // The onValueChange for the new email is remembered per fragment. The callback is
                // a TextChangeHandler around it.
                composer.startReplaceGroup(687049872)
                val emailChanged = composer.changed(fragment)
                var emailCallback = composer.rememberedValue()
                if (emailChanged || emailCallback === empty) {
                    emailCallback = TextChangeHandler(4, fragment)
                    composer.updateRememberedValue(emailCallback)
                }
                val onEmailChange = emailCallback as Function1<String, Unit>
                composer.endReplaceGroup()
                composehelpers.ComposerCalls.run(composer) { androidx.compose.material.OutlinedTextField(value = newEmail, onValueChange = onEmailChange, modifier = emailFieldModifier, label = composehelpers.ComposerCalls.slot(OtpComposables.emailLabelLambda), keyboardOptions = emailKeyboard) }
                val typography = composehelpers.ComposerCalls.LocalTypography
                // The "Verify Through" label takes its h6 style from the typography read out of
                // the composition through LocalTypography.
                composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = "Verify Through", style = (composehelpers.ComposerCalls.consume(composer,typography) as S3_2).h6) }

                // The options column holds the two channel rows with a 12 dp gap and uses the bare
                // Modifier, so it sizes to its content.
                val optionsColumn = composehelpers.ComposerCalls.columnMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((spacing).toFloat())), start)
                val optionsHash = composehelpers.ComposerCalls.compoundKeyHash(composer)
                val optionsLocals = composer.currentCompositionLocalMap
                val optionsModifier = (composer).materialize(modifier)
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    composehelpers.ComposerCalls.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(construct)
                } else {
                    composer.useNode()
                }
                composehelpers.ComposerCalls.set(composer, optionsColumn, setMeasurePolicy)
                composehelpers.ComposerCalls.set(composer, optionsLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != optionsHash) {
                    ComposeUtils.setCompositeKeyHash(optionsHash, composer, optionsHash, setHash)
                }
                composehelpers.ComposerCalls.set(composer, optionsModifier, setModifier)

                val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                // Each channel row places the radio button and its text 8 dp apart, reusing the
                // padding value, and centers them vertically.
                val emailRow = composehelpers.ComposerCalls.rowMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((padding).toFloat())), centerVertically)
                val emailRowHash = composehelpers.ComposerCalls.compoundKeyHash(composer)
                val emailRowLocals = composer.currentCompositionLocalMap
                val emailRowModifier = (composer).materialize(modifier)
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    composehelpers.ComposerCalls.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(construct)
                } else {
                    composer.useNode()
                }
                composehelpers.ComposerCalls.set(composer, emailRow, setMeasurePolicy)
                composehelpers.ComposerCalls.set(composer, emailRowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != emailRowHash) {
                    ComposeUtils.setCompositeKeyHash(emailRowHash, composer, emailRowHash, setHash)
                }
                composehelpers.ComposerCalls.set(composer, emailRowModifier, setModifier)
                // The email radio is selected only when the channel is EMAIL. If the channel is
                // neither EMAIL nor PHONE, both radios show unselected.
                val emailSelected = (viewModel.value as ChangeEmailViewModel).channelType.value == ChannelType.EMAIL
                composer.startReplaceGroup(-236943816)
                val emailOptionChanged = composer.changed(fragment)
                var emailOptionCallback = composer.rememberedValue()
                if (emailOptionChanged || emailOptionCallback === empty) {
                    // The selection callback is remembered per fragment. ChannelOptionAction is
                    // built with 0 for the email option.
                    emailOptionCallback = ChannelOptionAction(fragment, 0)
                    composer.updateRememberedValue(emailOptionCallback)
                }
                val onEmailSelected = emailOptionCallback as Function0<Unit>
                composer.endReplaceGroup()
                composehelpers.ComposerCalls.run(composer) { androidx.compose.material.RadioButton(selected = emailSelected, onClick = onEmailSelected) }
                // The text builder sits in its own replace group because it reads typography from
                // the composition while building the styled string.
                composer.startReplaceGroup(-236937465)
                val emailBuilder = androidx.compose.ui.text.AnnotatedString.Builder()
                // The title is followed by a blank line, then the explanation in the caption
                // style. The pop in finally restores the base style even if an append throws.
                emailBuilder.append("Email\n\n")
                val emailStyle = emailBuilder.pushStyle((composehelpers.ComposerCalls.consume(composer,typography) as S3_2).caption.toSpanStyle())
                try
                {
                    emailBuilder.append("We will also send a verification code on your current registered email to verify your account.")
                }
                finally
                {
                    emailBuilder.pop(emailStyle)
                }
                val emailText = emailBuilder.toAnnotatedString()
                composer.endReplaceGroup()
                composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = emailText) }
                // This closes the email row, so the phone row starts as a sibling inside the
                // options column.
                composer.endNode()

                val phoneRow = composehelpers.ComposerCalls.rowMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((padding).toFloat())), centerVertically)
                val phoneRowHash = composehelpers.ComposerCalls.compoundKeyHash(composer)
                val phoneRowLocals = composer.currentCompositionLocalMap
                val phoneRowModifier = (composer).materialize(modifier)
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    composehelpers.ComposerCalls.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(construct)
                } else {
                    composer.useNode()
                }
                composehelpers.ComposerCalls.set(composer, phoneRow, setMeasurePolicy)
                composehelpers.ComposerCalls.set(composer, phoneRowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != phoneRowHash) {
                    ComposeUtils.setCompositeKeyHash(phoneRowHash, composer, phoneRowHash, setHash)
                }
                composehelpers.ComposerCalls.set(composer, phoneRowModifier, setModifier)
                // The phone radio is selected only when the channel is PHONE, so at most one of
                // the two rows is ever selected.
                val phoneSelected = (viewModel.value as ChangeEmailViewModel).channelType.value == ChannelType.PHONE
                composer.startReplaceGroup(-236909064)
                val phoneOptionChanged = composer.changed(fragment)
                var phoneOptionCallback = composer.rememberedValue()
                if (phoneOptionChanged || phoneOptionCallback === empty) {
                    // The phone option's callback is remembered the same way and rebuilt only when
                    // the fragment changes.
                    phoneOptionCallback = androidx.work.impl.z_2(3, fragment)
                    composer.updateRememberedValue(phoneOptionCallback)
                }
                val onPhoneSelected = phoneOptionCallback as Function0<Unit>
                composer.endReplaceGroup()
                composehelpers.ComposerCalls.run(composer) { androidx.compose.material.RadioButton(selected = phoneSelected, onClick = onPhoneSelected) }
                composer.startReplaceGroup(-236902713)
                val phoneBuilder = androidx.compose.ui.text.AnnotatedString.Builder()
                phoneBuilder.append("Phone\n\n")
                val phoneStyle = phoneBuilder.pushStyle((composehelpers.ComposerCalls.consume(composer,typography) as S3_2).caption.toSpanStyle())
                try
                {
                    phoneBuilder.append("We will also send a verification code on your current registered phone to verify your account.")
                }
                finally
                {
                    phoneBuilder.pop(phoneStyle)
                }
                val phoneText = phoneBuilder.toAnnotatedString()
                composer.endReplaceGroup()
                composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = phoneText) }
                // Three nested nodes are closed in order: the phone row, the options column, then
                // the scrolling inner column. This leaves the start button in the outer column.
                composer.endNode()
                composer.endNode()
                composer.endNode()

                // The start button needs the remembered Boolean to be true and the initial request
                // to have no error. For example, if currentEmail is false, the button stays
                // disabled whatever the request state is.
                val enabled = !isError(requestState.value) && currentEmail
                val buttonModifier = ((modifier).fillMaxWidth(1.0f)).padding(androidx.compose.ui.unit.Dp((padding).toFloat()))
                val shape = AppShapes.buttonShape
                composer.startReplaceGroup(1419970291)
                val buttonChanged = composer.changed(fragment)
                var buttonCallback = composer.rememberedValue()
                if (buttonChanged || buttonCallback === empty) {
                    buttonCallback = VerifyButtonAction(fragment, 1)
                    composer.updateRememberedValue(buttonCallback)
                }
                val onClick = buttonCallback as Function0<Unit>
                composer.endReplaceGroup()
                // The start button's content is drawn from requestState, so its label can follow
                // the initial request's progress.
                composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Button(onClick = onClick, modifier = buttonModifier, enabled = enabled, shape = shape, content = { StartVerificationButtonLambda(requestState)(this) }) }
                // The outer column is ended before the replace group closes, mirroring the other
                // branch's order.
                composer.endNode()
                composer.endReplaceGroup()
            }
        }
    }
}
