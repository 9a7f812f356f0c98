/*
 * Lays out the prepare-test screen from the view model's testState.uiState. A loading overlay and
 * an error view with a retry action are always placed; only when q_2.E accepts the state's state
 * field does it take the TestStructure data and build a column of a summary card, an
 * out-of-syllabus toggle driven by showOutOfSyllabusToggle, a card with tabs and pager, and a
 * start button. One tab-title state object feeds both the pager's page count and the tabs card.
 * Handlers and state are kept through composer.f and composer.E.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.u1_2
import app.callbacks.MultiCallback
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.views.DesignDialog
import com.tellefen.android.design.views.ErrorContent
import com.tellefen.android.design.views.loadingOverlay
import com.tellefen.android.pastyearquestion.ui.components.DispatchLambda
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterAction
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterCountSource
import com.tellefen.android.tests.models.TestStructure
import com.tellefen.android.tests.ui.dialogs.DialogAction
import shapes.CommonShapes
import composehelpers.A
import composehelpers.B
import composehelpers.D
import composehelpers.E
import composehelpers.F
import composehelpers.J
import composehelpers.L
import composehelpers.a
import composehelpers.a_2
import composehelpers.f
import composehelpers.k
import composehelpers.l
import composehelpers.r
import composehelpers.s
import composehelpers.t
import composehelpers.u
import composehelpers.w
import composehelpers.m

class PrepareTestScreenContent(
    val fragment: PrepareTestFragment,
) : Function2<j_2, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: j_2,
        `$changed`: Int,
    ) {
        if ((`$changed` and 0x3) != 2 || !composer.s()) {
            val fragment = this.fragment
            // annVal.value is read and cast to UiState separately for the overlay, the error view,
            // the q_2.E check and the data, so each use takes the value current at that moment.
            val annVal = androidx.compose.runtime.v_2.b(
                fragment.viewModel.testState.uiState,
                composer,
            )

            val loadingState = annVal.value as UiState<*, *>
            val modifierCompanion = androidx.compose.ui.h_2.a_2.a
            // widthFillModifier (B0_2.c) is the base for both the overlay and the error view; only
            // the error view passes it through p0_2.f with 20f.
            val widthFillModifier = B0_2.c

            loadingOverlay(
                widthFillModifier,
                loadingState,
                composer,
                6,
                0,
            )
            val errorState = annVal.value as UiState<*, *>
            val errorText: Int? = 2131951666

            composer.L(218331046)
            val fragmentChanged = composer.k(fragment)
            var retryValue = composer.f()
            val emptyValue = j_2.a_2.a
            // The retry ChapterAction(10, fragment) is rebuilt when composer.k(fragment) returns
            // true or composer.f() returns the j_2.a_2.a sentinel; otherwise the stored instance
            // is reused.
            if (fragmentChanged || retryValue === emptyValue) {
                retryValue = ChapterAction(10, fragment)
                composer.E(retryValue)
            }
            val onRetry = retryValue as Function0<Unit>
            composer.D()

            val errorController = DesignDialog.ErrorControllerBuilder(null, null, errorText, null, onRetry, 479)
            ErrorContent(
                p0_2.f(widthFillModifier, 20f),
                errorState,
                errorController,
                composer,
                518,
                0,
            )

            // Everything after this, from the coroutine scope to the start button, is emitted only
            // when q_2.E returns true; otherwise the screen holds just the overlay and the error
            // view.
            if (androidx.compose.material.pullrefresh.q_2.E((annVal.value as UiState<*, *>).state)) {

                var scopeHolder = composer.f()

                // The scope holder has no change check: it is made once from S_2.f(composer),
                // wrapped in B_2 and read back through its a field on later passes.
                if (scopeHolder === emptyValue) {
                    val newScope = androidx.compose.runtime.S_2.f(composer)

                    val newRememberedValue = androidx.compose.runtime.B_2(newScope)

                    composer.E(newRememberedValue)

                    scopeHolder = newRememberedValue
                }

                val scope = (scopeHolder as androidx.compose.runtime.B_2).a

                // data!! throws if the state passed q_2.E but carries no data, and the cast throws
                // if the data is not a TestStructure.
                val data = (annVal.value as UiState<*, *>).data!! as TestStructure

                composer.L(218350730)
                var tabsValue = composer.f()

                // The tab titles are built from DialogAction(2, data) only when composer.f()
                // returns the sentinel; unlike the start handler below, no check on data is made.
                if (tabsValue === emptyValue) {
                    tabsValue = androidx.compose.runtime.v_2.d(DialogAction(2, data))
                    composer.E(tabsValue)
                }

                val state = tabsValue as u1_2<List<String>>
                composer.D()

                val annVal3 = androidx.compose.runtime.v_2.b(
                    fragment.viewModel.showOutOfSyllabusToggle,
                    composer,
                )

                composer.L(218371146)
                var pageCountValue = composer.f()

                if (pageCountValue === emptyValue) {
                    // The page-count function is built from the same state object that later goes
                    // to PrepareTestTabsContent, so the pager's count source and the tabs share
                    // one title state.
                    pageCountValue = ChapterCountSource(state, 1)
                    composer.E(pageCountValue)
                }

                val pageCount = pageCountValue as Function0<Int>
                composer.D()

                // V_2.b gets 0 and the pageCount function; the resulting pagerState drives both
                // the tab row and the pager inside the tabs card.
                val pagerState = androidx.compose.foundation.pager.V_2.b(
                    0,
                    pageCount,
                    composer,
                    438,
                    0,
                )

                val heightFillModifier = B0_2.d(
                    modifierCompanion,
                    1.0f,
                )

                // spacing is used three times: as the column's e_2.g argument, as the second float
                // for the column modifier, and as the first float for the button modifier.
                val spacing = 8f

                val modifier = p0_2.h(
                    heightFillModifier,
                    0.0f,
                    spacing,
                    1,
                )

                val measurePolicy = r_2.a(
                    e_2.g(spacing),
                    androidx.compose.ui.b_2.a_2.m,
                    composer,
                    6,
                )

                val compositeKeyHash = composer.F()
                val localMap = composer.A()

                val modifier2 = androidx.compose.ui.g_2.c(
                    composer,
                    modifier,
                )

                val factory = androidx.compose.ui.node.g_2.a_2.b_4

                // If composer.u() is not a d_2, r0_2.q() is called and null!! throws
                // NullPointerException, so the node steps below never run in that case.
                if (composer.u() !is androidx.compose.runtime.d_2) {
                    androidx.compose.runtime.r0_2.q()
                    throw null!!
                }

                composer.r()

                // composer.l() chooses between composer.t(factory) and composer.B(); the same
                // check later decides whether the key hash is written.
                if (composer.l()) {
                    composer.t(factory)
                } else {
                    composer.B()
                }

                Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, composer, measurePolicy)
                Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, composer, localMap)

                val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
                // The key hash from composer.F() is passed to MultiCallback.startKeyedGroup only
                // when composer.l() is true or composer.f() differs from it.
                if (composer.l() || composer.f() != compositeKeyHash) {
                    MultiCallback.startKeyedGroup(
                        compositeKeyHash,
                        composer,
                        compositeKeyHash,
                        setCompositeKeyHash,
                    )
                }

                // modifier2 is set last, after the measure policy, locals and key hash.
                Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, modifier2)

                val ColumnScopeInstance = androidx.compose.foundation.layout.v_2.a

                val modifier3 = B0_2.d(
                    modifierCompanion,
                    1.0f,
                )

                val cardElevation = 1f
                val cardShape = androidx.compose.ui.graphics.U_2.a

                // The summary card: full width, shape U_2.a, elevation 1f, content
                // TestSummaryContent(data).
                androidx.compose.material.O_2.a(
                    modifier3,
                    cardShape,
                    0L,
                    null,
                    cardElevation,
                    androidx.compose.runtime.internal.b_2.c(1564300127, TestSummaryContent(data), composer),
                    composer,
                    1769526,
                    28,
                )

                // IncludeOutOfSyllabusToggle is placed through s_2.c in the column scope, with
                // showOutOfSyllabusToggle's value cast to Boolean as the second argument.
                androidx.compose.animation.s_2.c(
                    ColumnScopeInstance,
                    annVal3.value as Boolean,
                    null,
                    null,
                    null,
                    null,
                    androidx.compose.runtime.internal.b_2.c(
                        -310731500,
                        IncludeOutOfSyllabusToggle(fragment),
                        composer,
                    ),
                    composer,
                    1572870,
                    30,
                )

                // The tabs card reuses cardShape and cardElevation, adds
                // MultiCallback.applyHorizontalPadding, and hands PrepareTestTabsContent the pager
                // state, tab titles, scope, fragment and data.
                androidx.compose.material.O_2.a(
                    MultiCallback.applyHorizontalPadding(B0_2.d(
                        modifierCompanion,
                        1.0f,
                    )),
                    cardShape,
                    0L,
                    null,
                    cardElevation,
                    androidx.compose.runtime.internal.b_2.c(
                        959291926,
                        PrepareTestTabsContent(
                            pagerState,
                            state,
                            scope,
                            fragment,
                            data,
                        ),
                        composer,
                    ),
                    composer,
                    1769520,
                    28,
                )

                composer.L(-1089075713)
                // or evaluates both checks; DispatchLambda(fragment, 12, data) is rebuilt when
                // either returns true or nothing is stored yet.
                val valid = composer.k(fragment) or composer.k(data)
                var startValue = composer.f()

                if (valid || startValue === emptyValue) {

                    startValue = DispatchLambda(
                        fragment,
                        12,
                        data,
                    )

                    composer.E(startValue)
                }

                val onStart = startValue as Function0<Unit>
                composer.D()

                val modifier4 = p0_2.h(
                    B0_2.d(
                        modifierCompanion,
                        1.0f,
                    ),
                    spacing,
                    0.0f,
                    2,
                )

                val composableLambda3: Any = androidx.compose.runtime.internal.b_2.c(-1447936978, PrepareTestButtonContent(fragment), composer)

                // The start button takes onStart, CommonShapes.buttonShape and
                // PrepareTestButtonContent, whose label text depends on fragment.dialogLazy.
                androidx.compose.material.L_2.b(
                    onStart,
                    modifier4,
                    false,
                    CommonShapes.buttonShape,
                    null,
                    composableLambda3,
                    composer,
                    805306416,
                    476,
                )

                // composer.J() comes after all column children and runs only on the branch where
                // composer.r() was called.
                composer.J()
            }
        } else {
            // Skipped pass: only composer.w() runs and nothing is laid out.
            composer.w()
        }
    }
}
