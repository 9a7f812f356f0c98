package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The bottom bar of the prepare screen: start the test or practice session as prepared, and for a
 * test also personalise it first ([PrepareStartActions] and [PrepareTestActions] do the work).
 */
class PrepareBottomActions(private val fragment: PrepareTestOrPracticeFragment) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val isTest = fragment.isTest()
        composehelpers.ComposerCalls.run(composer) {
            Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                if (isTest) {
                    OutlinedButton(onClick = { PrepareTestActions(fragment, 2).invoke() }, modifier = Modifier.weight(1f)) {
                        Text("Personalize")
                    }
                }
                Button(onClick = { PrepareStartActions(fragment, 1).invoke() }, modifier = Modifier.weight(1f)) {
                    Text(if (isTest) "Start Test" else "Start Practice")
                }
            }
        }
    }
}
