/*
 * Holds the fixed composable pieces of the tracking screens: eight content objects wrapped as
 * composable lambda instances, plus cardContent as a plain composable. Each wrapped object tests
 * the Compose changed mask and calls skipToGroupEnd when nothing changed and the composer is
 * skipping. Otherwise it emits its Text, Icon or Preview call. TrackChapterDialogContent reads
 * submitButtonContent as its button label.
 */
package com.tellefen.android.tools.ui.navigation.tracking

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.filled.Add
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.z0_2
import androidx.compose.foundation.lazy.c_2
import androidx.compose.material.S3_2
import androidx.compose.runtime.j_2
import com.tellefen.android.tools.ui.Preview
import utils.DeviceUtils

object TrackingComposables {
    /**
     * composableLambdaInstance takes a group key, the tracked flag (false here) and the lambda
     * object; all eight keys in this object differ from one another.
     */
    val stickyHeaderContent = androidx.compose.runtime.internal.composableLambdaInstance(1389882472, false, TrackingStickyHeaderLambda)
    val minusIconContent = androidx.compose.runtime.internal.composableLambdaInstance(-600132457, false, TrackingMinusIconLambda)
    val addIconContent = androidx.compose.runtime.internal.composableLambdaInstance(-2132580096, false, TrackingAddIconLambda)
    val updateRevisionButtonContent = androidx.compose.runtime.internal.composableLambdaInstance(120924275, false, TrackingUpdateRevisionButtonLambda)
    val topicsHeaderContent = androidx.compose.runtime.internal.composableLambdaInstance(1091226576, false, TrackingTopicsHeaderLambda)
    val buttonLabelContent = androidx.compose.runtime.internal.composableLambdaInstance(-2098625200, false, TrackingButtonLabelLambda)
    val updateProgressButtonContent = androidx.compose.runtime.internal.composableLambdaInstance(-797239375, false, TrackingUpdateProgressButtonLambda)
    val submitButtonContent = androidx.compose.runtime.internal.composableLambdaInstance(1506056922, false, TrackingSubmitButtonLambda)

    /** The tracker's bottom card, offered while the chapter lists no topics. */
    val cardContent: @androidx.compose.runtime.Composable () -> Unit = {
        androidx.compose.material.Text(
            "Track this chapter",
            modifier = androidx.compose.ui.Modifier.padding(androidx.compose.ui.unit.Dp(16f)),
            color = androidx.compose.ui.graphics.Color.White,
        )
    }

    /**
     * The scope argument is never read; only the mask and the composer decide between skipping and
     * calling Preview with 0.
     */
    internal object TrackingStickyHeaderLambda : Function3<c_2, j_2, Int, Unit> {
        override fun invoke(scope: c_2, composer: j_2, intValue: Int) {
            // (intValue and 17) == 16 needs bit 16 set and bit 1 clear, so 16 and 48 pass while 17
            // and 0 do not.
            if ((intValue and 17) == 16 && composer.skipping) composer.skipToGroupEnd() else Preview(0, composer)
        }
    }

    /**
     * Takes no receiver scope, so its mask test uses the low two bits instead of 17.
     */
    internal object TrackingMinusIconLambda : Function2<j_2, Int, Unit> {
        override fun invoke(composer: j_2, changed: Int) {
            // changed 2 or 6 passes (6 and 3 is 2) while 3 fails; the drawable id is loaded
            // through painterResource.
            if ((changed and 3) == 2 && composer.skipping) composer.skipToGroupEnd() else composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Icon(painter = composehelpers.ComposerCalls.value(composer) { androidx.compose.ui.res.painterResource(2131230895) }, contentDescription = "Minus") }
        }
    }

    internal object TrackingAddIconLambda : Function2<j_2, Int, Unit> {
        override fun invoke(composer: j_2, changed: Int) {
            // Uses the Material Add vector from Icons.Filled, with "Add" as its content
            // description.
            if ((changed and 3) == 2 && composer.skipping) composer.skipToGroupEnd() else composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Icon(imageVector = androidx.compose.material.icons.Icons.Filled.Add, contentDescription = "Add") }
        }
    }

    /**
     * The z0_2 receiver is never read; the label is a fixed literal.
     */
    internal object TrackingUpdateRevisionButtonLambda : Function3<z0_2, j_2, Int, Unit> {
        override fun invoke(scope: z0_2, composer: j_2, intValue: Int) {
            if ((intValue and 17) == 16 && composer.skipping) composer.skipToGroupEnd() else composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = "Update Revision") }
        }
    }

    internal object TrackingTopicsHeaderLambda : Function3<c_2, j_2, Int, Unit> {
        override fun invoke(scope: c_2, composer: j_2, intValue: Int) {
            // Stretches the title to full width with 8 dp horizontal padding and none vertically,
            // and styles it with h6 from the value read through LocalTypography and cast to S3_2.
            if ((intValue and 17) == 16 && composer.skipping) composer.skipToGroupEnd() else composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = "Topics", modifier = ((androidx.compose.ui.Modifier).fillMaxWidth(1.0f)).padding(horizontal = androidx.compose.ui.unit.Dp(8f), vertical = androidx.compose.ui.unit.Dp(0.0f)), style = (composehelpers.ComposerCalls.consume(composer,composehelpers.ComposerCalls.LocalTypography) as S3_2).h6) }
        }
    }

    internal object TrackingButtonLabelLambda : Function3<z0_2, j_2, Int, Unit> {
        override fun invoke(scope: z0_2, composer: j_2, intValue: Int) {
            // Unlike the other labels here, the text comes from a string resource fetched through
            // DeviceUtils.stringResource instead of a literal.
            if ((intValue and 17) == 16 && composer.skipping) composer.skipToGroupEnd() else composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = DeviceUtils.stringResource(2131951674, composer)) }
        }
    }

    internal object TrackingUpdateProgressButtonLambda : Function2<j_2, Int, Unit> {
        override fun invoke(composer: j_2, changed: Int) {
            // One of two Texts in this object with an explicit white colour, alongside
            // cardContent.
            if ((changed and 3) == 2 && composer.skipping) composer.skipToGroupEnd() else composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = "Update Progress", color = composehelpers.ComposerCalls.color(androidx.compose.ui.graphics.Color.White)) }
        }
    }

    internal object TrackingSubmitButtonLambda : Function3<z0_2, j_2, Int, Unit> {
        override fun invoke(scope: z0_2, composer: j_2, intValue: Int) {
            // TrackChapterDialogContent places this label inside its full-width button, whose
            // click runs that class's remembered action.
            if ((intValue and 17) == 16 && composer.skipping) composer.skipToGroupEnd() else composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = "Submit") }
        }
    }
}
