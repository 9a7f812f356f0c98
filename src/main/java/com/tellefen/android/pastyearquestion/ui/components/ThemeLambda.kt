/*
 * Packs three composable bodies with the (Composer, changed) signature into one class; kind picks
 * the body and captured holds its single input. Each body first checks the low two bits of the
 * changed flags. When those bits equal 2 and the composer is skipping, it calls skipToGroupEnd and
 * emits nothing; otherwise it composes. Kind 0 shows a session title, kind 1 shows a text button,
 * and any other kind wraps task group content in MdcTheme.
 */
package com.tellefen.android.pastyearquestion.ui.components

import androidx.compose.runtime.q0_2
import com.tellefen.android.pastyearquestion.models.PastYearQuestionSession
import com.tellefen.android.pastyearquestion.ui.navigation.PapersStateAction
import com.tellefen.android.subscription.ui.components.SubscriptionComposables
import com.tellefen.android.tools.ui.navigation.TaskGroupsContent
import com.tellefen.android.tools.ui.navigation.TaskGroupsFragment

/** Several composable lambdas merged into one class; [kind] selects which body runs. */
@Suppress("UNCHECKED_CAST")
class ThemeLambda(val kind: Int, val captured: kotlin.Any?) : kotlin.Function2<Any?, Any?, Unit> {
    override fun invoke(composerValue: Any?, changedValue: Any?): Unit = when (kind) {
        0 -> {
            val it = composerValue as androidx.compose.runtime.Composer
            // For example, changed 2 with skipping true skips, while changed 0 or 1 always
            // composes the title text.
            if (((changedValue as Number).toInt() and 3) != 2 || !it.skipping) composehelpers.ComposerCalls.run(it) { androidx.compose.material.Text(text = (captured as PastYearQuestionSession).title) } else it.skipToGroupEnd()
        }

        1 -> {
            val it = composerValue as androidx.compose.runtime.Composer
            // The click action is stored in the composer's remembered slot. It is rebuilt only
            // when the captured state instance changes or nothing is stored yet, so recompositions
            // reuse the same action object.
            if (((changedValue as Number).toInt() and 3) != 2 || !it.skipping) { it.startReplaceGroup(1297566438); val state = captured as q0_2<*>; val changed = it.changedInstance(state); var value = it.rememberedValue(); if (changed || value == androidx.compose.runtime.Composer.Empty) { val collapsibleList = PapersStateAction(state, 10); it.updateRememberedValue(collapsibleList); value = collapsibleList }; it.endReplaceGroup(); composehelpers.ComposerCalls.run(it) { androidx.compose.material.TextButton(onClick = { (value as () -> Unit).invoke() }, content = composehelpers.ComposerCalls.slot(SubscriptionComposables.closeButtonLambda)) }; Unit } else it.skipToGroupEnd()
        }

        else -> {
            val it = composerValue as androidx.compose.runtime.Composer
            // The theme content is a composer lambda under a fixed group key that captures the
            // TaskGroupsFragment.
            if (((changedValue as Number).toInt() and 3) != 2 || !it.skipping) { composehelpers.ComposerCalls.run(it) { com.google.accompanist.themeadapter.material.MdcTheme(content = composehelpers.ComposerCalls.slot(composehelpers.ComposerCalls.lambda(it, -1962742949, TaskGroupsContent(captured as TaskGroupsFragment)))) } } else { it.skipToGroupEnd() }
        }
    }
}
