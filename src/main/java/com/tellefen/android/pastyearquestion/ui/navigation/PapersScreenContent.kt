package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.compose.appSpaceNotices
import com.tellefen.android.design.views.DesignDialog
import com.tellefen.android.design.views.ErrorController
import compose.LayoutOutlines
import exam.content.Paper
import lambdas.DerivedCalculation
import navigation.FragmentNavigation
import notices.NoticeTarget
import ui.ComposeUtils

/**
 * Papers screen. It shows a two-column grid of papers with notices and an error controller, or a
 * fallback column when there is no usable state.
 */
class PapersScreenContent(val fragment: PapersFragment) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            composer.L(-1491702175)
            // The NavController is looked up once and kept. There is no change check, so it is
            // never looked up again in this slot.
            var rememberedValue = composer.f()
            val fragment = fragment
            if (rememberedValue == Composer.Empty) {
                rememberedValue = FragmentNavigation.findNavController(fragment)
                composer.E(rememberedValue)
            }
            val navController = rememberedValue as NavController
            composer.D()
            val uiState = androidx.work.impl.D_2.q(fragment.viewModel.value.papersState, composer).value as UiState<*, *>?
            if (uiState != null && !androidx.compose.material.pullrefresh.q_2.C(uiState.state)) {
                composer.L(1002534001)
                composer.L(-1491680587)
                // The grid and its effect are emitted only when E holds. The error controller
                // below is emitted in either case.
                if (androidx.compose.material.pullrefresh.q_2.E(uiState.state)) {
                    val gridState = androidx.compose.foundation.lazy.grid.W_2.a(composer)
                    val pageKeys = arrayOf("pyq-papers-page")
                    val papersByKey = uiState.data as Map<*, *>?
                    // Notices are targeted at the first paper of the first group
                    val firstPaper = (papersByKey?.values?.firstOrNull() as List<*>?)?.firstOrNull() as Paper?
                    val noticeTarget = firstPaper?.let { paper ->
                        NoticeTarget.PaperTarget(paper.title, paper.year, paper.country)
                    }
                    val infoState = appSpaceNotices(pageKeys, noticeTarget, null, composer, 0, 10)
                    composer.L(-1491663412)
                    // The derived state is rebuilt only when the map check reports a change. It
                    // captures the uiState of that composition.
                    val dataChanged = composer.K(papersByKey)
                    var rememberedValue4 = composer.f()
                    if (dataChanged || rememberedValue4 == Composer.Empty) {
                        rememberedValue4 = androidx.compose.runtime.v_2.d(DerivedCalculation(18, uiState))
                        composer.E(rememberedValue4)
                    }
                    val state3 = rememberedValue4 as androidx.compose.runtime.State<*>
                    composer.D()
                    val expanded = ComposeUtils.isExpanded(composer)
                    val fill = androidx.compose.foundation.layout.B0_2.c
                    // Two columns, with 8 between items both ways. Padding is 8 except for the
                    // last argument, which is 60.
                    val columns = androidx.compose.foundation.lazy.grid.b_2.b_3(2)
                    val spacing = 8F
                    val horizontalArrangement = androidx.compose.foundation.layout.e_2.g(spacing)
                    val verticalArrangement = androidx.compose.foundation.layout.e_2.g(spacing)
                    val contentPadding = androidx.compose.foundation.layout.s0_2(spacing, spacing, spacing, 60)
                    composer.L(-1491637381)
                    // The content lambda captures all five values, so each must be checked here or
                    // a stale one would be kept.
                    val x1 =
                        composer.k(infoState) or composer.K(state3) or composer.changed(expanded) or
                                composer.k(fragment) or
                                composer.k(navController)
                    var rememberedValue5 = composer.f()
                    if (x1 || rememberedValue5 == Composer.Empty) {
                        rememberedValue5 = PapersScreenLambda(
                            infoState,
                            state3,
                            expanded,
                            fragment,
                            navController
                        )
                        composer.E(rememberedValue5)
                    }
                    val content = rememberedValue5 as Function1<*, *>
                    composer.D()
                    androidx.compose.foundation.lazy.grid.f_2.a(
                        columns, fill, gridState, contentPadding, false, verticalArrangement,
                        horizontalArrangement, null, false, content, composer, 1769520, 400
                    )
                    composer.L(-1491598335)
                    // The effect lambda is rebuilt from its own four inputs. expanded and
                    // navController are not among them.
                    val x2 =
                        composer.k(infoState) or composer.K(state3) or composer.k(fragment) or
                                composer.K(gridState)
                    var rememberedValue6 = composer.f()
                    if (x2 || rememberedValue6 == Composer.Empty) {
                        rememberedValue6 = PapersScreenEffect(gridState, infoState, state3, fragment, null)
                        composer.E(rememberedValue6)
                    }
                    val effect = rememberedValue6 as Function2<*, *, *>
                    composer.D()
                    // The effect is keyed on state3 and infoState.
                    androidx.compose.runtime.S_2.e(state3, infoState, effect, composer)
                }
                composer.D()
                val fill = androidx.compose.foundation.layout.B0_2.c
                val emptyText: Int = 2131951666
                composer.L(-1491555493)
                // The retry action depends only on fragment, so it is rebuilt only when that check
                // reports a change.
                val x3 = composer.k(fragment)
                var rememberedValue7 = composer.f()
                if (x3 || rememberedValue7 == Composer.Empty) {
                    rememberedValue7 = PapersScreenAction(fragment, 1)
                    composer.E(rememberedValue7)
                }
                val action = rememberedValue7 as () -> Unit
                composer.D()
                ErrorController(
                    fill, uiState,
                    DesignDialog.ErrorControllerBuilder(
                        emptyText = emptyText,
                        action = action
                    ),
                    composer,
                    518,
                    0
                )
                composer.D()
            } else {
                composer.L(1002110572)
                val fill = androidx.compose.foundation.layout.B0_2.c
                val horizontalAlignment = androidx.compose.ui.b_2.a_2.n
                val measurePolicy = androidx.compose.foundation.layout.r_2.a(
                    androidx.compose.foundation.layout.e_2.e,
                    horizontalAlignment, composer, 54
                )
                val compositeKeyHash = composer.F()
                val compositionLocalMap = composer.A()
                val materializedModifier = androidx.compose.ui.g_2.c(composer, fill)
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
                if (composer.l() || composer.f() != compositeKeyHash) {
                    LayoutOutlines.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, materializedModifier)
                androidx.compose.material.V1_2.b(0.0F, 0, 0, 31, 0L, 0L, composer, null)
                composer.J()
                composer.D()
            }
        }
    }
}
