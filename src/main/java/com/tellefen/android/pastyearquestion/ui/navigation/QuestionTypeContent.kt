/*
 * Builds a column with a header row and one row per question type, and each row pairs a label with
 * a T_2.a call that receives a Boolean and a Function1 callback. The header's Boolean comes from a
 * state holder created through q_2.J, while each item's Boolean is whether selectedTypes.value
 * contains that type. Callbacks are cached in the composer behind integer-keyed L/D pairs and
 * rebuilt only when their listed checks report true or the stored value is Composer.Empty. At the
 * end, S_2.d receives a cached SelectAllSyncEffect built from both lists and the header state,
 * along with the current selected list.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.A0_2
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.material.T_2
import androidx.compose.material.Z_2
import androidx.compose.material.a0_2
import androidx.compose.material.pullrefresh.q_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.S_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.d_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.r0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.b_2
import androidx.compose.ui.graphics.U_2
import androidx.compose.ui.graphics.x_2

import com.tellefen.android.auth.ui.navigation.loginSignup.LoginStateInitializer
import com.tellefen.android.auth.ui.navigation.profile.UserProfileFilterLambda
import com.tellefen.android.auth.ui.navigation.profile.UserProfileLazyLambda
import com.tellefen.android.core.models.QuestionType
import node.NodeUpdates
import question.toDisplayName
import resources.ResourceLoader
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import composehelpers.A
import composehelpers.B
import composehelpers.D
import composehelpers.E
import composehelpers.F
import composehelpers.J
import composehelpers.K
import composehelpers.L
import composehelpers.a_2
import composehelpers.c
import composehelpers.f
import composehelpers.g
import composehelpers.l
import composehelpers.r
import composehelpers.s
import composehelpers.t
import composehelpers.u
import composehelpers.w
import composehelpers.y
import composehelpers.k
import composehelpers.m

class QuestionTypeContent(
    val onDone: Function0<Unit>,
    val questionTypes: q0_2<List<QuestionType>>,
    val selectedTypes: q0_2<List<QuestionType>>
) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1
        // Masking with 3 keeps the low two bits. The body is skipped in favour of w() only when
        // those bits equal 2 and s() is true, so p2 = 2 may skip while p2 = 3 or 0 always runs.
        if ((p2 and 3) != 2 || !composer.s()) {
            val modifier = Modifier
            val modifier2 = B0_2.d(modifier, 1.0f)
            val padding = p0_2.j(modifier2, 0f, 0f, 0f, 16f, 7)

            val arrangementVertical = e_2.g(8f)
            val alignmentStart = b_2.a_2.m
            val columnMeasurePolicy = r_2.a(arrangementVertical, alignmentStart, composer, 6)
            // Node emission here and for every row below follows one sequence: read the hash and
            // locals, build the modifier, call r(), then t(constructor) when l() is true or B()
            // otherwise, then apply measure policy, locals, hash and modifier through Z0_2.b. Each
            // such sequence is matched by a later J() call.
            val compositeKeyHash = composer.F()
            val localMap = composer.A()
            val modifier3 = androidx.compose.ui.g_2.c(composer, padding)
            val constructor = androidx.compose.ui.node.g_2.a_2.b_4
            if (composer.u() !is d_2) {
                r0_2.q()
            }
            composer.r()
            if (composer.l()) {
                composer.t(constructor)
            } else {
                composer.B()
            }
            val measurePolicySetter = androidx.compose.ui.node.g_2.a_2.f
            Z0_2.b(measurePolicySetter, composer, columnMeasurePolicy)
            val localMapSetter = androidx.compose.ui.node.g_2.a_2.e_4
            Z0_2.b(localMapSetter, composer, localMap)
            val compositeKeyHashSetter = androidx.compose.ui.node.g_2.a_2.g
            // The hash reaches NodeUpdates.setCompositeKeyHash only when l() is true or f()
            // returns something other than the current hash, so an unchanged hash is not applied
            // again.
            if (composer.l() || composer.f() != compositeKeyHash) {
                NodeUpdates.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, compositeKeyHashSetter)
            }
            val modifierSetter = androidx.compose.ui.node.g_2.a_2.d_4
            Z0_2.b(modifierSetter, composer, modifier3)

            composer.L(109297608)
            var initialValue = composer.f()
            // The initializer is checked only against Composer.Empty, so a single
            // LoginStateInitializer(8) is created and reused on later passes.
            if (initialValue === Composer.Empty) {
                initialValue = LoginStateInitializer(8)
                composer.E(initialValue)
            }
            val initializer = initialValue as Function0<Any?>
            composer.D()
            // An empty array is passed and the result is cast to q0_2<*>. Its value is read as a
            // Boolean below, so it must hold a Boolean or that cast throws.
            val isSelectAllState = q_2.J(
                emptyArray<Any>(),
                null,
                initializer,
                composer,
                3072,
                6
            ) as q0_2<*>

            val headerModifier = p0_2.g(
                androidx.compose.foundation.h_2.b(
                    B0_2.d(modifier, 1.0f),
                    x_2.c(0.12f, (composer.y(a0_2.a_5) as Z_2).g()),
                    U_2.a
                ),
                16f,
                8f
            )
            // The header row reuses the column's constructor and setters. The same colour read
            // from a0_2.a_5 feeds both x_2.c, alongside 0.12f, for the header modifier and the
            // label text.
            val alignmentCenter = b_2.a_2.k
            val rowMeasurePolicy = w0_2.b(e_2.g(8f), alignmentCenter, composer, 54)
            val rowKeyHash = composer.F()
            val rowLocalMap = composer.A()
            val rowModifier = androidx.compose.ui.g_2.c(composer, headerModifier)
            if (composer.u() !is d_2) {
                r0_2.q()
            }
            composer.r()
            if (composer.l()) {
                composer.t(constructor)
            } else {
                composer.B()
            }
            Z0_2.b(measurePolicySetter, composer, rowMeasurePolicy)
            Z0_2.b(localMapSetter, composer, rowLocalMap)
            if (composer.l() || composer.f() != rowKeyHash) {
                NodeUpdates.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, compositeKeyHashSetter)
            }
            Z0_2.b(modifierSetter, composer, rowModifier)
            val rowScope = A0_2.a
            // The header string is loaded through ResourceLoader on each pass and styled with
            // field f of the S3_2 value read from T3_2.b.
            val displayQuestionSelection = ResourceLoader.loadString(2131952089, composer)
            val headerTextStyle = (composer.y(T3_2.b) as S3_2).f
            val highlightColor = (composer.y(a0_2.a_5) as Z_2).g()
            R3_2.b(
                displayQuestionSelection,
                rowScope.a(modifier, 1.0f, true),
                highlightColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                headerTextStyle,
                composer,
                0,
                0,
                65528
            )

            val localInstance = isSelectAllState.value as Boolean
            composer.L(-1943317506)
            // Only onDone is checked, so the UserProfileFilterLambda built from onDone,
            // questionTypes and selectedTypes is replaced only when that check reports true or the
            // stored value is empty.
            val onDoneChanged = composer.K(onDone)
            var rememberedToggle = composer.f()
            if (onDoneChanged || rememberedToggle === Composer.Empty) {
                rememberedToggle = UserProfileFilterLambda(onDone, questionTypes, selectedTypes)
                composer.E(rememberedToggle)
            }
            val onClick8 = rememberedToggle as Function1<Any?, Unit>
            composer.D()
            T_2.a(localInstance, onClick8, null, false, null, null, composer, 0, 60)
            composer.J()

            val localInstance2 = questionTypes.value
            composer.L(109380358)
            // A null list and an empty list both emit no item rows. The surrounding
            // L(109380358)/D() pair still runs in both cases, so the pair stays matched whether or
            // not rows exist.
            if (localInstance2 != null) {
                for (questionType in localInstance2) {
                    val itemModifier = p0_2.h(
                        B0_2.d(modifier, 1.0f),
                        16f,
                        0f,
                        2
                    )
                    val itemMeasurePolicy = w0_2.b(e_2.g(8f), alignmentCenter, composer, 54)
                    val itemKeyHash = composer.F()
                    val itemLocalMap = composer.A()
                    val itemNodeModifier = androidx.compose.ui.g_2.c(composer, itemModifier)
                    val itemConstructor = androidx.compose.ui.node.g_2.a_2.b_4
                    if (composer.u() !is d_2) {
                        r0_2.q()
                    }
                    composer.r()
                    if (composer.l()) {
                        composer.t(itemConstructor)
                    } else {
                        composer.B()
                    }
                    Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, composer, itemMeasurePolicy)
                    Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, composer, itemLocalMap)
                    val itemKeyHashSetter = androidx.compose.ui.node.g_2.a_2.g
                    if (composer.l() || composer.f() != itemKeyHash) {
                        NodeUpdates.setCompositeKeyHash(itemKeyHash, composer, itemKeyHash, itemKeyHashSetter)
                    }
                    Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, itemNodeModifier)
                    R3_2.b(
                        toDisplayName(questionType),
                        rowScope.a(modifier, 1.0f, true),
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131068
                    )
                    // Membership uses equals on QuestionType. For example, a selected list of [A,
                    // C] marks the A and C rows true and the B row false.
                    val isSelected = (selectedTypes.value as List<*>).contains(questionType)
                    composer.L(-1101016695)
                    // Both the row's questionType and onDone are checked, so each row's
                    // UserProfileLazyLambda is rebuilt when either of them reports a change.
                    val itemChanged = composer.K(questionType) or composer.K(onDone)
                    var rememberedItemToggle = composer.f()
                    if (itemChanged || rememberedItemToggle === Composer.Empty) {
                        rememberedItemToggle = UserProfileLazyLambda(1, selectedTypes, onDone, questionType)
                        composer.E(rememberedItemToggle)
                    }
                    val onItemToggle = rememberedItemToggle as Function1<Any?, Unit>
                    composer.D()
                    T_2.a(isSelected, onItemToggle, null, false, null, null, composer, 0, 60)
                    composer.J()
                }
            }
            composer.D()

            // The selected list is read before the effect is built and is passed to S_2.d as its
            // last argument.
            val type7 = selectedTypes.value as List<*>
            composer.L(109447428)
            // Only the isSelectAllState check decides rebuilding, so the SelectAllSyncEffect built
            // on an earlier pass is kept while that check reports false.
            val localCheck7 = composer.K(isSelectAllState)
            var rememberedValue7 = composer.f()
            if (localCheck7 || rememberedValue7 === Composer.Empty) {
                rememberedValue7 = SelectAllSyncEffect(selectedTypes, questionTypes, isSelectAllState, null)
                composer.E(rememberedValue7)
            }
            val function7 = rememberedValue7 as Function2<Any?, Any?, Any?>
            composer.D()
            S_2.d(function7, composer, type7)
            composer.J()
        } else {
            composer.w()
        }
    }
}
