/*
 * Holds composable lambdas that are created once, when the object is initialised, each drawing one
 * piece of the quiz screens: titles, icons, section headers, loading rows, a results notice card
 * and a live badge. Slots that take a LazyItemScope serve as list item bodies, and the RowScope
 * slot serves as button content. Several slots nest: dividerSlot wraps a full-width Card around
 * cardContainerSlot, which draws a padded column holding resultsNoticeSlot inside ThemedContainer.
 * The getters at the end expose these same instances under the names other screens read.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tellefen.android.design.compose.ThemedContainer
import com.tellefen.android.design.views.loadingOverlay
import com.tellefen.android.pastyearquestion.R
import icons.ArrowBackIcon
import utils.DeviceUtils

/**
 * Composable lambdas used by the quiz navigation screens.
 */
object QuizComposables {

    /**
     * Every slot here uses the same guard. If the low two bits of the changed flags equal 2 and
     * the composer can skip, the previous output is kept and the group is closed; otherwise the
     * content is emitted again. The first argument is the lambda's fixed key, and false marks the
     * lambda as untracked.
     */
    val titleSlot = composableLambdaInstance(2131929141, false) { composer: Composer, i: Int ->
        if ((i and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
        else composehelpers.ComposerCalls.run(composer) { Text("Past Year Question Quizzes") }
    }

    /** The quiz home's app bar title. */
    val topBarTitle: @androidx.compose.runtime.Composable () -> Unit = { Text("Past Year Question Quizzes") }

    /**
     * The content description is the text that accessibility services read for this back arrow.
     */
    val navigateUpSlot = composableLambdaInstance(1035351123, false) { composer: Composer, i: Int ->
        if ((i and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
        else composehelpers.ComposerCalls.run(composer) { Icon(ArrowBackIcon.arrowBack, "Navigate up") }
    }

    val scheduleTitleSlot = composableLambdaInstance(655836820, false) { composer: Composer, i: Int ->
        if ((i and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
        else composehelpers.ComposerCalls.run(composer) { Text("Quiz Schedule") }
    }

    val addIconSlot = composableLambdaInstance(826277143, false) { composer: Composer, i: Int ->
        if ((i and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
        else composehelpers.ComposerCalls.run(composer) { Icon(Icons.Default.Add, "Add") }
    }

    /**
     * Slots that receive a LazyItemScope test their flags with mask 0x11 against 16 instead of 3
     * against 2. Their bodies never use the scope itself.
     */
    val liveHeaderSlot = composableLambdaInstance(227071832, false) { scope: LazyItemScope, composer: Composer, i: Int ->
        if ((i and 0x11) == 16 && composer.skipping) composer.skipToGroupEnd()
        else composehelpers.ComposerCalls.run(composer) { Text("Live", style = MaterialTheme.typography.subtitle1) }
    }

    val upcomingHeaderSlot = composableLambdaInstance(700599937, false) { scope: LazyItemScope, composer: Composer, i: Int ->
        if ((i and 0x11) == 16 && composer.skipping) composer.skipToGroupEnd()
        else composehelpers.ComposerCalls.run(composer) { Text("Upcoming", style = MaterialTheme.typography.subtitle1) }
    }

    /**
     * spacerSlot and trailingSpacerSlot draw the same thing: loadingOverlay over a full-width row
     * padded 16 dp on every side, called with identical arguments.
     */
    val spacerSlot = composableLambdaInstance(1064254173, false) { scope: LazyItemScope, composer: Composer, i: Int ->
        if ((i and 0x11) == 16 && composer.skipping) composer.skipToGroupEnd()
        else loadingOverlay(Modifier.fillMaxWidth().padding(16.dp), null, composer, 0, 0)
    }

    val trailingSpacerSlot = composableLambdaInstance(2073945286, false) { scope: LazyItemScope, composer: Composer, i: Int ->
        if ((i and 0x11) == 16 && composer.skipping) composer.skipToGroupEnd()
        else loadingOverlay(Modifier.fillMaxWidth().padding(16.dp), null, composer, 0, 0)
    }

    val resultsNoticeSlot = composableLambdaInstance(926183912, false) { composer: Composer, i: Int ->
        if ((i and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
        else composehelpers.ComposerCalls.run(composer) {
            // In dark mode the text uses the white color resource. Otherwise Color.Unspecified
            // makes Text fall back to the color from its style and the local content color.
            val color = if (DeviceUtils.isDarkMode(composer)) colorResource(R.color.white) else Color.Unspecified
            Text("Results are available for 6 months after submission.", color = color)
        }
    }

    val cardContainerSlot = composableLambdaInstance(-1533678315, false) { composer: Composer, i: Int ->
        if ((i and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
        else composehelpers.ComposerCalls.run(composer) {
            // The same white resource is dimmed to alpha 0.12 in dark mode and stays fully opaque
            // at alpha 1.0 otherwise, giving a faint panel on dark themes and a solid white one on
            // light themes.
            val bgColor = colorResource(R.color.white)
                .copy(alpha = if (DeviceUtils.isDarkMode(composer)) 0.12f else 1.0f)
            Column(
                Modifier.background(bgColor, RectangleShape).padding(16.dp, 8.dp),
                Arrangement.Top,
                Alignment.Start
            ) {
                // The notice slot is converted into plain content through ComposerCalls.slot,
                // placed inside ThemedContainer, and read only when this column composes.
                ThemedContainer(composehelpers.ComposerCalls.slot(resultsNoticeSlot))
            }
        }
    }

    /**
     * dividerSlot is the list item that shows the results notice: a full-width Card whose content
     * is cardContainerSlot.
     */
    val dividerSlot = composableLambdaInstance(-254705960, false) { scope: LazyItemScope, composer: Composer, i: Int ->
        if ((i and 0x11) == 16 && composer.skipping) composer.skipToGroupEnd()
        else composehelpers.ComposerCalls.run(composer) { Card(Modifier.fillMaxWidth(), content = composehelpers.ComposerCalls.slot(cardContainerSlot)) }
    }

    val viewResultSlot = composableLambdaInstance(-864016851, false) { scope: RowScope, composer: Composer, i: Int ->
        if ((i and 0x11) == 16 && composer.skipping) composer.skipToGroupEnd()
        else composehelpers.ComposerCalls.run(composer) { Text("View Result") }
    }

    /**
     * A letter spacing of 2.5 sp spreads out the four letters of the badge.
     */
    val liveBadgeSlot = composableLambdaInstance(1176438021, false) { composer: Composer, i: Int ->
        if ((i and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
        else composehelpers.ComposerCalls.run(composer) { Text("LIVE", letterSpacing = 2.5.sp) }
    }
    /** The live and upcoming sections' titles and loading rows, under the names the quiz list builder (ProfileComposeLambda case 2) reads. */
    val liveTitle get() = liveHeaderSlot
    /**
     * Each alias is a getter over a stored val, so every read returns the same lambda instance
     * that was created with the object.
     */
    val liveLoading get() = spacerSlot
    val upcomingTitle get() = upcomingHeaderSlot
    val upcomingLoading get() = trailingSpacerSlot
    /** The live quiz's badge, under the name the quiz list's header ([QuizHeaderContent]) reads. */
    val badgeContent get() = liveBadgeSlot
    /** An attempted quiz's card button ([QuizItemCard]). */
    val cardContent get() = viewResultSlot
    /** The extended floating button's text and icon, as the quiz home's floating content ([QuizTabsContent]) reads them. */
    val extendedFabText get() = scheduleTitleSlot
    val extendedFabIcon get() = addIconSlot
}
