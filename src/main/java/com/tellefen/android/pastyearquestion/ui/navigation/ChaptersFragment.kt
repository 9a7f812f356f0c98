/*
 * Shows the past-question chapter list of one exam subject and adds per-chapter practice
 * statistics to the shared chapter screen it extends. When the inherited view model's chapter flow
 * reports success, every chapter's metaId is collected and handed to StatisticsViewModel.
 * ChapterScreen then looks up each card's statistics in the loaded map by metaId. The chosen
 * statistics display lives in default shared preferences under "pyq_chapter_statistics_type". Both
 * the options menu and the toolbar dropdown write it, and it is read back when the menu is built
 * and through rememberStatisticsType. Each card also shows question counts, syllabus badges, and
 * either the latest weightage with its change or a description, and it navigates by deep link or
 * by route.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ContentAlpha
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.view.forEach
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.preference.PreferenceManager
import uistate.isSuccess
import com.tellefen.android.core.extensions.formatDouble as formatDecimal
import com.tellefen.android.core.extensions.repeatOnStarted
import com.tellefen.android.core.ui.Resource as AsyncLoader
import com.tellefen.android.design.compose.ThemedBackground as CompactContent
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.R
import exam.content.Chapter
import kotlin.math.abs
import android.net.Uri
import androidx.navigation.fragment.findNavController
import app.navigation.navigateSimple
import kotlinx.coroutines.flow.collectLatest
import preferences.rememberStatisticsType
import userdata.TopicStatistics

/**
 * Extends the common chapters screen by filling in its composable hooks (floating button, toolbar
 * actions, chapter card) and by running a statistics load on top of its chapter flow.
 */
class ChaptersFragment : com.tellefen.android.metadata.ui.common.ChaptersFragment() {

    /**
     * Holds the statistics of the listed chapters, keyed by chapter id.
     */
    class StatisticsViewModel : ViewModel() {
        /**
         * The block reads its ids from the Bundle that onViewCreated passes to load. The !! means
         * a load without an "ids" array throws. A null result from the service becomes an empty
         * map, so the chapters simply show no statistics.
         */
        val statistics = AsyncLoader<Map<String, TopicStatistics>> {
            it.getStringArray("ids")!!.toList().let { ids ->
                PastQuestionService.instance.getPracticeStatistics(ids.toMutableList()).orEmpty()
            }
        }
    }

    /**
     * Scoped to this fragment by viewModels(). It is separate from the inherited viewModel, which
     * owns the chapter list, the search query and the weightage switch.
     */
    private val viewModel3: StatisticsViewModel by viewModels()

    /**
     * Kept so that onMenuItemSelected can uncheck every sibling item. It is set in onCreateMenu
     * and cleared in onDestroyView.
     */
    private var optionsMenu: Menu? = null

    override val screenName: String
        get() = "pyq-exam-chapters-page"

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the menu reference along with the view, since the menu provider is bound to the
        // view lifecycle and the menu it filled belongs to that view.
        optionsMenu = null
    }

    override fun onContentReady() {
        // Registered against viewLifecycleOwner, so the provider is removed when the view's
        // lifecycle is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onPrepareMenu(menu: Menu) {}

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.statistics_type, menu)
                optionsMenu = menu

                // Check the item matching the stored statistics type.
                val statisticsTypeValue = PreferenceManager.getDefaultSharedPreferences(requireContext())
                    .getString("pyq_chapter_statistics_type", "default")

                // The index assumes the menu resource lists default, correct_wrong and none in
                // that order. "none" and any unknown stored value both land on index 2. Example: a
                // stored "correct_wrong" checks item 1.
                menu.getItem(
                    when (statisticsTypeValue) {
                        "default" -> 0
                        "correct_wrong" -> 1
                        else -> 2
                    }
                ).isChecked = true
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Other providers' items are left to their own handlers.
                if (menuItem.itemId !in listOf(R.id.option_default, R.id.option_correct_wrong, R.id.option_none)) return false
                // Choosing the item that is already checked writes nothing, but the event is still
                // reported as handled.
                if (!menuItem.isChecked) {

                    // Clears every item first so that only one stays checked, because the checked
                    // state is toggled by hand here.
                    optionsMenu?.forEach { it.isChecked = false }
                    menuItem.isChecked = true

                    // Writes the same key that the toolbar dropdown writes, so both controls
                    // change one shared setting.
                    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
                    sharedPreferences.edit {
                        putString(
                            "pyq_chapter_statistics_type",
                            when (menuItem.itemId) {
                                // Each item id maps to the stored value that onCreateMenu and the
                                // dropdown compare against. option_none is stored as "none".
                                R.id.option_default -> {
                                    "default"
                                }
                                R.id.option_correct_wrong -> {
                                    "correct_wrong"
                                }
                                else -> "none"
                            }
                        )
                    }
                }

                return true
            }
        }, viewLifecycleOwner)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // repeatOnStarted runs the block whenever the view reaches started. collectLatest cancels
        // an unfinished handler when a newer chapter state arrives.
        viewLifecycleOwner.repeatOnStarted {
            viewModel.chapters.stateFlow.collectLatest { state ->
                if (state.isSuccess()) {
                    val statisticsViewModel = viewModel3
                    // Chapters arrive in groups, and flattening gives one id list. Example: groups
                    // holding [a, b] and [c] send the ids a, b, c. Null data sends an empty array.
                    val ids = state.data
                        ?.map { it.chapters }
                        ?.flatMap { chapters -> chapters.map { it.metaId } }
                        ?: emptyList()
                    // The load is handed the statistics view model's own scope together with the
                    // bundle that the loader block reads "ids" from.
                    statisticsViewModel.statistics.load(
                        statisticsViewModel.viewModelScope,
                        bundleOf("ids" to ids.toTypedArray())
                    )
                }
            }
        }
    }

    @Composable
    override fun BoxScope.FloatingButton() {
        // Placed at the bottom-end corner of the parent Box with a 16dp inset, and it starts
        // search.
        FloatingActionButton(
            onClick = { openSearch() },
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 16.dp, bottom = 16.dp),
        ) {
            Icon(Icons.Default.Search, contentDescription = null)
        }
    }

    /**
     * Fills the base toolbar's action row with bookmarks, sort and an overflow menu that sets the
     * same statistics preference as the options menu.
     */
    @Composable
    override fun RowScope.ToolbarActions() {
        IconButton(onClick = { openBookmarks() }) {
            Icon(Icons.Default.Star, contentDescription = null)
        }
        IconButton(onClick = { openFilters() }) {
            Icon(Icons.Default.List, contentDescription = null)
        }

        // rememberSaveable keeps the dropdown's open state across configuration changes.
        var moreEnabled by rememberSaveable { mutableStateOf(false) }
        IconButton(onClick = { moreEnabled = true }) {
            Icon(Icons.Default.MoreVert, contentDescription = null)
        }

        // The check mark on each dropdown item follows this value, not the options menu's checked
        // state.
        val statisticsType = rememberStatisticsType()
        DropdownMenu(
            expanded = moreEnabled,
            onDismissRequest = { moreEnabled = false },
        ) {
            // Each item only writes the preference and does not close the menu itself. Picking the
            // type that is already selected leaves statisticsType unchanged, so the menu stays
            // open until it is dismissed.
            DropdownMenuItem(
                onClick = {
                    PreferenceManager.getDefaultSharedPreferences(requireContext()).edit {
                        putString("pyq_chapter_statistics_type", "default")
                    }
                },
                modifier = Modifier.widthIn(min = 150.dp),
            ) {
                // weight(1f) pushes the check icon to the row's end, and the 150dp minimum width
                // keeps room for it.
                Text("Default", Modifier.weight(1f))
                if (statisticsType == "default") Icon(Icons.Default.Check, contentDescription = null)
            }
            DropdownMenuItem(
                onClick = {
                    PreferenceManager.getDefaultSharedPreferences(requireContext()).edit {
                        putString("pyq_chapter_statistics_type", "correct_wrong")
                    }
                },
                modifier = Modifier.widthIn(min = 150.dp),
            ) {
                Text("Correct / Wrong", Modifier.weight(1f))
                if (statisticsType == "correct_wrong") Icon(Icons.Default.Check, contentDescription = null)
            }
            DropdownMenuItem(
                onClick = {
                    PreferenceManager.getDefaultSharedPreferences(requireContext()).edit {
                        putString("pyq_chapter_statistics_type", "none")
                    }
                },
                modifier = Modifier.widthIn(min = 150.dp),
            ) {
                Text("None", Modifier.weight(1f))
                if (statisticsType == "none") Icon(Icons.Default.Check, contentDescription = null)
            }
        }

        // Closes the menu once the statistics type changes.
        LaunchedEffect(statisticsType) {
            // Also runs on first composition, when moreEnabled is usually already false, so that
            // run has no visible effect.
            moreEnabled = false
        }
    }

    /**
     * Builds one card per chapter: a count circle, the title with syllabus badges, tag badges,
     * weightage or description, an arrow to details, and an optional attempt line underneath.
     */
    @OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
    @Composable
    override fun ChapterScreen(
        modifier: Modifier,
        chapter: Chapter,
        highlighted: Boolean,
        fm: FragmentManager,
        navController: NavController,
    ) {
        // Every card collects the same map from the fragment-scoped statistics view model.
        val statisticsState by viewModel3.statistics.state.collectAsState()
        // Null until the statistics arrive, or when the service returned no entry for this metaId.
        // While null, the attempt line below stays hidden.
        val topic = remember(statisticsState.data, chapter.metaId) {
            statisticsState.data?.get(chapter.metaId)
        }

        // Tapping the card opens the chapter's questions, while the arrow button at the end opens
        // the statistics page instead.
        Card(
            onClick = { navController.openChapter(chapter) },
            modifier = modifier,
        ) {
            Column {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A 50dp circle (corner radius is half the size) showing the total question
                    // count. The count is 0 when the chapter has no pyq counts.
                    Box(
                        modifier = Modifier
                            .size(50.dp)
                            .background(colorResource(2131100467).copy(alpha = 0.12f), RoundedCornerShape(25.dp)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(
                                text = (chapter.pyq?.count?.total ?: 0).toString(),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.caption,
                            )
                            Text(
                                text = "Qs",
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.caption,
                            )
                        }
                    }

                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // A chapter counts as out of syllabus when flagged or when all its questions are.
                            val isOutOfSyllabus = remember(chapter) {
                                // Example: with a total of 10, an out-of-syllabus count of 10
                                // counts as out, 3 counts as reduced, and 0 or missing counts is
                                // neither. The > 0 checks stop a chapter with no counts from
                                // matching, since 0 >= 0 would.
                                chapter.outOfSyllabus || run {
                                    val outOfSyllabusCount = chapter.pyq?.count?.outOfSyllabus ?: 0
                                    val questionCount = chapter.pyq?.count?.total ?: 0
                                    outOfSyllabusCount > 0 && questionCount > 0 && outOfSyllabusCount >= questionCount
                                }
                            }
                            Text(
                                text = chapter.title,
                                modifier = Modifier
                                    .weight(1f, fill = false)
                                    .basicMarquee(),
                                textDecoration = if (isOutOfSyllabus) TextDecoration.LineThrough else null,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.body1,
                            )
                            if (isOutOfSyllabus) {
                                Badge("Out of Syllabus", colorResource(2131100378), FontWeight.SemiBold)
                            } else {
                                // Only reached when the chapter is not out of syllabus, so the two
                                // syllabus badges never appear together.
                                val isSyllabusReduced = remember(chapter) {
                                    val outOfSyllabusCount = chapter.pyq?.count?.outOfSyllabus ?: 0
                                    val questionCount = chapter.pyq?.count?.total ?: 0
                                    outOfSyllabusCount > 0 && questionCount > 0 && outOfSyllabusCount < questionCount
                                }
                                if (isSyllabusReduced) {
                                    Badge(
                                        "Syllabus Reduced",
                                        colorResource(if (isSystemInDarkTheme()) 2131100533 else 2131100534),
                                        FontWeight.SemiBold
                                    )
                                }
                            }
                        }

                        // The row is skipped entirely when neither badge applies, so it adds no
                        // empty spacing.
                        if (chapter.pyq?.isTopicWise == true || (chapter.pyq?.count?.bucket ?: 0) > 0) {
                            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                if (chapter.pyq?.isTopicWise == true) {
                                    Badge("Topic-wise Qs", colorResource(2131100582))
                                }
                                if ((chapter.pyq?.count?.bucket ?: 0) > 0) {
                                    Badge("Bucket", colorResource(2131100453))
                                }
                            }
                        }

                        // Weightage and description are exclusive, and the inherited view model's
                        // switch picks one. The initial value is false, so the description shows
                        // until the flow emits.
                        val showWeightage by viewModel.showWeightage.collectAsState(false)
                        if (showWeightage) {
                            // Null when pyqStats is null or empty, which hides the percentage
                            // text.
                            val latestWeightage = remember { chapter.pyqStats?.firstOrNull() }
                            val weightages = chapter.pyqStats
                            // Change between the two latest years: 0 when it rose, 1 otherwise, with the percentage.
                            val weightageChange = remember(weightages) {
                                val latest = chapter.pyqStats?.getOrNull(0)
                                val previous = chapter.pyqStats?.getOrNull(1)
                                // Example: a latest value of 12.0 and a previous value of 8.0 give
                                // a difference of 4.0, and 4.0 / 8.0 * 100 = 50.0, shown as
                                // "+50.0%". Equal values count as 1, the non-rise case. A previous
                                // weightage of 0 skips the division and yields 0.0.
                                if (latest != null && previous != null) {
                                    val difference = abs(latest.weightage - previous.weightage)
                                    Pair(
                                        if (latest.weightage > previous.weightage) 0 else 1,
                                        if (previous.weightage > 0.0) {
                                            (difference / previous.weightage * 100).formatDecimal().toDouble()
                                        } else {
                                            0.0
                                        }
                                    )
                                } else {
                                    null
                                }
                            }
                            CompactContent {
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    if (latestWeightage != null) {
                                        Text(
                                            text = "${latestWeightage.weightage}%",
                                            style = MaterialTheme.typography.caption,
                                        )
                                    }
                                    if (weightageChange != null) {
                                        // A rise is shown with "+" in the theme's primary colour,
                                        // and any other change with "-" in the error colour.
                                        Badge(
                                            "${if (weightageChange.first == 0) "+" else "-"}${weightageChange.second}%",
                                            if (weightageChange.first == 0) MaterialTheme.colors.primary else MaterialTheme.colors.error
                                        )
                                    }
                                }
                            }
                        } else {
                            // A "pq_description" entry in keyValuePairs takes precedence over the
                            // chapter's general description.
                            val description = chapter.keyValuePairs?.get("pq_description") ?: chapter.description
                            if (!description.isNullOrEmpty()) {
                                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                                    // A highlighted card shows the whole description, while other
                                    // cards clip it at two lines with an ellipsis.
                                    Text(
                                        text = description,
                                        maxLines = if (highlighted) Int.MAX_VALUE else 2,
                                        overflow = TextOverflow.Ellipsis,
                                        style = MaterialTheme.typography.body2,
                                    )
                                }
                            }
                        }
                    }

                    // Opens the year-wise statistics route rather than the question list.
                    IconButton(onClick = { navController.openChapterDetails(chapter) }) {
                        Icon(Icons.Default.KeyboardArrowRight, contentDescription = null)
                    }
                }

                val statisticsType = rememberStatisticsType()
                // Example: 7 correct and 3 wrong give 10. Unanswered questions are not counted.
                val attemptedCount = remember(topic) {
                    if (topic == null) 0 else topic.correctCount + topic.wrongCount
                }
                // Hidden while statistics are absent, when the type is null or "none", or when
                // nothing was attempted. AnimatedVisibility animates the line in once the data
                // loads.
                AnimatedVisibility(
                    visible = topic != null && statisticsType != null && statisticsType != "none" && attemptedCount > 0,
                ) {
                    // "correct_wrong" shows both counts, e.g. "7 correct · 3 wrong". "default" and
                    // any other value show the total, e.g. "10 attempted".
                    Text(
                        text = if (statisticsType == "correct_wrong") {
                            "${topic?.correctCount ?: 0} correct · ${topic?.wrongCount ?: 0} wrong"
                        } else {
                            "$attemptedCount attempted"
                        },
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                        style = MaterialTheme.typography.caption,
                    )
                }
            }
        }
    }

    @Composable
    fun Badge(
        text: String,
        color: Color,
        fontWeight: FontWeight = FontWeight.Normal,
    ) {
        // Draws the text in the full colour over a 12% alpha tint of the same colour, limited to
        // one line.
        Text(
            modifier = Modifier
                .background(color.copy(alpha = 0.12f), shape = RoundedCornerShape(2.dp))
                .padding(horizontal = 4.dp, vertical = 2.dp),
            text = text,
            color = color,
            fontWeight = fontWeight,
            maxLines = 1,
            style = MaterialTheme.typography.caption,
        )
    }

    /**
     * [Badge] in the decompiled restart form ([ChapterTitleContent]): its colour packed, the
     * caller's composer and flags; bit 4 of [mask] set means the weight was left at its default.
     */
    fun renderBadge(text: String, color: Long, fontWeight: FontWeight?, composer: androidx.compose.runtime.Composer, changed: Int, mask: Int) =
        composehelpers.ComposerCalls.run(composer) {
            // The two-argument call is used when the mask test is set or fontWeight is null, so
            // Badge's own FontWeight.Normal default applies. The Long is turned back into a Color
            // through its ULong value.
            if (mask and 4 != 0 || fontWeight == null) Badge(text, Color(color.toULong())) else Badge(text, Color(color.toULong()), fontWeight)
        }

    /** The exam and subject the chapters belong to, from the screen's arguments. */
    val country: String get() = requireArgs().getString("country").orEmpty()
    /**
     * Each of these falls back to an empty string when its argument is absent.
     */
    val examGroup: String get() = requireArgs().getString("examGroup").orEmpty()
    val exam: String get() = requireArgs().getString("exam").orEmpty()
    /**
     * subject is read from "subject" first, then from "id", and only after both is it empty.
     */
    val subject: String get() = requireArgs().getString("subject") ?: requireArgs().getString("id").orEmpty()

    /** Opens the search field above the chapter list. */
    fun openSearch() {
        // Does nothing besides writing an empty string into the inherited view model's search
        // query.
        viewModel.searchQuery.value = ""
    }

    /** Opens the saved (bookmarked) questions. */
    fun openBookmarks() {
        // Navigates by route name through navigateSimple, with no arguments.
        findNavController().navigateSimple("past-question-bookmark-groups")
    }

    /** Lets the reader choose the order of the chapters. */
    fun openFilters() {
        // Shown with childFragmentManager under the tag "sort_chapters", so the dialog belongs to
        // this fragment rather than the activity.
        com.tellefen.android.metadata.ui.common.ChaptersFragment.SortDialog().show(childFragmentManager, "sort_chapters")
    }

    /** Opens the chapter's questions, through the destination's link, which carries the title its label shows. */
    fun NavController.openChapter(chapter: Chapter) =
        navigate(Uri.parse("tellefen://past-questions/chapter/${Uri.encode(chapter.metaId)}?title=${Uri.encode(chapter.title)}"))

    /** Opens the chapter's past-question statistics (year-wise weightage). */
    fun NavController.openChapterDetails(chapter: Chapter) = navigateSimple("past-question--pyq-stats/${Uri.encode(chapter.metaId)}")
}
