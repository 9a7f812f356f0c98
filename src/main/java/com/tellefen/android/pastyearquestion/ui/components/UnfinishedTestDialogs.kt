/*
 * Shows the last-unfinished-test card: Show wraps LastUnfinishedTestContent in a full-width
 * Material Card inside a restart group. It skips composition when the masked change flags say
 * nothing changed, and it registers an UnfinishedTestDialogsRestart on the scope.
 */
package com.tellefen.android.pastyearquestion.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.RectangleShape
import androidx.navigation.i
import com.tellefen.android.pastyearquestion.models.PastYearQuestionSession

object UnfinishedTestDialogs {
    @JvmStatic
    fun Show(
        modifier: Modifier.Companion?,
        navController: i,
        shape: Shape?,
        elevation: Float,
        paper: PastYearQuestionSession?,
        onCancel: () -> Unit,
        composer: Composer,
        changed: Int
    ) {
        val restartComposer = composer.startRestartGroup(-378823568)
        val usedModifier: Modifier.Companion?
        val usedShape: Shape?
        var usedElevation = elevation
        // Skips when none of the inputs changed
        if ((changed or 6 or (if (restartComposer.changed(navController)) 32 else 16) or 0xd80
                    or (if (restartComposer.changed(paper)) 16384 else 8192)
                    or (if (restartComposer.changed(onCancel)) 131072 else 65536)) and 0x12493 == 74898
            && restartComposer.skipping
        ) {
            // When skipping, the incoming modifier and shape are passed on unchanged to the
            // restart scope.
            restartComposer.skipToGroupEnd()
            usedModifier = modifier
            usedShape = shape
        } else {
            // On the composing branch, these values rather than the arguments go to both the Card
            // and the restart scope.
            usedModifier = Modifier
            usedShape = RectangleShape
            usedElevation = 1f
            // The card content is a LastUnfinishedTestContent built from paper, onCancel and
            // navController, wrapped as a keyed composable lambda.
            composehelpers.ComposerCalls.run(restartComposer) { androidx.compose.material.Card(modifier = (usedModifier).fillMaxWidth(1.0f), shape = usedShape, elevation = androidx.compose.ui.unit.Dp((usedElevation).toFloat()), content = composehelpers.ComposerCalls.lambda(restartComposer, 851514093, LastUnfinishedTestContent(paper, onCancel, navController))) }
        }
        // endRestartGroup can return null, and only a non-null scope receives the restart object
        // built from the used values and the original changed mask.
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(UnfinishedTestDialogsRestart(usedModifier, navController, usedShape, usedElevation, paper,
                onCancel, changed))
        }
    }
}
