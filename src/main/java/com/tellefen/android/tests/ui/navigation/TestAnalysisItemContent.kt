/*
 * Draws one card of the test analysis section list for the section at the given index. The card
 * shows the section title, four progress figures, three links to group analysis screens and two
 * question buttons. Two card-local states hold the progress (sectionProgress) and the question map
 * (questionStates). Both start empty and are filled by SectionsCardLoadContinuation, which the
 * LaunchedEffect at the end of the card starts. Until the map is non-empty, both buttons stay
 * disabled.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import com.tellefen.android.R
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.providedValueFor
import com.tellefen.android.tests.models.TestAnalysisDetail
import com.tellefen.android.tests.models.TestStructure
import com.tellefen.android.tests.models.TestQuestion
import com.tellefen.android.tests.ui.viewmodels.TestAnalysisViewModel
import utils.DeviceUtils
import composehelpers.g
import composehelpers.h

/**
 * Item content of the test analysis section list: a card with the section's
 * summary, its analysis links and the question actions.
 */
class TestAnalysisItemContent(
    private val sections: List<TestStructure.TestSection>,
    private val navController: NavHostController,
    private val analysis: TestAnalysisDetail,
    private val fm: FragmentManager?,
    private val analysisViewModel: TestAnalysisViewModel
) {
    /**
     * Expects index to be a valid position in sections. The caller passes its LazyItemScope so the
     * card can size itself against the list's parent.
     */
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        // Throws IndexOutOfBoundsException for an index outside sections. Only the title is read
        // from the section here; the load further down works from analysis and index instead.
        val section = sections[index]
        // fillParentMaxWidth exists only on LazyItemScope, which is why it is called inside
        // with(itemScope). The 0.85f makes each card 85% of the list's width.
        Card(
            modifier = with(itemScope) { Modifier.fillParentMaxWidth(0.85f) },
            backgroundColor = MaterialTheme.colors.surface,
            elevation = 8.dp
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
            ) {
                val title = section.title
                // The header colour alternates by position: index 0 gives (0+1)%2 = 1, so
                // graish_blue; index 1 gives 2%2 = 0, so light_purple; index 2 is graish_blue
                // again.
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .background(
                            color = colorResource(
                                id = if ((index + 1) % 2 == 0) R.color.light_purple else R.color.graish_blue
                            ),
                            shape = RectangleShape
                        )
                        .padding(
                            horizontal = 16.dp,
                            vertical = 16.dp
                        ),
                    color = colorResource(id = R.color.white),
                    fontWeight = FontWeight.I
                )
                // Stays null until the load at the end of the card fills it, so the four values
                // below show their labels' fallbacks ("0.0/0.0", "/", "0.0%", "0/0") meanwhile.
                val sectionProgress = remember {
                    // The remember call has no keys, so this state object outlives a change of
                    // index or analysis within the same item slot. The restarted load is what
                    // supplies the new values.
                    mutableStateOf<SectionProgress?>(null)
                }
                Divider()
                // Two equal-weight columns share the row's width, with an 8dp gap between them.
                // The second row below is laid out the same way.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(
                            horizontal = 16.dp,
                            vertical = 8.dp
                        ),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Column(
                        modifier = Modifier
                            .weight(1f),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        Text(text = "Marks")
                        CompositionLocalProvider(providedValueFor(androidx.compose.material.g0_2.a_5)) {
                            // The label object receives the State holder itself rather than its
                            // current value. The label therefore reads sectionProgress on its own
                            // and picks up the loaded figures when they arrive. The three other
                            // labels follow the same pattern.
                            ScoreLabelContent(sectionProgress)()
                        }
                    }
                    Column(
                        modifier = Modifier
                            .weight(1f),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        Text(text = "Time")
                        CompositionLocalProvider(providedValueFor(androidx.compose.material.g0_2.a_5)) {
                            TimeRangeLabelContent(sectionProgress)()
                        }
                    }
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(
                            horizontal = 16.dp,
                            vertical = 8.dp
                        ),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Column(
                        modifier = Modifier
                            .weight(1f),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        Text(text = "Accuracy")
                        CompositionLocalProvider(providedValueFor(androidx.compose.material.g0_2.a_5)) {
                            AccuracyLabelContent(sectionProgress)()
                        }
                    }
                    Column(
                        modifier = Modifier
                            .weight(1f),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        Text(text = "Attempted")
                        CompositionLocalProvider(providedValueFor(androidx.compose.material.g0_2.a_5)) {
                            CountLabelContent(sectionProgress)()
                        }
                    }
                }
                Divider()
                // The format string is fetched through DeviceUtils. The same text serves as the
                // link's label and is also handed to the navigation action.
                val string = DeviceUtils.resourceString(R.string.group_analysis_format_time_spent)
                // Keyed on navController, string and index, so the same handler object is kept
                // across recompositions. It is rebuilt only when the target controller, the text
                // or the section changes.
                val rememberedValue = remember(navController, string, index) {
                    NavigateToGroupAnalysis1(navController, string, index)
                }
                // Shows the text as a clickable row that runs the remembered navigation action.
                // The two links below repeat this with their own format strings and action
                // classes.
                ClickableSectionTitle(string, rememberedValue)
                Divider()
                val string2 = DeviceUtils.resourceString(R.string.group_analysis_format_time_spent_percent)
                val rememberedValue2 = remember(navController, string2, index) {
                    NavigateToGroupAnalysis2(navController, string2, index)
                }
                ClickableSectionTitle(string2, rememberedValue2)
                Divider()
                val string3 = DeviceUtils.resourceString(R.string.group_analysis_format_correct_incorrect)
                val rememberedValue4 = remember(navController, string3, index) {
                    NavigateToGroupAnalysis4(navController, string3, index)
                }
                ClickableSectionTitle(string3, rememberedValue4)
                Divider()
                // Maps strings to lists of questions and starts as an empty map. Emptiness is the
                // signal both buttons use: nothing is clickable until the load writes a non-empty
                // map.
                val questionStates = remember {
                    mutableStateOf<Map<String, List<TestQuestion>>>(emptyMap())
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    // Rebuilt when the section index or the FragmentManager changes. fm may be
                    // null and is passed along as is.
                    val openQuestionMap = remember(index, fm) {
                        OpenQuestionMapAction(
                            fm,
                            index
                        )
                    }
                    // Disabled while the question map is empty, which prevents opening a map
                    // before any question data has been loaded.
                    OutlinedButton(
                        onClick = openQuestionMap,
                        enabled = questionStates.value.isNotEmpty(),
                        colors = ButtonDefaults.outlinedButtonColors(
                            contentColor = androidx.compose.ui.graphics.Color(MaterialTheme.colors.g().toULong())
                        )
                    ) {
                        Text(text = "View questions map")
                    }
                    // Receives the questionStates holder rather than a snapshot of the map.
                    // Because remember without keys keeps that holder for the card's lifetime, it
                    // needs no key here, and the action does not have to be recreated when the map
                    // fills.
                    val openQuestions = remember(analysisViewModel, navController) {
                        NavigateToPreviewAction(
                            analysisViewModel,
                            navController,
                            questionStates
                        )
                    }
                    // Shares the same enabled rule as the map button, so both buttons turn on
                    // together once the load has produced at least one entry.
                    OutlinedButton(
                        onClick = openQuestions,
                        enabled = questionStates.value.isNotEmpty()
                    ) {
                        Text(text = "View questions")
                    }
                }
                // Read from the composition so the effect below can take the current lifecycle
                // owner as a restart key.
                val lifecycleOwner = LocalLifecycleOwner.current
                // Loads the section's progress and question states into the two states above
                val loadSection = remember(analysis, index) {
                    // Gets both state holders so the load can write progress and question data
                    // straight into what the labels and buttons read. Keying on analysis and index
                    // produces a fresh load object for a different section or analysis.
                    SectionsCardLoadContinuation(
                        analysis,
                        index,
                        sectionProgress,
                        questionStates,
                        null
                    )
                }
                // loadSection is the effect body, not a key: the load restarts when
                // lifecycleOwner, index or analysis changes and is cancelled when the card leaves
                // composition.
                LaunchedEffect(lifecycleOwner, index, analysis, loadSection)
            }
        }
    }
}
