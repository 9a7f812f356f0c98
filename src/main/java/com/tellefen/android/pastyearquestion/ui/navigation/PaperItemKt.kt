/*
 * Draws a paper as a full-width card: a banner while it is not live yet, then a padded column with
 * the title, a row of date, language and memory-based chips, and, once live, two outlined buttons
 * that navigate with the paper. The live test compares paper.liveAt with viewModel.serverDate in
 * three places (banner, top padding, buttons), so they must change together. The formatted date
 * and both click handlers are kept across runs and rebuilt only when the paper or controller
 * checks report true or the stored value is Composer.Empty. A lambda holding the same inputs is
 * then registered on the scope from W().
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("PaperItemKt")

package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.ui.materialize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.luminance
import androidx.compose.material.LocalContentAlpha
import composehelpers.A
import composehelpers.B
import composehelpers.D
import composehelpers.E
import composehelpers.F
import composehelpers.J
import composehelpers.K
import composehelpers.L
import composehelpers.W
import composehelpers.f
import composehelpers.k
import composehelpers.l
import composehelpers.r
import composehelpers.s
import composehelpers.t
import composehelpers.u
import composehelpers.w
import composehelpers.y
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.S3_2
import androidx.compose.runtime.j_2
import androidx.compose.ui.graphics.x_2
import androidx.compose.ui.h_2
import composehelpers.UiNodeCalls as g_2
import com.tellefen.android.core.extensions.languageName
import com.tellefen.android.design.navigation.NavigationAction
import com.tellefen.android.pastyearquestion.ui.components.ComponentActionLambda as PaperClickAction
import exam.content.Paper
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * paper supplies the title, dates, languages and memory flag; selectedKey picks the bordered card;
 * viewModel is read only for serverDate; navController goes into both click handlers. changed is
 * folded into dirty but is also handed unchanged to the lambda registered at the end.
 */
fun PaperItem(
    paper: Paper,
    selectedKey: String?,
    viewModel: PapersFragment.PapersViewModel,
    navController: androidx.navigation.NavController,
    composer: j_2,
    changed: Int
) {
    val restartComposer = composer.startRestartGroup(-1936463852)
    // Each input adds one of two bits: 4 or 2 for paper, 32 or 16 for selectedKey, 256 or 128 for
    // viewModel, and 2048 or 1024 for navController. With changed = 0 and every check false, dirty
    // is 2 + 16 + 128 + 1024 = 1170; if only the paper check is true, dirty is 4 + 16 + 128 + 1024
    // = 1172.
    val dirty = changed or (if (restartComposer.k(paper)) 4 else 2) or (if (restartComposer.K(selectedKey)) 32 else 16) or
        (if (restartComposer.k(viewModel)) 256 else 128) or (if (restartComposer.k(navController)) 2048 else 1024)
    // 0x493 is 1171, which covers the four lower bits plus bit 1 of changed. Only 1170 passes, so
    // 1172 from the example above gives 1168 and the card is drawn, while 1170 with s() true leads
    // to w() alone.
    if ((dirty and 0x493) == 1170 && restartComposer.s()) {
        restartComposer.w()
    } else {
        // The card fills the parent width. The 2 dp blue border appears only when paper.metaId
        // equals selectedKey by string content, so a null selectedKey borders no paper whose
        // metaId is non-null.
        composehelpers.CardCalls.a(
            (androidx.compose.ui.Modifier).fillMaxWidth(1.0f), null, 0L,
            // The selected paper gets a border
            if (paper.metaId == selectedKey) androidx.compose.foundation.BorderStroke(androidx.compose.ui.unit.Dp(2f), x_2.Blue) else null,
            1f,
            composehelpers.ComposerCalls.lambda<Any>(restartComposer, -1982151279, { cardComposer: j_2, cardChanged: Int ->
                if ((cardChanged and 3) == 2 && cardComposer.s()) {
                    // Reached only when cardChanged and 3 equals 2 and s() returns true; a
                    // cardChanged of 0 or 3 always builds the column.
                    cardComposer.w()
                } else {
                    val modifierCompanion = androidx.compose.ui.Modifier
                    val columnModifier = (modifierCompanion).fillMaxWidth(1.0f)
                    // The 8 dp spacing is reused for the gaps in both columns, for the banner's
                    // vertical padding and for the gap between the two buttons.
                    val spacing = 8f
                    val arrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((spacing).toFloat()))
                    val horizontalAlignment = androidx.compose.ui.Alignment.Start
                    // The outer column stacks the banner above the padded content, with 8 dp
                    // between them and start alignment.
                    val columnPolicy = composehelpers.ComposerCalls.columnMeasurePolicy(cardComposer, arrangement, horizontalAlignment)
                    val columnHash = cardComposer.F()
                    val columnLocals = cardComposer.A()
                    val columnMaterialized = (cardComposer).materialize(columnModifier)
                    // The same constructor, measure policy setter, locals setter, hash setter and
                    // modifier setter are reused below for the content column, the chip row and
                    // the button row.
                    val constructor = g_2.a_2.b_4
                    if (cardComposer.u() !is androidx.compose.runtime.Applier<*>) {
                        composehelpers.ComposerCalls.invalidApplier()
                    }
                    cardComposer.r()
                    if (cardComposer.l()) {
                        cardComposer.t(constructor)
                    } else {
                        cardComposer.B()
                    }
                    val setMeasurePolicy = g_2.a_2.f
                    composehelpers.ComposerCalls.set(cardComposer, columnPolicy, setMeasurePolicy)
                    val setLocals = g_2.a_2.e_4
                    composehelpers.ComposerCalls.set(cardComposer, columnLocals, setLocals)
                    val setCompositeKeyHash = g_2.a_2.g
                    if (cardComposer.l() || cardComposer.f() != columnHash) {
                        composehelpers.ComposerOutlines.updateCompositeKeyHash(columnHash, cardComposer, columnHash, setCompositeKeyHash)
                    }
                    val setModifier = g_2.a_2.d_4
                    composehelpers.ComposerCalls.set(cardComposer, columnMaterialized, setModifier)

                    // Banner shown while the paper is not live yet
                    cardComposer.L(144213828)
                    // The banner needs a non-null liveAt that is strictly later than serverDate;
                    // equal times already count as live, which matches the checks for padding and
                    // buttons.
                    if (paper.liveAt != null) {
                        val liveTime = paper.liveAt!!.time
                        if (liveTime > viewModel.serverDate.time) {
                            // Locale.US keeps month names and the AM/PM marker in English whatever
                            // the device locale is. The pattern gives a two-digit day, the full
                            // month name and a 12-hour time.
                            val format: DateFormat = SimpleDateFormat("dd, MMMM yyyy 'at' hh:mm aa", Locale.US)
                            val liveAt = paper.liveAt!!
                            // The formatted live time is the only format argument passed to the
                            // string resource.
                            val message = utils.DeviceUtils.formattedResourceString(2131952066, arrayOf<Any>(format.format(liveAt)), cardComposer)
                            val bannerStyle = (cardComposer.y(composehelpers.ComposerCalls.LocalTypography) as S3_2).body2
                            val bannerColor = composehelpers.ComposerCalls.value(cardComposer) { androidx.compose.ui.res.colorResource(2131100575) }
                            // The banner spans the card and draws its text in full bannerColor
                            // over a bannerColor background at 12% alpha, with 16 dp horizontal
                            // and 8 dp vertical padding.
                            composehelpers.ComposerCalls.run(cardComposer) { androidx.compose.material.Text(text = message, modifier = (modifierCompanion).fillMaxWidth(1.0f).background(bannerColor.copy(alpha = 0.12f)).padding(androidx.compose.ui.unit.Dp(16f), androidx.compose.ui.unit.Dp(spacing)), color = bannerColor, style = bannerStyle) }
                        }
                    }
                    cardComposer.D()

                    // When the banner is shown it sits directly above this column, so the column
                    // drops its top padding: a future liveAt gives 0 dp, and a past or missing
                    // liveAt gives 16 dp.
                    val topPadding: Float
                    if (paper.liveAt != null) {
                        val liveTime = paper.liveAt!!.time
                        topPadding = if (liveTime > viewModel.serverDate.time) 0f else 16f
                    } else {
                        topPadding = 16f
                    }
                    val padding = 16f
                    // Start, end and bottom padding stay at 16 dp in every case; only the top
                    // varies.
                    val contentModifier = (modifierCompanion).padding(androidx.compose.ui.unit.Dp(padding), androidx.compose.ui.unit.Dp(topPadding), androidx.compose.ui.unit.Dp(padding), androidx.compose.ui.unit.Dp(padding))
                    // The inner column gets its own policy with the same 8 dp spacing and start
                    // alignment, so the title, chip row and buttons are spaced like the outer
                    // column.
                    val contentPolicy = composehelpers.ComposerCalls.columnMeasurePolicy(cardComposer, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((spacing).toFloat())), horizontalAlignment)
                    val contentHash = cardComposer.F()
                    val contentLocals = cardComposer.A()
                    val contentMaterialized = (cardComposer).materialize(contentModifier)
                    if (cardComposer.u() !is androidx.compose.runtime.Applier<*>) {
                        composehelpers.ComposerCalls.invalidApplier()
                    }
                    cardComposer.r()
                    if (cardComposer.l()) {
                        cardComposer.t(constructor)
                    } else {
                        cardComposer.B()
                    }
                    composehelpers.ComposerCalls.set(cardComposer, contentPolicy, setMeasurePolicy)
                    composehelpers.ComposerCalls.set(cardComposer, contentLocals, setLocals)
                    if (cardComposer.l() || cardComposer.f() != contentHash) {
                        composehelpers.ComposerOutlines.updateCompositeKeyHash(contentHash, cardComposer, contentHash, setCompositeKeyHash)
                    }
                    composehelpers.ComposerCalls.set(cardComposer, contentMaterialized, setModifier)
                    val caption = paper.title
                    val captionStyle = (cardComposer.y(composehelpers.ComposerCalls.LocalTypography) as S3_2).body1
                    val captionModifier = (modifierCompanion).fillMaxWidth(1.0f)
                    // The title is always shown, at full width in the body1 style.
                    composehelpers.ComposerCalls.run(cardComposer) { androidx.compose.material.Text(text = caption, modifier = captionModifier, style = captionStyle) }

                    val rowModifier = (modifierCompanion).fillMaxWidth(1.0f)
                    val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
                    // Chips sit 4 dp apart and are centred vertically, so the bullet and chips of
                    // slightly different heights share a centre line.
                    val rowPolicy = composehelpers.ComposerCalls.rowMeasurePolicy(cardComposer, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(4f)), verticalAlignment)
                    val rowHash = cardComposer.F()
                    val rowLocals = cardComposer.A()
                    val rowMaterialized = (cardComposer).materialize(rowModifier)
                    if (cardComposer.u() !is androidx.compose.runtime.Applier<*>) {
                        composehelpers.ComposerCalls.invalidApplier()
                    }
                    cardComposer.r()
                    if (cardComposer.l()) {
                        cardComposer.t(constructor)
                    } else {
                        cardComposer.B()
                    }
                    composehelpers.ComposerCalls.set(cardComposer, rowPolicy, setMeasurePolicy)
                    composehelpers.ComposerCalls.set(cardComposer, rowLocals, setLocals)
                    if (cardComposer.l() || cardComposer.f() != rowHash) {
                        composehelpers.ComposerOutlines.updateCompositeKeyHash(rowHash, cardComposer, rowHash, setCompositeKeyHash)
                    }
                    composehelpers.ComposerCalls.set(cardComposer, rowMaterialized, setModifier)

                    // The formatted paper date is remembered for its paper
                    cardComposer.L(153711064)
                    // The formatted date is computed while the slot holds the empty marker or the
                    // paper changed. Later runs with the same paper reuse the stored string.
                    val datePaperChanged = cardComposer.k(paper)
                    var rememberedDate = cardComposer.f()
                    val empty = androidx.compose.runtime.Composer.Empty
                    if (datePaperChanged || rememberedDate == empty) {
                        val date = paper.date
                        // With a null paper.date the result is null, and the date chip below is
                        // skipped.
                        rememberedDate = if (date != null) {
                            SimpleDateFormat("dd, MMMM yyyy 'at' hh:mm aa", Locale.US).format(date)
                        } else {
                            null
                        }
                        cardComposer.E(rememberedDate)
                    }
                    val formattedDate = rememberedDate as String?
                    cardComposer.D()

                    cardComposer.L(153721344)
                    if (formattedDate != null) {
                        val contentAlphaLocal = androidx.compose.material.LocalContentAlpha
                        val contentColor = cardComposer.y(androidx.compose.material.LocalContentColor)
                        // The alpha follows how the content colour contrasts with the theme. In a
                        // light theme a colour with luminance above 0.5 gets 0.74, and in a dark
                        // theme a colour below 0.5 gets 0.74; every other case gets 0.6. For black
                        // text in a light theme, luminance 0 gives 0.6.
                        val highContrast = if (composehelpers.ComposerCalls.value(cardComposer) { androidx.compose.material.MaterialTheme.colors.isLight }) {
                            contentColor.luminance() > 0.5
                        } else {
                            contentColor.luminance() < 0.5
                        }
                        // The chip content is PaperDateChip built from the formatted date, and it
                        // is composed under the alpha provided here.
                        composehelpers.ComposerCalls.run(cardComposer) { androidx.compose.runtime.CompositionLocalProvider(contentAlphaLocal provides (if (highContrast) 0.74f else 0.6f), content = composehelpers.ComposerCalls.slot(composehelpers.ComposerCalls.lambda(cardComposer, -1559981562, PaperDateChip(formattedDate)))) }
                    }
                    cardComposer.D()

                    cardComposer.L(153733725)
                    if (!paper.languages.isNullOrEmpty()) {
                        paper.languages?.forEachIndexed { index, language ->
                            val position = index + 1
                            // Each language is labelled through languageName(), one chip per entry
                            // in list order.
                            val label = language.languageName()
                            val typographyLocal = composehelpers.ComposerCalls.LocalTypography
                            val languageStyle = (cardComposer.y(typographyLocal) as S3_2).caption
                            val fontSize = (cardComposer.y(typographyLocal) as S3_2).caption.fontSize
                            fontSize.value
                            // Chip text uses the caption style at 80% of the caption size, so a 12
                            // sp caption gives 9.6 sp.
                            val smallStyle = languageStyle.copy(fontSize = fontSize * 0.8f)
                            // Chips alternate between two colours
                            val parity = position % 2
                            // position counts from 1, so odd entries (the first, third and so on)
                            // use colour resource 2131100453 and even entries use 2131100575, the
                            // same resource as the banner.
                            val chipColor = composehelpers.ComposerCalls.value(cardComposer) { androidx.compose.ui.res.colorResource(if (parity != 0) 2131100453 else 2131100575) }
                            val fontWeight = androidx.compose.ui.text.font.FontWeight.Medium
                            val chipBackground = chipColor.copy(alpha = 0.12f)
                            val cornerRadius = 2f
                            // The chip background is the chip colour at 12% alpha with 2 dp
                            // rounded corners, and its padding is 6 dp horizontal by 2 dp
                            // vertical. The text uses the full colour in medium weight.
                            composehelpers.ComposerCalls.run(cardComposer) { androidx.compose.material.Text(text = label, modifier = (modifierCompanion).background(chipBackground, androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(cornerRadius))).padding(androidx.compose.ui.unit.Dp(6f), androidx.compose.ui.unit.Dp(cornerRadius)), color = chipColor, fontWeight = fontWeight, style = smallStyle) }
                        }
                    }
                    cardComposer.D()

                    cardComposer.L(153772388)
                    // A memory-based paper adds a bullet separator and then a badge built like the
                    // language chips but with its own colour resource.
                    if (paper.isMemoryBased) {
                        val typographyLocal = composehelpers.ComposerCalls.LocalTypography
                        composehelpers.ComposerCalls.run(cardComposer) { androidx.compose.material.Text(text = "\u2022", style = (cardComposer.y(typographyLocal) as S3_2).caption) }
                        val badgeColor = composehelpers.ComposerCalls.value(cardComposer) { androidx.compose.ui.res.colorResource(2131100547) }
                        val badgeBaseStyle = (cardComposer.y(typographyLocal) as S3_2).caption
                        val fontSize = (cardComposer.y(typographyLocal) as S3_2).caption.fontSize
                        fontSize.value
                        val badgeStyle = badgeBaseStyle.copy(fontSize = fontSize * 0.8f)
                        val fontWeight = androidx.compose.ui.text.font.FontWeight.Medium
                        val badgeBackground = badgeColor.copy(alpha = 0.12f)
                        val cornerRadius = 2f
                        composehelpers.ComposerCalls.run(cardComposer) { androidx.compose.material.Text(text = "Memory Based", modifier = (modifierCompanion).background(badgeBackground, androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(cornerRadius))).padding(androidx.compose.ui.unit.Dp(6f), androidx.compose.ui.unit.Dp(cornerRadius)), color = badgeColor, fontWeight = fontWeight, style = badgeStyle) }
                    }
                    cardComposer.D()
                    // Four r() calls (outer column, content column, chip row, button row) are
                    // matched by four J() calls in reverse order, and this one follows the chip
                    // row's children. The L() and D() calls are paired the same way, so adding or
                    // removing a branch must keep both pairings intact.
                    cardComposer.J()

                    // Action buttons are only shown once the paper is live
                    cardComposer.L(-755960661)
                    // This is the same condition as the banner, so the buttons are hidden exactly
                    // while the banner is shown.
                    val notLiveYet = paper.liveAt != null && paper.liveAt!!.time > viewModel.serverDate.time
                    if (!notLiveYet) {
                        val buttonsModifier = (modifierCompanion).fillMaxWidth(1.0f)
                        val buttonsPolicy = composehelpers.ComposerCalls.rowMeasurePolicy(cardComposer, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((spacing).toFloat())), androidx.compose.ui.Alignment.Top)
                        val buttonsHash = cardComposer.F()
                        val buttonsLocals = cardComposer.A()
                        val buttonsMaterialized = (cardComposer).materialize(buttonsModifier)
                        if (cardComposer.u() !is androidx.compose.runtime.Applier<*>) {
                            composehelpers.ComposerCalls.invalidApplier()
                        }
                        cardComposer.r()
                        if (cardComposer.l()) {
                            cardComposer.t(constructor)
                        } else {
                            cardComposer.B()
                        }
                        composehelpers.ComposerCalls.set(cardComposer, buttonsPolicy, setMeasurePolicy)
                        composehelpers.ComposerCalls.set(cardComposer, buttonsLocals, setLocals)
                        if (cardComposer.l() || cardComposer.f() != buttonsHash) {
                            composehelpers.ComposerOutlines.updateCompositeKeyHash(buttonsHash, cardComposer, buttonsHash, setCompositeKeyHash)
                        }
                        composehelpers.ComposerCalls.set(cardComposer, buttonsMaterialized, setModifier)
                        val rowScope = androidx.compose.foundation.layout.RowScopeInstance
                        // Both buttons take weight 1 with fill, so they split the row evenly: a
                        // 300 dp row leaves (300 - 8) / 2 = 146 dp per button.
                        val firstModifier = with(rowScope) { modifierCompanion.weight(1.0f, true) }
                        // The 20 dp corner radius is shared by both button shapes.
                        val buttonRadius = 20f
                        val firstShape = androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp((buttonRadius).toFloat()))
                        val firstColors = composehelpers.ComposerCalls.value(cardComposer) { androidx.compose.material.ButtonDefaults.outlinedButtonColors(contentColor = androidx.compose.ui.res.colorResource(2131100453)) }
                        cardComposer.L(153824414)
                        val paperChanged = cardComposer.k(paper)
                        // Unlike ||, or evaluates both the paper and the controller checks on
                        // every run, so the sequence of composer calls does not depend on the
                        // first result.
                        val firstInvalid = paperChanged or cardComposer.k(navController)
                        var firstClick = cardComposer.f()
                        if (firstInvalid || firstClick == empty) {
                            // The first handler is built from navController, 4 and the paper, then
                            // handed to E(). While the checks stay false and the value is not
                            // Empty, the earlier instance is reused.
                            firstClick = PaperClickAction(navController, 4, paper)
                            cardComposer.E(firstClick)
                        }
                        // The value from f() is typed Any?, so it is cast back to a no-argument
                        // function for onClick.
                        @Suppress("UNCHECKED_CAST")
                        val onFirstClick = firstClick as () -> Unit
                        cardComposer.D()
                        composehelpers.ComposerCalls.run(cardComposer) { androidx.compose.material.OutlinedButton(onClick = onFirstClick, modifier = firstModifier, shape = firstShape, colors = firstColors,
                            content = composehelpers.ComposerCalls.slot(ButtonLabels.firstLabel)) }
                        val secondModifier = with(rowScope) { modifierCompanion.weight(1.0f, true) }
                        val secondShape = androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp((buttonRadius).toFloat()))
                        val secondColors = composehelpers.ComposerCalls.value(cardComposer) { androidx.compose.material.ButtonDefaults.outlinedButtonColors(contentColor = androidx.compose.ui.res.colorResource(2131100425)) }
                        cardComposer.L(153868454)
                        val secondInvalid = cardComposer.k(paper) or cardComposer.k(navController)
                        var secondClick = cardComposer.f()
                        if (secondInvalid || secondClick == empty) {
                            // NavigationAction takes the paper before 4, unlike the first handler;
                            // the two argument orders differ and must not be swapped.
                            secondClick = NavigationAction(navController, paper, 4)
                            cardComposer.E(secondClick)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onSecondClick = secondClick as () -> Unit
                        cardComposer.D()
                        composehelpers.ComposerCalls.run(cardComposer) { androidx.compose.material.OutlinedButton(onClick = onSecondClick, modifier = secondModifier, shape = secondShape, colors = secondColors,
                            content = composehelpers.ComposerCalls.slot(ButtonLabels.secondLabel)) }
                        // Follows the button row's two children and pairs with that row's r()
                        // call.
                        cardComposer.J()
                    }
                    cardComposer.D()
                    // The last two J() calls match the content column and then the outer column.
                    cardComposer.J()
                    cardComposer.J()
                }
                Unit
            }), restartComposer, 1769478, 14)
    }
    // When W() returns null, no lambda is registered.
    val scope = restartComposer.W()
    if (scope != null) {
        // The lambda receives the original changed rather than dirty, along with the same four
        // inputs and 0.
        scope.updateScope(NavContentLambda(paper, selectedKey, viewModel, navController, changed, 0) as (j_2, Int) -> Unit)
    }
}
