/*
 * Renders every question of a NavigationGroup in one of two layouts chosen by flowLayout. With
 * flowLayout set, it passes a QuestionFlowContent built from the same group, showLabels and
 * onQuestionSelected to F_2.a, and that content creates the badges and their click actions.
 * Otherwise it builds a column itself and, for each entry of group.questions.value, adds a
 * clickable row holding a QuestionStatusBadge and the question's excerpt text. Both branches start
 * from the same base modifier and the same 8f spacing, and each composer.L call is closed by a
 * composer.D later in the same branch.
 */
package com.tellefen.android.pastyearquestion.ui.components

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.F_2
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.r0_2
import androidx.compose.ui.node.g_2
import com.tellefen.android.auth.ui.navigation.loginSignup.UiActionLambda
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import compose.NodeUpdaters
import composehelpers.A
import composehelpers.B
import composehelpers.D
import composehelpers.E
import composehelpers.F
import composehelpers.J
import composehelpers.K
import composehelpers.L
import composehelpers.a_2
import composehelpers.f
import composehelpers.k
import composehelpers.l
import composehelpers.r
import composehelpers.t
import composehelpers.u
import composehelpers.y
import composehelpers.a
import composehelpers.j
import composehelpers.m

/**
 * Content of the animated question list: a flow row of badges when [flowLayout] is set,
 * otherwise a column of rows with badge and excerpt.
 */
class AnimatedQuestionList(
    val flowLayout: Boolean,
    val group: NavigationGroup,
    val showLabels: Boolean,
    val onQuestionSelected: (PastYearQuestion) -> Unit
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Only the composer and the captured fields decide what is emitted; the receiver is just cast,
     * the changed value is converted but not kept, and the result is always Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        receiver as androidx.compose.animation.u_2
        val composer = composerArg as j_2
        (changedArg as Number).toInt()
        val modifier = androidx.compose.ui.h_2.a_2.a
        val flowLayout = this.flowLayout
        val onQuestionSelected = this.onQuestionSelected
        val group = this.group
        if (flowLayout) {
            composer.L(-1261034487)
            val fillWidth = B0_2.d(modifier, 1.0f)
            val spacing = 8f
            // The 8f spacing goes both into the padding built by p0_2.h and into the first e_2.g
            // argument; the second e_2.g gets 4f. The badges come from QuestionFlowContent,
            // wrapped by b_2.c under its own key.
            F_2.a(
                p0_2.j(p0_2.h(fillWidth, spacing, 0.0f, 2), 0.0f, 0.0f, 0.0f, 16f, 7),
                e_2.g(spacing),
                e_2.g(4f),
                0,
                0,
                null,
                androidx.compose.runtime.internal.b_2.c(
                    -652169369,
                    QuestionFlowContent(group, showLabels, onQuestionSelected),
                    composer
                ),
                composer,
                1573302,
                56
            )
            composer.D()
        } else {
            composer.L(-1259951285)
            val fillWidth = B0_2.d(modifier, 1.0f)
            val spacing = 8f
            // The column policy reuses the same 8f spacing through e_2.g, so rows are spaced like
            // the flow layout's items.
            val columnPolicy = r_2.a(e_2.g(spacing), androidx.compose.ui.b_2.a_2.m, composer, 6)
            // keyHash and localMap are read before the node starts; keyHash is compared again
            // below to decide whether NodeUpdaters.setCompositeKeyHash has to run.
            val keyHash = composer.F()
            val localMap = composer.A()
            val columnModifier = androidx.compose.ui.g_2.c(composer, fillWidth)
            val factory = g_2.a_2.b_4
            if (composer.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
            }
            composer.r()
            // composer.l() chooses between the two start paths: when true, factory goes to
            // composer.t, otherwise composer.B() runs. The same test also forces the key-hash
            // update further down.
            if (composer.l()) {
                composer.t(factory)
            } else {
                composer.B()
            }
            // The policy, local map and materialized modifier go to Z0_2.b in that order, each
            // paired with its own g_2.a_2 key; each row below repeats the same sequence.
            Z0_2.b(g_2.a_2.f, composer, columnPolicy)
            Z0_2.b(g_2.a_2.e_4, composer, localMap)
            val setKeyHash = g_2.a_2.g
            // The hash is written when composer.l() is true or when composer.f() returns something
            // other than keyHash, so an unchanged hash on a later pass skips the call.
            if (composer.l() || composer.f() != keyHash) {
                NodeUpdaters.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            Z0_2.b(g_2.a_2.d_4, composer, columnModifier)
            val questions = group.questions
            composer.L(-725508766)
            // Rows follow the order of group.questions.value; an empty list gives a column with no
            // rows, and the closing calls after the loop still run.
            for (question in questions.value) {
                val itemModifier = B0_2.d(modifier, 1.0f)
                composer.L(-725502835)
                // Both checks run because or does not short-circuit. A new UiActionLambda is built
                // when either check reports a change or when composer.f() returns the j_2.a_2.a
                // marker, and it is then handed to composer.E; otherwise the object from
                // composer.f() is reused as the click action.
                val inputsChanged = composer.K(onQuestionSelected) or composer.k(question)
                var onClick = composer.f()
                if (inputsChanged || onClick == j_2.a_2.a) {
                    onClick = UiActionLambda(onQuestionSelected, 4, question)
                    composer.E(onClick)
                }
                composer.D()
                // The click action is attached to the whole row through z_2.b, and the badge below
                // gets null in its click slot; in the flow layout each badge gets the action
                // itself.
                val rowModifier = p0_2.f(
                    androidx.compose.foundation.z_2.b(itemModifier, false, null, onClick as () -> Unit, 7),
                    spacing
                )
                val rowPolicy = w0_2.b(e_2.g(spacing), androidx.compose.ui.b_2.a_2.j, composer, 6)
                val rowKeyHash = composer.F()
                val rowLocalMap = composer.A()
                val rowMaterialized = androidx.compose.ui.g_2.c(composer, rowModifier)
                val rowFactory = g_2.a_2.b_4
                if (composer.u() !is androidx.compose.runtime.d_2) {
                    r0_2.q()
                }
                composer.r()
                if (composer.l()) {
                    composer.t(rowFactory)
                } else {
                    composer.B()
                }
                Z0_2.b(g_2.a_2.f, composer, rowPolicy)
                Z0_2.b(g_2.a_2.e_4, composer, rowLocalMap)
                val setRowKeyHash = g_2.a_2.g
                if (composer.l() || composer.f() != rowKeyHash) {
                    NodeUpdaters.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setRowKeyHash)
                }
                Z0_2.b(g_2.a_2.d_4, composer, rowMaterialized)
                // Position, state and isRight are read at this point, so the badge shows the
                // current values of those holders.
                QuestionStatusBadge(
                    question.position,
                    question.state.value,
                    question.isRight.value,
                    showLabels,
                    null,
                    composer,
                    0,
                    16
                )
                // The excerpt is the only explicit content; the text style comes from the l field
                // of the S3_2 returned by composer.y(T3_2.b).
                R3_2.b(
                    question.excerpt.value, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composer.y(T3_2.b) as S3_2).l, composer, 0, 0, 65534
                )
                // Closes the row opened by composer.r() in this iteration; after the loop, J
                // closes the column in the same way, and the two D calls close the groups opened
                // by L with keys -725508766 and -1259951285.
                composer.J()
            }
            composer.D()
            composer.J()
            composer.D()
        }
        return Unit
    }
}
