/*
 * Renders one pager page for the section at that index. It keeps five remembered states: a count
 * starting at 0, two item lists starting null, and two selection lists starting empty. These go to
 * one shared callback, to two card contents and to a load effect rebuilt when the section changes.
 * Until both item lists are non-null, the page shows a centered V1_2.b. After that it shows two
 * O_2.a blocks, one with PersonalizeFirstCardContent and one with QuestionTypeContent, spaced by
 * 8.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.pager.I_2
import androidx.compose.material.O_2
import androidx.compose.material.V1_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n0_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.v_2
import androidx.compose.runtime.x1_2
import com.tellefen.android.core.models.QuestionType
import composehelpers.A
import composehelpers.B
import composehelpers.D
import composehelpers.E
import composehelpers.F
import composehelpers.J
import composehelpers.L
import composehelpers.a_2
import composehelpers.b
import composehelpers.f
import composehelpers.h
import composehelpers.k
import composehelpers.l
import composehelpers.r
import composehelpers.t
import composehelpers.u
import composehelpers.a
import composehelpers.m
import composehelpers.n

class PersonalizePagerContent(
    val fragment: PersonalizeFragment
) : Function4<I_2, Int, j_2, Int, Unit> {
    override fun invoke(pagerScope: I_2, page: Int, composer: j_2, changed: Int) {
        // Indexing by page requires page to lie within the view model's sections; an out-of-range
        // page throws.
        val section = fragment.viewModel.sections[page]
        composer.L(1897920624)
        var countSlot = composer.f()
        val empty = j_2.a_2.a
        // Each remembered value follows the same pattern: a new object is made and passed to
        // composer.E only when the read returns the empty marker j_2.a_2.a.
        if (countSlot === empty) {
            countSlot = androidx.compose.runtime.mutableIntStateOf(0)
            composer.E(countSlot)
        }
        val countState = countSlot as n0_2
        var firstItemsSlot = A6.b_2.D(1897923373, composer)
        val policy = androidx.compose.runtime.structuralEqualityPolicy<Any?>()
        if (firstItemsSlot === empty) {
            // Null here means the items are not loaded yet, and the content branch below tests
            // exactly this.
            firstItemsSlot = v_2.f(null, policy)
            composer.E(firstItemsSlot)
        }
        val firstItems = firstItemsSlot as q0_2<List<*>?>
        var secondItemsSlot = A6.b_2.D(1897932183, composer)
        if (secondItemsSlot === empty) {
            secondItemsSlot = v_2.f(null, policy)
            composer.E(secondItemsSlot)
        }
        val secondItems = secondItemsSlot as q0_2<List<*>?>
        var secondSelectionSlot = A6.b_2.D(1897940194, composer)
        if (secondSelectionSlot === empty) {
            // Selections start as empty lists, never null, so the cards can read them before
            // anything is chosen.
            secondSelectionSlot = v_2.f(emptyList<Any>(), policy)
            composer.E(secondSelectionSlot)
        }
        val secondSelection = secondSelectionSlot as q0_2<List<*>>
        var firstSelectionSlot = A6.b_2.D(1897943580, composer)
        if (firstSelectionSlot === empty) {
            firstSelectionSlot = v_2.f(emptyList<Any>(), policy)
            composer.E(firstSelectionSlot)
        }
        val firstSelection = firstSelectionSlot as q0_2<List<*>>
        composer.D()
        composer.L(1897946909)
        // The page part is evaluated as (changed and 0x70) xor 0x30. With changed 0 that gives 48
        // > 32, so composer.h(page) decides. With changed 0x20, the last test (0x20 and 0x30 = 32)
        // is true. With changed 0x30 both page tests are false. Because it uses the
        // non-short-circuit or, composer.k(fragment) is always called.
        val callbackChanged = composer.k(fragment) or
            ((changed and 0x70 xor 0x30) > 32 && composer.h(page) || (changed and 0x30) == 32)
        var callbackSlot = composer.f()
        if (callbackChanged || callbackSlot === empty) {
            // The callback captures fragment, page and both selection states, and the same
            // instance is passed to both cards.
            callbackSlot = ShowPersonalizeDialogAction(fragment, page, firstSelection, secondSelection)
            composer.E(callbackSlot)
        }
        val onSelectionChanged = callbackSlot as Function0<*>
        composer.D()
        val firstItemsValue = firstItems.value
        val modifier = androidx.compose.ui.h_2.a_2.a
        // Both lists must be non-null; if only one has loaded, the else branch still shows.
        if (firstItemsValue != null && secondItems.value != null) {
            composer.L(-1291851336)
            val scrollModifier = s6.b_2.W(androidx.compose.foundation.layout.B0_2.c, s6.b_2.R(composer))
            val spacing = 8f
            // The same spacing value of 8 is used for the gap between children and for the
            // horizontal padding of each block.
            val columnModifier = p0_2.h(scrollModifier, 0.0f, spacing, 1)
            val measurePolicy = r_2.a(e_2.g(spacing), androidx.compose.ui.b_2.a_2.m, composer, 6)
            val compositeKeyHash = composer.F()
            val localMap = composer.A()
            val materializedModifier = androidx.compose.ui.g_2.c(composer, columnModifier)
            val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_4
            if (composer.u() !is androidx.compose.runtime.d_2) {
                androidx.compose.runtime.r0_2.q()
            }
            composer.r()
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.B()
            }
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, composer, measurePolicy)
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, composer, localMap)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
            if (composer.l() || composer.f() != compositeKeyHash) {
                B5.c_2.v(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, materializedModifier)
            // The first card receives both selection states and the count, not only its own list,
            // together with fragment and page.
            O_2.a(
                p0_2.j(androidx.compose.foundation.layout.B0_2.d(modifier, 1.0f), spacing, 0.0f, spacing, 0.0f, 10),
                null,
                0L,
                null,
                0.0f,
                androidx.compose.runtime.internal.b_2.c(
                    1192964700,
                    PersonalizeFirstCardContent(
                        onSelectionChanged,
                        firstItems,
                        firstSelection,
                        fragment,
                        page,
                        secondSelection,
                        countState
                    ),
                    composer
                ),
                composer,
                1572870,
                62
            )
            O_2.a(
                p0_2.j(androidx.compose.foundation.layout.B0_2.d(modifier, 1.0f), spacing, 0.0f, spacing, 0.0f, 10),
                null,
                0L,
                null,
                0.0f,
                androidx.compose.runtime.internal.b_2.c(
                    1152818053,
                    QuestionTypeContent(onSelectionChanged as Function0<Unit>, secondItems as q0_2<List<QuestionType>>, secondSelection as q0_2<List<QuestionType>>),
                    composer
                ),
                composer,
                1572870,
                62
            )
            composer.J()
            composer.D()
        } else {
            composer.L(-1292682694)
            val fillMaxSize = androidx.compose.foundation.layout.B0_2.c
            val centerHorizontally = androidx.compose.ui.b_2.a_2.n
            // This branch fills the page and centers V1_2.b horizontally.
            val measurePolicy = r_2.a(e_2.e, centerHorizontally, composer, 54)
            val compositeKeyHash = composer.F()
            val localMap = composer.A()
            val materializedModifier = androidx.compose.ui.g_2.c(composer, fillMaxSize)
            val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_4
            if (composer.u() !is androidx.compose.runtime.d_2) {
                androidx.compose.runtime.r0_2.q()
            }
            composer.r()
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.B()
            }
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, composer, measurePolicy)
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, composer, localMap)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
            if (composer.l() || composer.f() != compositeKeyHash) {
                B5.c_2.v(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, materializedModifier)
            V1_2.b(0.0f, 0, 0, 31, 0L, 0L, composer, null)
            composer.J()
            composer.D()
        }
        composer.L(1898364018)
        // The effect is rebuilt only when composer.k reports a new section. It receives every
        // state created above, with null as its last argument.
        val sectionChanged = composer.k(section)
        var effectSlot = composer.f()
        if (sectionChanged || effectSlot === empty) {
            effectSlot = PersonalizeLoadEffect(
                section,
                firstItems,
                firstSelection,
                countState,
                secondSelection,
                secondItems,
                null
            )
            composer.E(effectSlot)
        }
        val effect = effectSlot as Function2<*, *, *>
        composer.D()
        // The section is passed along with the effect here, tying the effect to the page's current
        // section.
        androidx.compose.runtime.S_2.d(effect, composer, section)
    }
}
