/*
 * Composes one grid item holding a laid-out node, with one W_2.a element for each section in
 * items.value. Each element is keyed by its title joined with selectedIndex.j(), and gets a click
 * action and a SectionChipLabel label. An element carries a border only when its position equals
 * selectedIndex.j(). Reading items.value during composition subscribes this item to that State, so
 * a new list re-runs the loop.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.tellefen.android.tests.models.TestSeriesSection
import compose.LayoutOutlines
import shapes.ShapeDefaults
import ui.ComposeUtils
import composehelpers.A
import composehelpers.B
import composehelpers.D
import composehelpers.E
import composehelpers.F
import composehelpers.H
import composehelpers.J
import composehelpers.K
import composehelpers.L
import composehelpers.a_2
import composehelpers.f
import composehelpers.g
import composehelpers.h
import composehelpers.j
import composehelpers.l
import composehelpers.p
import composehelpers.r
import composehelpers.s
import composehelpers.t
import composehelpers.u
import composehelpers.w

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
class TestModelListContent(
    val items: State<List<TestSeriesSection>>,
    val selectedIndex: androidx.compose.runtime.n0_2,
    val colors: androidx.compose.material.n0_2
) : (LazyGridItemScope, Composer, Int) -> Unit {
    override fun invoke(item: LazyGridItemScope, composer: Composer, changed: Int) {
        // The mask 0x11 keeps bits 1 and 16. Only the value 16, with s() true, takes the w()
        // branch; for example, changed=17 always draws.
        if ((changed and 0x11) == 16 && composer.s()) {
            composer.w()
        } else {
            // The node's modifier is B0_2.d(Modifier, 1.0F), passed through decorate along with
            // the container style.
            val modifier = ComposeUtils.decorate(
                androidx.compose.foundation.layout.B0_2.d(Modifier, 1.0F),
                ComposeUtils.containerStyle(composer)
            )
            val measurePolicy = androidx.compose.foundation.layout.w0_2.b(
                androidx.compose.foundation.layout.e_2.g(8),
                androidx.compose.ui.b_2.a_2.j, composer, 6
            )
            // Node set-up follows the same order as the progress column in PapersScreenContent.
            // The node is created or reused, then measure policy, locals, key hash and modifier
            // are set through Z0_2.b before any children are emitted.
            val compositeKeyHash = composer.F()
            val compositionLocalMap = composer.A()
            val materializedModifier = androidx.compose.ui.g_2.c(composer, modifier)
            val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_4
            if (composer.u() !is Applier<*>) {
                androidx.compose.runtime.r0_2.q()
            }
            composer.r()
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.B()
            }
            androidx.compose.runtime.Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, composer, measurePolicy)
            androidx.compose.runtime.Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, composer, compositionLocalMap)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // The key hash update runs only when l() is true or when f() differs from the hash.
            if (composer.l() || composer.f() != compositeKeyHash) {
                LayoutOutlines.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, materializedModifier)
            composer.L(-124769825)
            items.value.forEachIndexed { index, testSeriesSection ->
                val title = testSeriesSection.title
                // Joining the title with selectedIndex.j() gives every section a new key whenever
                // that value changes. Two sections with the same title share a key.
                composer.p(1693961203, composer.joinKey(title, selectedIndex.j()))
                composer.L(1693963671)
                // A new SelectionToggleAction is made when K(selectedIndex) or h(index) reports
                // true, or when the slot holds Composer.Empty; otherwise the stored one is reused.
                // IntStateSetter below follows the same pattern.
                val toggleChanged = composer.K(selectedIndex) or composer.h(index)
                var rememberedToggle = composer.f()
                if (toggleChanged || rememberedToggle == Composer.Empty) {
                    rememberedToggle = SelectionToggleAction(index, selectedIndex, 0)
                    composer.E(rememberedToggle)
                }
                val onToggle = rememberedToggle as () -> Unit
                composer.D()
                val clickableModifier = androidx.compose.foundation.z_2.b(Modifier, false, null, onToggle, 7)
                // Selected section gets a border in the primary color
                if (selectedIndex.j() == index) {
                    ComposeUtils.border(
                        clickableModifier, 2,
                        (composer.consume(androidx.compose.material.a0_2.a_5) as androidx.compose.material.Z_2).g(),
                        ShapeDefaults.defaultShape
                    )
                }
                composer.L(1693987903)
                val clickChanged = composer.K(selectedIndex) or composer.h(index)
                var rememberedClick = composer.f()
                if (clickChanged || rememberedClick == Composer.Empty) {
                    rememberedClick = IntStateSetter(index, selectedIndex, 0)
                    composer.E(rememberedClick)
                }
                val onClick = rememberedClick as () -> Unit
                composer.D()
                // This is null for every section except the one at position selectedIndex.j().
                // That section gets k_2.b(1, ...) with the g() value of the consumed a0_2.a_5
                // entry.
                val border = if (selectedIndex.j() == index) androidx.compose.foundation.k_2.b(
                    1,
                    (composer.consume(androidx.compose.material.a0_2.a_5) as androidx.compose.material.Z_2).g()
                ) else null
                // The label content is SectionChipLabel for this section, wrapped by b_2.c under a
                // fixed key.
                val composableLambda: Any = androidx.compose.runtime.internal.b_2.c(
                    1475613546,
                    SectionChipLabel(testSeriesSection),
                    composer
                )
                // onClick is the IntStateSetter built for this index. The element also receives
                // the border and colors.
                androidx.compose.material.W_2.a(
                    onClick, null, false, null, null, border, colors, null, composableLambda,
                    composer, 100663296, 158
                )
                composer.H()
            }
            composer.D()
            composer.J()
        }
    }
}
