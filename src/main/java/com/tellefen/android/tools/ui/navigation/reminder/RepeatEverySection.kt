/*
 * Lays out the repeat settings as a column. The column holds a title, then a row with the count
 * label and a clickable unit box that opens a menu, then three animated blocks chosen by
 * maxOccurrence.j(). maxOccurrence acts as the shared unit index: 0 reveals the selectedDays
 * block, 1 or 2 reveal the selectedHours block and the title text, and any non-zero value shows
 * the count label. UnitChangeEffect and UnitChangeDropdownEffect are both handed that index as
 * their key. A remembered flag shared with ReminderTitleText decides when a LoginEventHandler
 * holding fragment and selectedDate goes to composer.q.
 */
package com.tellefen.android.tools.ui.navigation.reminder

import androidx.compose.foundation.layout.A0_2
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.material.B1_2
import androidx.compose.material.R3_2
import androidx.compose.runtime.S_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.n0_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.r0_2
import androidx.compose.runtime.u1_2
import androidx.compose.runtime.x1_2
import androidx.compose.ui.node.g_2
import androidx.fragment.app.Fragment

import app.callbacks.MultiCallback

import com.tellefen.android.auth.AuthLazyValueFactory
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginEventHandler
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginUiStateReader
import com.tellefen.android.core.extensions.pluralize
import com.tellefen.android.pastyearquestion.ui.dialogs.StateUpdateAction

import kotlinx.coroutines.E_2
import composehelpers.A
import composehelpers.B
import composehelpers.D
import composehelpers.E
import composehelpers.F
import composehelpers.J
import composehelpers.K
import composehelpers.L
import composehelpers.a
import composehelpers.a_2
import composehelpers.b
import composehelpers.d
import composehelpers.f
import composehelpers.j
import composehelpers.k
import composehelpers.l
import composehelpers.q
import composehelpers.r
import composehelpers.s
import composehelpers.t
import composehelpers.u
import composehelpers.w
import composehelpers.m

/**
 * Composable content of the "Repeat Every" section: the occurrence count with its unit
 * dropdown, followed by the unit-specific pickers.
 */
class RepeatEverySection(
    @JvmField val selectedDate: q0_2<String>,
    @JvmField val fragment: Fragment,
    @JvmField val occurrence: q0_2<String>,
    @JvmField val maxOccurrence: n0_2,
    @JvmField val color: u1_2<androidx.compose.ui.graphics.x_2>,
    @JvmField val countMap: u1_2<Map<Int, Int>>,
    @JvmField val selectedHours: q0_2<List<Int>>,
    @JvmField val selectedDays: q0_2<List<Int>>
) : Function2<androidx.compose.runtime.j_2, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.j_2, changed: Int) {
        // This is the same gate as the date content: the body is skipped only when the low two
        // bits of changed are 2 and composer.s() is true.
        if ((changed and 3) != 2 || !composer.s()) {
            val modifierCompanion = androidx.compose.ui.h_2.a_2.a
            // The column modifier is built from B0_2.d with 1.0f, then padded through p0_2.h with
            // 16f.
            val columnModifier = p0_2.h(
                B0_2.d(modifierCompanion, 1.0f), 0.0f, 16f, 1
            )
            val columnMeasurePolicy = r_2.a(
                androidx.compose.foundation.layout.e_2.g(16f),
                androidx.compose.ui.b_2.a_2.m,
                composer, 6
            )
            // Key hash, local map and materialized modifier are gathered before the node starts.
            // They are written into it right after, in the order measure policy, locals, key hash,
            // modifier. The row and box below repeat this sequence with their own values.
            val compositeKeyHash = composer.F()
            val localMap = composer.A()
            val materializedModifier = androidx.compose.ui.g_2.c(composer, columnModifier)
            val nodeFactory = g_2.a_2.b_4
            // Layout nodes can only be emitted into the UI applier
            if (composer.u() !is androidx.compose.runtime.d_2) {
                // When the check fails, r0_2.q() is called and a NullPointerException is thrown,
                // so no node is started and nothing below runs.
                r0_2.q()
                throw NullPointerException()
            } else {
                composer.r()
                // composer.l() chooses between creating the node from nodeFactory and calling
                // composer.B(). The same test also forces the key-hash call further down.
                if (composer.l()) {
                    composer.t(nodeFactory)
                } else {
                    composer.B()
                }

                Z0_2.b(g_2.a_2.f, composer, columnMeasurePolicy)
                Z0_2.b(g_2.a_2.e_4, composer, localMap)
                val compositeKeyHashSetter = g_2.a_2.g
                // The hash setter runs on the composer.l() path, or whenever the value from
                // composer.f() no longer equals compositeKeyHash.
                if (composer.l() || composer.f() != compositeKeyHash) {
                    MultiCallback.startKeyedGroup(
                        compositeKeyHash, composer, compositeKeyHash, compositeKeyHashSetter
                    )
                }

                Z0_2.b(g_2.a_2.d_4, composer, materializedModifier)
                val columnScopeInstance = androidx.compose.foundation.layout.v_2.a
                // The section heading gets 16f through p0_2.h and passes C_2.H as its font
                // argument. All other text parameters are left at their defaults.
                R3_2.b(
                    "Repeat Every",
                    p0_2.h(modifierCompanion, 16.0f, 0.0f, 2),
                    0L, 0L, null, androidx.compose.ui.text.font.C_2.H, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196662, 0, 131036
                )

                val rowModifier = p0_2.h(
                    B0_2.d(modifierCompanion, 1.0f), 16.0f, 0.0f, 2
                )
                // The row repeats the column's emission steps with an 8f spacing argument in place
                // of 16f and its own key hash, locals and modifier.
                val rowMeasurePolicy = w0_2.b(
                    androidx.compose.foundation.layout.e_2.g(8.0f),
                    androidx.compose.ui.b_2.a_2.k, composer, 54
                )
                val compositeKeyHashTwo = composer.F()
                val localMapTwo = composer.A()
                val materializedModifierTwo = androidx.compose.ui.g_2.c(composer, rowModifier)
                if (composer.u() !is androidx.compose.runtime.d_2) {
                    r0_2.q()
                    throw NullPointerException()
                } else {
                    composer.r()
                    if (composer.l()) {
                        composer.t(nodeFactory)
                    } else {
                        composer.B()
                    }

                    Z0_2.b(g_2.a_2.f, composer, rowMeasurePolicy)
                    Z0_2.b(g_2.a_2.e_4, composer, localMapTwo)
                    val compositeKeyHashSetterTwo = g_2.a_2.g
                    if (composer.l() || composer.f() != compositeKeyHashTwo) {
                        MultiCallback.startKeyedGroup(
                            compositeKeyHashTwo, composer, compositeKeyHashTwo, compositeKeyHashSetterTwo
                        )
                    }

                    Z0_2.b(g_2.a_2.d_4, composer, materializedModifierTwo)
                    val boxScopeInstance = A0_2.a
                    // The count label block is hidden only when the index is 0. ReminderCountLabel
                    // receives the same occurrence, index, color and countMap as the rest of the
                    // section.
                    androidx.compose.animation.s_2.d(
                        boxScopeInstance,
                        maxOccurrence.j() != 0,
                        null, null, null, null,
                        androidx.compose.runtime.internal.b_2.c(
                            107843862,
                            ReminderCountLabel(occurrence, maxOccurrence, color, countMap),
                            composer
                        ),
                        composer, 1572870, 30
                    )

                    val unitKey: Int = maxOccurrence.j()
                    composer.L(894646865)
                    // The bitwise or evaluates both checks on every pass. The effect block is
                    // rebuilt when occurrence or maxOccurrence is reported changed, or on the
                    // first pass.
                    val unitEffectChanged = composer.K(occurrence) or composer.K(maxOccurrence)
                    var unitEffect = composer.f()
                    val emptyValue = androidx.compose.runtime.j_2.a_2.a
                    if (unitEffectChanged || unitEffect === emptyValue) {
                        unitEffect = UnitChangeEffect(occurrence, countMap, maxOccurrence, null)
                        composer.E(unitEffect)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val unitEffectBlock = unitEffect as suspend E_2.() -> Unit
                    composer.D()
                    // unitKey is read before the effect group, so the block is tied to this pass's
                    // index. For example, moving the index from 0 to 2 hands S_2.d a different
                    // key.
                    S_2.d(unitEffectBlock, composer, unitKey)

                    val noInputs = arrayOf<Any>()
                    composer.L(894655240)
                    var rememberKey = composer.f()
                    // The init lambda for dialogOpen is created on the first pass only, and the
                    // input array passed alongside it is empty.
                    if (rememberKey === emptyValue) {
                        rememberKey = AuthLazyValueFactory(15)
                        composer.E(rememberKey)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val dialogOpenInit = rememberKey as () -> Any?
                    composer.D()
                    @Suppress("UNCHECKED_CAST")
                    val dialogOpen = androidx.compose.material.pullrefresh.q_2.J(
                        noInputs, null, dialogOpenInit, composer, 3072, 6
                    ) as q0_2<Boolean>

                    // The unit box gets 1.0f and true from the row's scope instance and its own
                    // measure policy. It then goes through the same emission steps as the column
                    // and row.
                    val boxedModifier = boxScopeInstance.a(
                        modifierCompanion, 1.0f, true
                    )
                    val boxMeasurePolicy = androidx.compose.foundation.layout.j_2.e(
                        androidx.compose.ui.b_2.a_2.f, false
                    )
                    val dialogCompositeKeyHash = composer.F()
                    val dialogLocalMap = composer.A()
                    val materializedBoxModifier = androidx.compose.ui.g_2.c(composer, boxedModifier)
                    if (composer.u() !is androidx.compose.runtime.d_2) {
                        r0_2.q()
                        throw NullPointerException()
                    } else {
                        composer.r()
                        if (composer.l()) {
                            composer.t(nodeFactory)
                        } else {
                            composer.B()
                        }

                        Z0_2.b(g_2.a_2.f, composer, boxMeasurePolicy)
                        Z0_2.b(g_2.a_2.e_4, composer, dialogLocalMap)
                        val compositeKeyHashSetterThree = g_2.a_2.g
                        if (composer.l() || composer.f() != dialogCompositeKeyHash) {
                            MultiCallback.startKeyedGroup(
                                dialogCompositeKeyHash, composer, dialogCompositeKeyHash, compositeKeyHashSetterThree
                            )
                        }

                        Z0_2.b(g_2.a_2.d_4, composer, materializedBoxModifier)
                        val unitIndex = maxOccurrence.j()
                        // A non-numeric or empty occurrence falls back to 1. Index 0 maps to
                        // "hour", 1 to "day" and any other value to "week". For example,
                        // occurrence "3" at index 2 calls pluralize(3, "week").
                        val occurrencePlural = pluralize(
                            occurrence.value.toIntOrNull() ?: 1,
                            if (unitIndex == 0) "hour"
                            else if (unitIndex != 1) "week" else "day"
                        )

                        // This uses the same color.value.a and 4f shape arguments as the date
                        // content, here on a full-width modifier.
                        val clipModifier = androidx.compose.material.pullrefresh.q_2.k(
                            androidx.compose.foundation.h_2.b(
                                B0_2.d(modifierCompanion, 1.0f),
                                color.value.a,
                                w.i.a(4.0f)
                            ),
                            w.i.a(4.0f)
                        )
                        composer.L(-438839877)
                        val openChanged = composer.K(dialogOpen)
                        var openDialog = composer.f()
                        // The open action and the dismiss action below both capture dialogOpen and
                        // are rebuilt when composer.K reports it changed. So the clickable text,
                        // the dismiss path and the menu all act on one flag.
                        if (openChanged || openDialog === emptyValue) {
                            openDialog = LoginUiStateReader(dialogOpen, 14)
                            composer.E(openDialog)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onOpenDialog = openDialog as () -> Unit
                        composer.D()
                        val clickableModifier = androidx.compose.foundation.z_2.b(
                            clipModifier, false, null, onOpenDialog, 7
                        )

                        R3_2.b(
                            occurrencePlural,
                            p0_2.f(clickableModifier, 8.0f),
                            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068
                        )

                        B1_2.b(
                            y.d_2.a(), "Dropdown",
                            modifierCompanion, 0L, composer, 432, 8
                        )

                        // The flag is read once per pass and handed to the menu as dialogExpanded.
                        // ReminderTypeMenu receives maxOccurrence and occurrence.
                        val dialogExpanded: Boolean = dialogOpen.value
                        composer.L(-438826756)
                        val dismissChanged = composer.K(dialogOpen)
                        var dismissDialog = composer.f()
                        if (dismissChanged || dismissDialog === emptyValue) {
                            dismissDialog = StateUpdateAction(dialogOpen, 22)
                            composer.E(dismissDialog)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onDismissDialog = dismissDialog as () -> Unit
                        composer.D()
                        androidx.compose.material.z_2.a(
                            dialogExpanded,
                            onDismissDialog,
                            null, 0L, null, null,
                            androidx.compose.runtime.internal.b_2.c(
                                -921983113,
                                ReminderTypeMenu(maxOccurrence, occurrence),
                                composer
                            ),
                            composer, 1572864, 60
                        )

                        // This closes the box block. The dropdown effect that follows belongs to
                        // the row.
                        composer.J()
                        val dropdownKey: Int = maxOccurrence.j()
                        composer.L(894712617)
                        val dropdownEffectChanged = composer.K(dialogOpen)
                        var dropdownEffect = composer.f()
                        if (dropdownEffectChanged || dropdownEffect === emptyValue) {
                            dropdownEffect = UnitChangeDropdownEffect(dialogOpen, null)
                            composer.E(dropdownEffect)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val dropdownEffectBlock = dropdownEffect as suspend E_2.() -> Unit
                        composer.D()
                        // UnitChangeDropdownEffect receives dialogOpen and is handed the current
                        // index as its key. It is rebuilt only when composer.K(dialogOpen) is true
                        // or on the first pass.
                        S_2.d(dropdownEffectBlock, composer, dropdownKey)

                        composer.J()

                        // Index 1 or 2 shows the block built from selectedHours, and index 0 shows
                        // the one built from selectedDays. At most one of the two is visible, and
                        // any other index, such as 3, hides both.
                        val daysVisibility = maxOccurrence.j() == 1 || maxOccurrence.j() == 2
                        androidx.compose.animation.s_2.c(
                            columnScopeInstance, daysVisibility,
                            p0_2.h(modifierCompanion, 16.0f, 0.0f, 2),
                            null, null, null,
                            androidx.compose.runtime.internal.b_2.c(
                                -1000955470,
                                ReminderDaysAnimatedContent(selectedHours),
                                composer
                            ),
                            composer, 1573254, 28
                        )

                        androidx.compose.animation.s_2.c(
                            columnScopeInstance, maxOccurrence.j() == 0,
                            p0_2.h(modifierCompanion, 16.0f, 0.0f, 2),
                            null, null, null,
                            androidx.compose.runtime.internal.b_2.c(
                                1670719529,
                                ReminderDaysVisibility(selectedDays),
                                composer
                            ),
                            composer, 1573254, 28
                        )

                        // This repeats the daysVisibility condition, so the title text appears
                        // exactly when the selectedHours block does.
                        val titleNeedsExpansion = maxOccurrence.j() == 1 || maxOccurrence.j() == 2

                        composer.L(1173193350)
                        var pickerState = composer.f()
                        // The flag is created once as false and passed to ReminderTitleText. The
                        // branch below reads it, so whatever sets it to true brings in the picker
                        // action on that pass.
                        if (pickerState === emptyValue) {
                            pickerState = androidx.compose.runtime.v_2.f(false, androidx.compose.runtime.structuralEqualityPolicy())
                            composer.E(pickerState)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val showDaysOrDropdown = pickerState as q0_2<Boolean>
                        composer.D()

                        androidx.compose.animation.s_2.c(
                            columnScopeInstance, titleNeedsExpansion,
                            null, null, null, null,
                            androidx.compose.runtime.internal.b_2.c(
                                -44879062,
                                ReminderTitleText(selectedDate, showDaysOrDropdown, color),
                                composer
                            ),
                            composer, 1572870, 30
                        )

                        // This outer group is opened on every pass, and the inner group only when
                        // showDaysOrDropdown.value is true.
                        composer.L(1173212632)
                        if (showDaysOrDropdown.value) {
                            composer.L(1173214071)
                            // Both checks run because of the bitwise or. A changed selectedDate or
                            // fragment rebuilds the LoginEventHandler, so it never holds an old
                            // one.
                            val pickerChanged = composer.K(selectedDate) or composer.k(fragment)
                            var showPicker = composer.f()
                            if (pickerChanged || showPicker === emptyValue) {
                                showPicker = LoginEventHandler(fragment, selectedDate, showDaysOrDropdown, 7)
                                composer.E(showPicker)
                            }
                            @Suppress("UNCHECKED_CAST")
                            val showPickerEffect = showPicker as () -> Unit
                            composer.D()
                            composer.q(showPickerEffect)
                        }

                        composer.D()
                        // This last J pairs with the column's composer.r() at the top. The three J
                        // calls mirror the three r() calls in reverse order.
                        composer.J()
                    }
                }
            }
        } else {
            // This is the skipped path, taken when the gate at the top of invoke fails.
            composer.w()
        }
    }
}
