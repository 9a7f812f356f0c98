/*
 * Draws two tabs from one shared boolean state. The first tab is selected when the state is true,
 * and the second when it is false. For each tab, a click action built over that state is stored in
 * the composition and reused on later passes while the same state object is passed in. It is then
 * handed to Tab along with an icon from QuizHomeLambdas. The two remember groups always run in the
 * same order, so each finds its own stored action on every pass.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.compose.material.Tab
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import composehelpers.ComposerCalls
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginUiStateReader
import com.tellefen.android.pastyearquestion.ui.dialogs.StateUpdateAction

/**
 * Tabs of the tab row: the first is selected while the state is true,
 * the second while it is false.
 */
class ConfirmDialogContent(private val stateRef: MutableState<Boolean>) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of the changed flags equal 2 and the composer allows skipping, the
        // previous tabs are kept and the group is closed without reading the state.
        if ((changed and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
        else {
            val currentState = stateRef.value
            composer.startReplaceableGroup(-115944987)
            // A new action is built only if stateRef differs from the one seen last time, or if
            // nothing has been stored yet (Empty). Otherwise the stored action is reused, so Tab
            // receives the same onClick instance across recompositions.
            val changed2 = composer.changed(stateRef)
            val remembered = composer.rememberedValue()
            @Suppress("UNCHECKED_CAST")
            val setter = if (changed2 || remembered == androidx.compose.runtime.Composer.Companion.Empty) {
                val wrapper = LoginUiStateReader(stateRef, 6)
                composer.updateRememberedValue(wrapper)
                wrapper
            } else remembered as () -> Unit
            composer.endReplaceableGroup()
            ComposerCalls.run(composer) {
            Tab(
                selected = currentState,
                onClick = setter,
                icon = QuizHomeLambdas.arrowIconLambda
            )
            }
            // The state is read again here, so a true state gives selected=true above and
            // selected=false below.
            val negated = !stateRef.value
            composer.startReplaceableGroup(-115925978)
            val changed3 = composer.changed(stateRef)
            val remembered2 = composer.rememberedValue()
            @Suppress("UNCHECKED_CAST")
            val setter2 = if (changed3 || remembered2 == androidx.compose.runtime.Composer.Companion.Empty) {
                val wrapper2 = StateUpdateAction(stateRef, 10)
                composer.updateRememberedValue(wrapper2)
                wrapper2
            } else remembered2 as () -> Unit
            composer.endReplaceableGroup()
            ComposerCalls.run(composer) {
            Tab(
                selected = negated,
                onClick = setter2,
                icon = QuizHomeLambdas.menuIconLambda
            )
            }
        }
    }
}
