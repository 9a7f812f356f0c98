/*
 * Renders the choose-exam screen as a composable lambda bound to a ChooseExamFragment. Each pass
 * reads the view model's stream-list UI state and the current exam, then takes one of two
 * branches. When the state counts as loading, it emits a single full-size layout node. Otherwise
 * it builds the success column (exam grid, border effect and outlined button) only if the state
 * counts as success, and then always calls ErrorContent with the same state. Each stored lambda is
 * rebuilt only when one of its captured inputs changes.
 */
package com.tellefen.android.metadata.ui

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.material.L_2
import androidx.compose.material.V1_2
import androidx.compose.runtime.S_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.r0_2
import com.tellefen.android.metadata.ui.ChooserUiState as UiState
import com.tellefen.android.design.compose.rememberAppSpaceNotice
import com.tellefen.android.design.views.DesignDialog
import com.tellefen.android.design.views.ErrorContent
import exam.content.Exam
import shape.Shapes
import utils.ComposeUtils
import composehelpers.A
import composehelpers.B
import composehelpers.D
import composehelpers.E
import composehelpers.F
import composehelpers.J
import composehelpers.L
import composehelpers.f
import composehelpers.k
import composehelpers.l
import composehelpers.q
import composehelpers.r
import composehelpers.s
import composehelpers.t
import composehelpers.u
import composehelpers.w
import composehelpers.a_2
import composehelpers.a
import composehelpers.m
import composehelpers.n

/**
 * Implements Function2 over a composer and a changed bitmask so it can stand in for a composable
 * content lambda. The fragment supplies both the view model and the target of the click and retry
 * actions.
 */
class ChooseExamContent(
    val fragment: ChooseExamFragment,
) : Function2<androidx.compose.runtime.j_2, Int, Unit> {

    override fun invoke(composer: androidx.compose.runtime.j_2, changed: Int) {
        // The body is bypassed only when the low two bits of changed equal 0x2 and composer.s()
        // returns true. For example, changed = 0x2 with s() true goes straight to composer.w(),
        // while changed = 0x0 always runs the body.
        if (changed and 0x3 != 0x2 || !composer.s()) {
            val viewModel = fragment.viewModel
            // The UI state is read through .value at each use below and is cast to ChooserUiState
            // every time; a value of another type would throw ClassCastException.
            val uiStateState =
                androidx.compose.runtime.v_2.b(viewModel.streamList.uiState, composer)
            val viewModel1 = fragment.viewModel
            // currentStream is null when no exam is selected. The cast to Exam? lets that null
            // pass through to the grid content and to the categoryId used further down.
            val currentStream =
                androidx.work.impl.D_2.q(viewModel1.currentStream, composer).value as Exam?
            val isLoading =
                androidx.compose.material.pullrefresh.q_2.C((uiStateState.value as UiState).state)
            val companion = androidx.compose.ui.h_2.a_2.a
            // The loading and non-loading branches are mutually exclusive within one pass.
            if (isLoading) {
                // Centered progress indicator while the exams are loading
                composer.L(329039641)
                val fillMaxSize = B0_2.c
                val alignment = androidx.compose.ui.b_2.a_2.n
                val measurePolicy = androidx.compose.foundation.layout.r_2.a(
                    androidx.compose.foundation.layout.e_2.e,
                    alignment,
                    composer,
                    54
                )
                // Node emission order: capture the composite key hash and local map, then
                // materialize the modifier, then create a node through factory when composer.l()
                // is true or take the other path otherwise. Measure policy, local map, key hash
                // and modifier are then written in that order. The success column repeats the same
                // sequence.
                val compositeKeyHash = composer.F()
                val localMap = composer.A()
                val materialized = androidx.compose.ui.g_2.c(composer, fillMaxSize)
                val factory = androidx.compose.ui.node.g_2.a_2.b_4
                if (composer.u() !is androidx.compose.runtime.d_2) {
                    r0_2.q()
                }
                composer.r()
                if (composer.l()) {
                    composer.t(factory)
                } else {
                    composer.B()
                }
                Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, composer, measurePolicy)
                Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, composer, localMap)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
                // The key hash is written on first creation, or when the value from composer.f()
                // differs from the captured hash. An unchanged hash on a later pass triggers no
                // write.
                if (composer.l() || composer.f() != compositeKeyHash) {
                    ComposeUtils.updateCompositeKeyHash(
                        compositeKeyHash,
                        composer,
                        compositeKeyHash,
                        setCompositeKeyHash
                    )
                }
                Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, materialized)
                V1_2.b(0.0F, 0, 0, 31, 0L, 0L, composer, null)
                composer.J()
                composer.D()
            } else {
                composer.L(329548072)
                composer.L(-959200452)
                // Success is checked separately from loading. A state that is neither loading nor
                // success still reaches ErrorContent below, but no grid is drawn.
                val isSuccess =
                    androidx.compose.material.pullrefresh.q_2.E((uiStateState.value as UiState).state)
                val empty = androidx.compose.runtime.j_2.a_2.a
                if (isSuccess) {
                    // A null data list becomes an empty list, so the grid gets zero exams instead
                    // of failing. Non-list data would throw on the cast.
                    val streams =
                        ((uiStateState.value as UiState).data as List<Exam>?).orEmpty()
                    composer.L(-959202953)
                    // The animatable starts at 0F and is created once. After composer.E stores it,
                    // later passes get it back from composer.f() because it no longer equals the
                    // empty marker.
                    var animateBorderState = composer.f()
                    if (animateBorderState == empty) {
                        animateBorderState = androidx.compose.animation.core.d_2.a(0.0F)
                        composer.E(animateBorderState)
                    }
                    composer.D()
                    val animateBorder = animateBorderState as androidx.compose.animation.core.b_2
                    val fillMaxSize = B0_2.c
                    // This spacing of 8 feeds the outer padding, the grid's narrow arrangement,
                    // its content padding and the button padding, so changing it shifts all of
                    // them together.
                    val spacing = 8f
                    val modifier = p0_2.j(
                        p0_2.h(
                            fillMaxSize,
                            spacing,
                            0.0F,
                            2
                        ), 0.0F, 0.0F, 0.0F, spacing, 7
                    )
                    val colMeasurePolicy = androidx.compose.foundation.layout.r_2.a(
                        androidx.compose.foundation.layout.e_2.c,
                        androidx.compose.ui.b_2.a_2.m,
                        composer,
                        0
                    )
                    val compositeKeyHash = composer.F()
                    val localMap = composer.A()
                    val materialized = androidx.compose.ui.g_2.c(composer, modifier)
                    val factory = androidx.compose.ui.node.g_2.a_2.b_4
                    if (composer.u() !is androidx.compose.runtime.d_2) {
                        r0_2.q()
                    }
                    composer.r()
                    if (composer.l()) {
                        composer.t(factory)
                    } else {
                        composer.B()
                    }
                    Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, composer, colMeasurePolicy)
                    Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, composer, localMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
                    if (composer.l() || composer.f() != compositeKeyHash) {
                        ComposeUtils.updateCompositeKeyHash(
                            compositeKeyHash,
                            composer,
                            compositeKeyHash,
                            setCompositeKeyHash
                        )
                    }
                    Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, materialized)
                    // Both notice results are inputs to the grid content and to its change check,
                    // so a change in either one rebuilds the grid lambda.
                    val pageNotices =
                        rememberAppSpaceNotice(arrayOf("choose-exam-page"), null, null, composer, 0, 14)
                    val bottomNotices =
                        rememberAppSpaceNotice(arrayOf("choose-exam-page-bottom"), null, null, composer, 0, 14)
                    val columns = androidx.compose.foundation.lazy.grid.b_2.a_2(300)
                    val gridModifier = ComposeUtils.gridModifier(companion)
                    // narrowArrangement (8) and wideArrangement (12) are passed to the grid in the
                    // order wide first, then narrow.
                    val narrowArrangement = androidx.compose.foundation.layout.e_2.g(spacing)
                    val wideArrangement = androidx.compose.foundation.layout.e_2.g(12f)
                    val contentPadding = p0_2.a(0.0F, spacing, 1)
                    composer.L(-1663437281)
                    // Uses or instead of || so that all six composer.k calls run on every pass,
                    // whatever the earlier results; the number of k calls therefore stays the same
                    // between passes.
                    val gridChanged = composer.k(pageNotices) or composer.k(streams) or
                        composer.k(currentStream) or composer.k(animateBorder) or
                        composer.k(fragment) or composer.k(bottomNotices)
                    var gridContentValue = composer.f()
                    // Example: if only currentStream changes, gridChanged is true and a new
                    // ChooseExamGridContent is built and stored. If nothing changed and a value is
                    // stored, the stored lambda is reused.
                    if (gridChanged || gridContentValue == empty) {
                        gridContentValue = ChooseExamGridContent(
                            pageNotices,
                            streams,
                            bottomNotices,
                            currentStream,
                            animateBorder,
                            fragment
                        )
                        composer.E(gridContentValue)
                    }
                    val gridContent = gridContentValue as Function1<*, *>
                    composer.D()
                    androidx.compose.foundation.lazy.grid.f_2.a(
                        columns,
                        gridModifier,
                        null,
                        contentPadding,
                        false,
                        wideArrangement,
                        narrowArrangement,
                        null,
                        false,
                        gridContent,
                        composer,
                        1772544,
                        404
                    )
                    // currentDestination and animateBorder go to S_2.e together with the
                    // InfoTypeAccess lambda. It is null when no exam is selected, and it stays the
                    // same when the selection moves to another exam with the same categoryId.
                    val currentDestination = currentStream?.categoryId
                    composer.L(-1663310886)
                    val borderChanged = composer.k(animateBorder)
                    var effectValue = composer.f()
                    if (borderChanged || effectValue == empty) {
                        // InfoTypeAccess is rebuilt only when composer.k reports that
                        // animateBorder changed or no value is stored yet. Its second argument is
                        // always null.
                        effectValue = InfoTypeAccess(animateBorder, null)
                        composer.E(effectValue)
                    }
                    val effect = effectValue as Function2<*, *, *>
                    composer.D()
                    S_2.e(currentDestination, animateBorder, effect, composer)
                    composer.L(-1663284629)
                    val fragmentChanged = composer.k(fragment)
                    var onClickValue = composer.f()
                    if (fragmentChanged || onClickValue == empty) {
                        // The click action built from fragment is reused until composer.k reports
                        // that fragment changed.
                        onClickValue = androidx.work.impl.z_2(6, fragment)
                        composer.E(onClickValue)
                    }
                    val onClick = onClickValue as () -> Unit
                    composer.D()
                    // The button takes its label from OutlinedButtonLabelHolder and its shape from
                    // Shapes.buttonShape.
                    L_2.b(
                        onClick,
                        p0_2.h(
                            B0_2.d(
                                companion,
                                1.0F
                            ), spacing, 0.0F, 2
                        ),
                        false,
                        Shapes.buttonShape,
                        null,
                        OutlinedButtonLabelHolder.outlinedButtonLabel,
                        composer,
                        805306416,
                        476
                    )
                    composer.J()
                }
                composer.D()
                val fillMaxSize = B0_2.c
                val uiState = uiStateState.value as UiState
                // A fixed resource id is handed to the error controller builder together with
                // onRetry.
                val retryMessageId: Int? = 2131951666
                composer.L(-958989611)
                val fragmentChanged = composer.k(fragment)
                var onRetryValue = composer.f()
                if (fragmentChanged || onRetryValue == empty) {
                    // Follows the same reuse rule as the button's click action: it is rebuilt only
                    // when fragment changes or nothing is stored.
                    onRetryValue = androidx.work.impl.s_2(6, fragment)
                    composer.E(onRetryValue)
                }
                val onRetry = onRetryValue as () -> Unit
                composer.D()
                // Called on every non-loading pass, including after a successful grid, with the
                // full UI state and a full-size modifier.
                ErrorContent(
                    fillMaxSize,
                    uiState,
                    DesignDialog.ErrorControllerBuilder(
                        null,
                        null,
                        retryMessageId,
                        null,
                        onRetry,
                        479
                    ),
                    composer,
                    518,
                    0
                )
                composer.D()
            }
        } else {
            // Reached only when the bypass check at the top holds.
            composer.w()
        }
    }
}
