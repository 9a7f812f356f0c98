package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.j_2
import androidx.compose.ui.graphics.x_2
import androidx.compose.ui.h_2
import androidx.compose.ui.node.g_2
import com.tellefen.android.core.extensions.StringExtensions
import com.tellefen.android.design.navigation.NavigationAction
import com.tellefen.android.pastyearquestion.ui.components.PaperClickAction
import exam.content.Paper
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Card for one paper: an optional not-live banner, the caption, a row of date, language and
 * memory-based chips, and two buttons that appear only once the paper is live.
 */
fun PaperItem(
    paper: Paper,
    selectedKey: String?,
    viewModel: PapersFragment.PapersViewModel,
    navController: androidx.navigation.i,
    composer: j_2,
    changed: Int
) {
    val restartComposer = composer.o(-1936463852)
    // Each parameter fills its own two-bit slot with one of two values: paper 4 or 2, selectedKey
    // 32 or 16, viewModel 256 or 128, navController 2048 or 1024.
    val dirty = changed or (if (restartComposer.k(paper)) 4 else 2) or (if (restartComposer.K(selectedKey)) 32 else 16) or
        (if (restartComposer.k(viewModel)) 256 else 128) or (if (restartComposer.k(navController)) 2048 else 1024)
    // 0x493 is 1171 (1024+128+16+2+1). The test equals 1170 only when every parameter took its
    // lower value (2, 16, 128, 1024) and bit 1 is clear.
    if ((dirty and 0x493) == 1170 && restartComposer.s()) {
        restartComposer.w()
    } else {
        // The border is drawn only when examId equals selectedKey, so a null selectedKey never
        // matches a non-null examId.
        androidx.compose.material.O_2.a(
            androidx.compose.foundation.layout.B0_2.d(h_2.a_2.a, 1.0f), null, 0L,
            // The selected paper gets a border
            if (paper.examId == selectedKey) androidx.compose.foundation.k_2.b(2f, x_2.f) else null,
            1f,
            androidx.compose.runtime.internal.b_2.c(-1982151279, { cardComposer: j_2, cardChanged: Int ->
                if ((cardChanged and 3) == 2 && cardComposer.s()) {
                    cardComposer.w()
                } else {
                    val modifierCompanion = h_2.a_2.a
                    val columnModifier = androidx.compose.foundation.layout.B0_2.d(modifierCompanion, 1.0f)
                    val spacing = 8f
                    val arrangement = androidx.compose.foundation.layout.e_2.g(spacing)
                    val horizontalAlignment = androidx.compose.ui.b_2.a_2.m
                    val columnPolicy = androidx.compose.foundation.layout.r_2.a(arrangement, horizontalAlignment, cardComposer, 6)
                    val columnHash = cardComposer.F()
                    val columnLocals = cardComposer.A()
                    val columnMaterialized = androidx.compose.ui.g_2.c(cardComposer, columnModifier)
                    val constructor = g_2.a_2.b_4
                    if (cardComposer.u() !is androidx.compose.runtime.d_2) {
                        androidx.compose.runtime.r0_2.q()
                    }
                    cardComposer.r()
                    if (cardComposer.l()) {
                        cardComposer.t(constructor)
                    } else {
                        cardComposer.B()
                    }
                    val setMeasurePolicy = g_2.a_2.f
                    androidx.compose.runtime.Z0_2.b(setMeasurePolicy, cardComposer, columnPolicy)
                    val setLocals = g_2.a_2.e_4
                    androidx.compose.runtime.Z0_2.b(setLocals, cardComposer, columnLocals)
                    val setCompositeKeyHash = g_2.a_2.g
                    if (cardComposer.l() || cardComposer.f() != columnHash) {
                        B5.c_2.v(columnHash, cardComposer, columnHash, setCompositeKeyHash)
                    }
                    val setModifier = g_2.a_2.d_4
                    androidx.compose.runtime.Z0_2.b(setModifier, cardComposer, columnMaterialized)

                    // Banner shown while the paper is not live yet
                    cardComposer.L(144213828)
                    if (paper.liveAt != null) {
                        // The comparison is strictly greater, so a liveAt equal to timeNow counts
                        // as live and shows no banner.
                        val liveTime = paper.liveAt!!.time
                        if (liveTime > viewModel.timeNow.time) {
                            // Locale.US keeps English month names and the AM/PM marker whatever
                            // the device locale. The output is the day, a comma, the full month
                            // name, a four-digit year, "at", and a 12-hour time.
                            val format: DateFormat = SimpleDateFormat("dd, MMMM yyyy 'at' hh:mm aa", Locale.US)
                            val liveAt = paper.liveAt!!
                            // The formatted live time is the only element of the argument array.
                            val message = s6.b_2.V(2131952066, arrayOf<Any>(format.format(liveAt)), cardComposer)
                            val bannerStyle = (cardComposer.y(T3_2.b) as S3_2).j
                            val bannerColor = U.b_2.a(2131100575, cardComposer)
                            R3_2.b(message,
                                androidx.compose.foundation.layout.p0_2.g(androidx.compose.foundation.h_2.b(androidx.compose.foundation.layout.B0_2.d(modifierCompanion,
                                    1.0f), x_2.c(0.12f, U.b_2.a(2131100575, cardComposer)),
                                    androidx.compose.ui.graphics.U_2.a), 16f, spacing), bannerColor, 0L, null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, bannerStyle, cardComposer, 0, 0, 65528)
                        }
                    }
                    cardComposer.D()

                    // This must use the same test as the banner above. The content gets 0 top
                    // padding under a banner and 16 when none is drawn.
                    val topPadding: Float
                    if (paper.liveAt != null) {
                        val liveTime = paper.liveAt!!.time
                        topPadding = if (liveTime > viewModel.timeNow.time) 0f else 16f
                    } else {
                        topPadding = 16f
                    }
                    val padding = 16f
                    val contentModifier = androidx.compose.foundation.layout.p0_2.i(modifierCompanion, padding, topPadding, padding, padding)
                    val contentPolicy = androidx.compose.foundation.layout.r_2.a(androidx.compose.foundation.layout.e_2.g(spacing),
                        horizontalAlignment, cardComposer, 6)
                    val contentHash = cardComposer.F()
                    val contentLocals = cardComposer.A()
                    val contentMaterialized = androidx.compose.ui.g_2.c(cardComposer, contentModifier)
                    if (cardComposer.u() !is androidx.compose.runtime.d_2) {
                        androidx.compose.runtime.r0_2.q()
                    }
                    cardComposer.r()
                    if (cardComposer.l()) {
                        cardComposer.t(constructor)
                    } else {
                        cardComposer.B()
                    }
                    androidx.compose.runtime.Z0_2.b(setMeasurePolicy, cardComposer, contentPolicy)
                    androidx.compose.runtime.Z0_2.b(setLocals, cardComposer, contentLocals)
                    if (cardComposer.l() || cardComposer.f() != contentHash) {
                        B5.c_2.v(contentHash, cardComposer, contentHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.Z0_2.b(setModifier, cardComposer, contentMaterialized)
                    val caption = paper.caption
                    val captionStyle = (cardComposer.y(T3_2.b) as S3_2).i
                    val captionModifier = androidx.compose.foundation.layout.B0_2.d(modifierCompanion, 1.0f)
                    R3_2.b(caption, captionModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle,
                        cardComposer, 48, 0, 65532)

                    val rowModifier = androidx.compose.foundation.layout.B0_2.d(modifierCompanion, 1.0f)
                    val verticalAlignment = androidx.compose.ui.b_2.a_2.k
                    val rowPolicy = androidx.compose.foundation.layout.w0_2.b(androidx.compose.foundation.layout.e_2.g(4f),
                        verticalAlignment, cardComposer, 54)
                    val rowHash = cardComposer.F()
                    val rowLocals = cardComposer.A()
                    val rowMaterialized = androidx.compose.ui.g_2.c(cardComposer, rowModifier)
                    if (cardComposer.u() !is androidx.compose.runtime.d_2) {
                        androidx.compose.runtime.r0_2.q()
                    }
                    cardComposer.r()
                    if (cardComposer.l()) {
                        cardComposer.t(constructor)
                    } else {
                        cardComposer.B()
                    }
                    androidx.compose.runtime.Z0_2.b(setMeasurePolicy, cardComposer, rowPolicy)
                    androidx.compose.runtime.Z0_2.b(setLocals, cardComposer, rowLocals)
                    if (cardComposer.l() || cardComposer.f() != rowHash) {
                        B5.c_2.v(rowHash, cardComposer, rowHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.Z0_2.b(setModifier, cardComposer, rowMaterialized)

                    // The formatted paper date is computed once and remembered
                    cardComposer.L(153711064)
                    // The formatted date is only computed while the slot holds the empty marker.
                    // Later runs reuse the stored string.
                    var rememberedDate = cardComposer.f()
                    val empty = j_2.a_2.a
                    if (rememberedDate == empty) {
                        val date = paper.date
                        // A paper with no date stores null, so no date chip is drawn.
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
                        val contentAlphaLocal = androidx.compose.material.g0_2.a_5
                        val contentColor = (cardComposer.y(androidx.compose.material.h0_2.a_5) as x_2).a
                        // The comparison flips with the boolean from i(): above 0.5 when it is
                        // true, below 0.5 otherwise. A true result gives alpha 0.74, false gives
                        // 0.6.
                        val highContrast = if ((cardComposer.y(androidx.compose.material.a0_2.a_5) as androidx.compose.material.Z_2).i()) {
                            N.c_2.B(contentColor) > 0.5
                        } else {
                            N.c_2.B(contentColor) < 0.5
                        }
                        androidx.compose.runtime.y_2.a(contentAlphaLocal.b(if (highContrast) 0.74f else 0.6f),
                            androidx.compose.runtime.internal.b_2.c(-1559981562, PaperDateChip(formattedDate), cardComposer),
                            cardComposer, 56)
                    }
                    cardComposer.D()

                    cardComposer.L(153733725)
                    // A null or empty language list draws no chips.
                    if (!paper.languages.isNullOrEmpty()) {
                        paper.languages?.forEachIndexed { index, language ->
                            val position = index + 1
                            val label = StringExtensions.toLabel(language)
                            val typographyLocal = T3_2.b
                            val languageStyle = (cardComposer.y(typographyLocal) as S3_2).l
                            val fontSize = (cardComposer.y(typographyLocal) as S3_2).l.a.b
                            androidx.compose.material.pullrefresh.q_2.j(fontSize)
                            // The chip text uses 0.8 of the style's font size, so 15 becomes 12.
                            // The mask keeps only bits 32 to 39 of the packed size value.
                            val smallStyle = androidx.compose.ui.text.F_2.a(languageStyle, 0L,
                                androidx.compose.material.pullrefresh.q_2.G((b0.m_2.c(fontSize) * 0.8).toFloat(),
                                    fontSize and 0xff00000000L), null, null, 0L, 0L, null, null, 16777213)
                            // Chips alternate between two colours
                            val parity = position % 2
                            val chipColor = U.b_2.a(if (parity != 0) 2131100453 else 2131100575, cardComposer)
                            val fontWeight = androidx.compose.ui.text.font.C_2.G
                            // The background uses the same parity-chosen colour resource as the
                            // text.
                            val chipBackground = x_2.c(0.12f,
                                U.b_2.a(if (parity != 0) 2131100453 else 2131100575, cardComposer))
                            val cornerRadius = 2f
                            R3_2.b(label,
                                androidx.compose.foundation.layout.p0_2.g(androidx.compose.foundation.h_2.b(modifierCompanion,
                                    chipBackground, w.i.a(cornerRadius)), 6f, cornerRadius), chipColor, 0L, null, fontWeight, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, smallStyle, cardComposer, 196608, 0, 65496)
                        }
                    }
                    cardComposer.D()

                    cardComposer.L(153772388)
                    // A bullet separates the memory-based badge from the chips before it. The
                    // badge text uses the same 0.8 size scaling as the language chips.
                    if (paper.isMemoryBased) {
                        val typographyLocal = T3_2.b
                        R3_2.b("\u2022", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            (cardComposer.y(typographyLocal) as S3_2).l, cardComposer, 6, 0, 65534)
                        val badgeColor = U.b_2.a(2131100547, cardComposer)
                        val badgeBaseStyle = (cardComposer.y(typographyLocal) as S3_2).l
                        val fontSize = (cardComposer.y(typographyLocal) as S3_2).l.a.b
                        androidx.compose.material.pullrefresh.q_2.j(fontSize)
                        val badgeStyle = androidx.compose.ui.text.F_2.a(badgeBaseStyle, 0L,
                            androidx.compose.material.pullrefresh.q_2.G((b0.m_2.c(fontSize) * 0.8).toFloat(),
                                fontSize and 0xff00000000L), null, null, 0L, 0L, null, null, 16777213)
                        val fontWeight = androidx.compose.ui.text.font.C_2.G
                        val badgeBackground = x_2.c(0.12f, badgeColor)
                        val cornerRadius = 2f
                        R3_2.b("Memory Based",
                            androidx.compose.foundation.layout.p0_2.g(androidx.compose.foundation.h_2.b(modifierCompanion, badgeBackground,
                                w.i.a(cornerRadius)), 6f, cornerRadius), badgeColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, badgeStyle, cardComposer, 196614, 0, 65496)
                    }
                    cardComposer.D()
                    cardComposer.J()

                    // Action buttons are only shown once the paper is live
                    cardComposer.L(-755960661)
                    // This is the same test as the banner and the padding. A null liveAt counts as
                    // live, so both buttons are shown.
                    val notLiveYet = paper.liveAt != null && paper.liveAt!!.time > viewModel.timeNow.time
                    if (!notLiveYet) {
                        val buttonsModifier = androidx.compose.foundation.layout.B0_2.d(modifierCompanion, 1.0f)
                        val buttonsPolicy = androidx.compose.foundation.layout.w0_2.b(androidx.compose.foundation.layout.e_2.g(spacing),
                            androidx.compose.ui.b_2.a_2.j, cardComposer, 6)
                        val buttonsHash = cardComposer.F()
                        val buttonsLocals = cardComposer.A()
                        val buttonsMaterialized = androidx.compose.ui.g_2.c(cardComposer, buttonsModifier)
                        if (cardComposer.u() !is androidx.compose.runtime.d_2) {
                            androidx.compose.runtime.r0_2.q()
                        }
                        cardComposer.r()
                        if (cardComposer.l()) {
                            cardComposer.t(constructor)
                        } else {
                            cardComposer.B()
                        }
                        androidx.compose.runtime.Z0_2.b(setMeasurePolicy, cardComposer, buttonsPolicy)
                        androidx.compose.runtime.Z0_2.b(setLocals, cardComposer, buttonsLocals)
                        if (cardComposer.l() || cardComposer.f() != buttonsHash) {
                            B5.c_2.v(buttonsHash, cardComposer, buttonsHash, setCompositeKeyHash)
                        }
                        androidx.compose.runtime.Z0_2.b(setModifier, cardComposer, buttonsMaterialized)
                        val rowScope = androidx.compose.foundation.layout.A0_2.a
                        // Both buttons receive identical arguments (1.0f, true) and the same
                        // radius, 20.
                        val firstModifier = rowScope.a(modifierCompanion, 1.0f, true)
                        val buttonRadius = 20f
                        val firstShape = w.i.a(buttonRadius)
                        val contentPadding = androidx.compose.material.J_2.a
                        val firstColors = androidx.compose.material.J_2.c(0L,
                            U.b_2.a(2131100453, cardComposer), cardComposer, 5)
                        cardComposer.L(153824414)
                        val paperChanged = cardComposer.k(paper)
                        // Using `or` instead of `||` makes both k calls run every time, even when
                        // the first returns true.
                        val firstInvalid = paperChanged or cardComposer.k(navController)
                        var firstClick = cardComposer.f()
                        // The click action is rebuilt when either check reports true or the slot
                        // is still empty. Otherwise the stored instance is reused.
                        if (firstInvalid || firstClick == empty) {
                            firstClick = PaperClickAction(navController, 4, paper)
                            cardComposer.E(firstClick)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onFirstClick = firstClick as () -> Unit
                        cardComposer.D()
                        androidx.compose.material.L_2.b(onFirstClick, firstModifier, false, firstShape, firstColors,
                            ButtonLabels.leftButtonContent, cardComposer, 805306368, 348)
                        val secondModifier = rowScope.a(modifierCompanion, 1.0f, true)
                        val secondShape = w.i.a(buttonRadius)
                        val secondColors = androidx.compose.material.J_2.c(0L,
                            U.b_2.a(2131100425, cardComposer), cardComposer, 5)
                        cardComposer.L(153868454)
                        // The check is the same as for the first button, but it builds
                        // NavigationAction with 4 instead of PaperClickAction.
                        val secondInvalid = cardComposer.k(paper) or cardComposer.k(navController)
                        var secondClick = cardComposer.f()
                        if (secondInvalid || secondClick == empty) {
                            secondClick = NavigationAction(navController, paper, 4)
                            cardComposer.E(secondClick)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onSecondClick = secondClick as () -> Unit
                        cardComposer.D()
                        androidx.compose.material.L_2.b(onSecondClick, secondModifier, false, secondShape, secondColors,
                            ButtonLabels.rightButtonContent, cardComposer, 805306368, 348)
                        cardComposer.J()
                    }
                    cardComposer.D()
                    cardComposer.J()
                    cardComposer.J()
                }
                Unit
            }, restartComposer), restartComposer, 1769478, 14)
    }
    val scope = restartComposer.W()
    if (scope != null) {
        // The stored lambda receives the incoming changed, not dirty.
        scope.d = NavContentLambda(paper, selectedKey, viewModel, navController, changed, 0)
    }
}
