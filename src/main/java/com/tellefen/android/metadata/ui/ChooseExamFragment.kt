/*
 * Shows the exams a user can choose from, grouped under their exam groups, and a button below them
 * that saves the choice. The fragment's ComposeView passes the nested ViewModel's `exams` loader
 * to `ChooseExamContent`, which shows a spinner until loading ends, then a retry button on error,
 * otherwise the group list above the save button. The ViewModel starts the load in its `init`
 * block and posts the default exam into `selectedExam` when the loaded list contains it; tapping a
 * row also writes `selectedExam`. `streamList` and `currentStream` expose the same data as one
 * flat StateFlow and as a LiveData.
 */
package com.tellefen.android.metadata.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.ApiClient
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.metadata.MetadataApi
import com.tellefen.android.metadata.ui.ChooseExamFragment.ViewModel.Group
import com.google.accompanist.themeadapter.material.MdcTheme
import config.ExamConfig
import exam.content.Exam
import exam.content.ExamGroup
import androidx.lifecycle.LiveData
import com.tellefen.android.core.ui.UiState
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class ChooseExamFragment : Fragment() {

    /**
     * `viewModels()` scopes the ViewModel to this fragment, so it outlives view recreation and its
     * `init` load runs once per fragment scope rather than once per view.
     */
    val viewModel: ViewModel by viewModels()

    /** [Badge] in the call form the decompiled lambdas use (composer and changed flags). */
    @Suppress("UNUSED_PARAMETER")
    fun showBadge(badge: Exam.Badge, composer: androidx.compose.runtime.Composer, changed: Int) =
        composehelpers.ComposerCalls.run(composer) { Badge(badge) }

    /**
     * Draws a badge as a small rounded chip: the title in the badge's color over a 12% alpha tint
     * of that color. `parseColor` throws IllegalArgumentException when `badge.color` is not in a
     * format it accepts. `remember` has no key, so the color is parsed once for this place in the
     * composition.
     */
    @Composable
    fun Badge(badge: Exam.Badge) {
        val color = remember {
            Color(
                android.graphics.Color.parseColor(badge.color)
            )
        }
        Text(
            text = badge.title,
            modifier = Modifier
                .background(
                    color.copy(alpha = 0.12f),
                    RoundedCornerShape(2.dp)
                )
                .padding(horizontal = 4.dp, vertical = 2.dp),
            color = color,
            style = MaterialTheme.typography.caption
        )
    }

    /**
     * The view lives only as a ComposeView; DisposeOnViewTreeLifecycleDestroyed ties disposal of
     * the composition to the fragment's view lifecycle instead of to window detach.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                MdcTheme {
                    // The loader object itself is passed rather than a snapshot, so the content
                    // reads its current loaded, error and response values each time it recomposes.
                    ChooseExamContent(exams = viewModel.exams)
                }
            }
        }
    }

    class ViewModel : androidx.lifecycle.ViewModel() {

        /**
         * `group` is null only in the single-group branch of the loader, and `ExamGroupContent`
         * then draws the exams without a header.
         */
        data class Group(val group: ExamGroup?, val exams: List<Exam>)

        /**
         * Written from the loader with `postValue`, because the load may run off the main thread,
         * and from row taps with `value` on the main thread.
         */
        val selectedExam = MutableLiveData<Exam>()

        /**
         * The branch is chosen by `ApiClient.multiGroup.value` when the load runs. The result is
         * always a list of Group, so the UI has one shape for both branches.
         */
        val exams = ResultViewModel {_, _ ->
            val examGroups = if (ApiClient.multiGroup.value) {
                // Load the groups first, then the exams of each group
                val examGroups = MetadataApi.examGroups(country = "in", examGroup = "pq")
                // Groups are added in the order `examGroups` returns them, and the screen shows
                // them in that order.
                val data = mutableListOf<Group>()
                examGroups.forEach { examGroup ->
                    val sections = MetadataApi.exams(
                        country = examGroup.country,
                        examGroup = examGroup.key,
                        data = "pq"
                    )
                    // A match must agree with the defaults on country, group and key. `find` takes
                    // the first match within each group. If several groups match, each one posts,
                    // and because `postValue` keeps only the last pending value, the last match
                    // wins.
                    sections.find { section ->
                        section.country == ExamConfig.DefaultSettings.country &&
                                section.examGroup == ExamConfig.DefaultSettings.examGroup &&
                                section.key == ExamConfig.DefaultSettings.exam
                    }?.also { section ->
                        selectedExam.postValue(section)
                    }
                    // A group is added even when its exam list is empty, so its header still shows
                    // with no rows under it.
                    data.add(
                        Group(
                            group = examGroup,
                            exams = sections
                        )
                    )
                }
                data
            } else {
                // This list is already limited to the default country and group, so the match
                // below only compares `key`.
                val sections = MetadataApi.exams(
                    country = ExamConfig.DefaultSettings.country,
                    examGroup = ExamConfig.DefaultSettings.examGroup,
                    data = "pq"
                )
                // If no exam has the default key, nothing is posted and `selectedExam` keeps its
                // earlier value, or stays unset.
                sections.find { section ->
                    section.key == ExamConfig.DefaultSettings.exam
                }?.also { section ->
                    selectedExam.postValue(section)
                }
                listOf(
                    Group(
                        group = null,
                        exams = sections
                    )
                )
            }
            examGroups
        }

        /** The exams of every loaded group in one list, in [exams]' load states (the chooser grid's form). */
        val streamList = StreamList(
            exams.uiState.map(::streams).stateIn(viewModelScope, SharingStarted.Eagerly, streams(exams.uiState.value))
        )

        /** The exam chosen in the chooser ([selectedExam]), under the name the chooser grid reads. */
        val currentStream: LiveData<Exam> get() = selectedExam

        /** A load state of [exams] with its groups' exams in one list. */
        private fun streams(state: UiState<List<Group>, Throwable>): UiState<List<Exam>, Throwable> =
            UiState(state.state, state.data?.flatMap { it.exams }, state.error)

        /** The exam list the chooser grid observes. */
        class StreamList(val uiState: StateFlow<UiState<List<Exam>, Throwable>>)

        /**
         * Property initializers above this block run first, so `exams` and `streamList` both exist
         * before the load starts.
         */
        init {
            exams.load(viewModelScope)
        }
    }
}

/**
 * `loaded` is checked before `error`, so the spinner shows whenever loading has not finished, even
 * if an error is set.
 */
@Composable
private fun ChooseExamFragment.ChooseExamContent(exams: ResultViewModel<List<Group>>) {
    val error = exams.error
    if (!exams.loaded) {
        Placeholder()
    } else if (error != null) {
        ErrorView(exam = error)
    } else {
        // The list above the button that saves the chosen exam (androidx.work.impl.z_2 kind 6).
        Column(modifier = Modifier.fillMaxSize()) {
            // `weight(1f)` gives the list whatever height is left once the button is measured,
            // which keeps the button on screen below a long list.
            Box(modifier = Modifier.weight(1f)) {
        LoadedExamGroups(groups = exams.response)
            }
            SaveExamButton()
        }
    }
}

/**
 * Saves the exam chosen in the list and goes back (androidx.work.impl.z_2 kind 6; a toast asks for
 * a choice first), under the label the decompiled chooser gives its button.
 */
@Composable
private fun ChooseExamFragment.SaveExamButton() {
    androidx.compose.material.OutlinedButton(
        onClick = { androidx.work.impl.z_2(6, this).invoke() },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 8.dp),
        shape = shape.Shapes.buttonShape,
        content = composehelpers.ComposerCalls.slot(OutlinedButtonLabelHolder.outlinedButtonLabel),
    )
}

@Preview
@Composable
private fun Placeholder() {
    Box(modifier = Modifier.fillMaxSize()) {
        androidx.compose.material.CircularProgressIndicator(
            modifier = Modifier
                .width(64.dp)
                .align(Alignment.Center))
    }
}

/**
 * Tapping the message reloads `exams` in the ViewModel's scope. A Throwable with a null message
 * gives the button an empty label.
 */
@Composable
private fun ChooseExamFragment.ErrorView(exam: Throwable) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(32.dp)
    ) {
        androidx.compose.material.TextButton(
            modifier = Modifier.align(Alignment.Center), onClick = {
                viewModel.exams.load(viewModel.viewModelScope, showLoader = true)
            }) {
            // `orEmpty()` turns a null message into "".
            androidx.compose.material.Text(exam.message.orEmpty())
        }
    }
}

/**
 * Every group adds its items to one LazyColumn, so all groups scroll together. Inside the
 * LazyColumn block the receiver is the list scope, so the fragment is passed on through
 * `this@LoadedExamGroups`.
 */
@Composable
private fun ChooseExamFragment.LoadedExamGroups(groups: List<Group>) {
    LazyColumn(
        modifier = Modifier
            .padding(all = 16.dp)
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Top
    ) {
        groups.forEach { group ->
            ExamGroupContent(this@LoadedExamGroups, group)
        }
    }
}

private fun LazyListScope.ExamGroupContent(
    fragment: ChooseExamFragment,
    group: Group
) {
    // Only the multi-group branch has a non-null `group`, and only that branch gets a header.
    if (group.group != null) {
        item {
            Text(modifier = Modifier.padding(start = 16.dp, bottom = 16.dp),
                text = group.group.title, style = TextStyle(
                    color = Color(0xFF3E4260),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Left
                ))
        }
    }
    // Keys are the country, exam group and exam key joined with no separator. For example "in",
    // "pq" and "x" give "inpqx". Keys must be unique across every group in the LazyColumn, because
    // it rejects duplicate keys.
    items(
        items = group.exams,
        key = {
            "${it.country}${it.examGroup}${it.key}"
        },
        contentType = {
            null
        }
    ) { exam ->
        val alpha = if (exam.enabled) ContentAlpha.high else ContentAlpha.disabled
        // Rows that are disabled or marked `child` are still drawn but ignore taps. Disabled rows
        // are also dimmed through `alpha`.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = exam.enabled && !exam.child, onClick = {
                    fragment.viewModel.selectedExam.value = exam
                })
                .padding(vertical = 16.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                Column {
                    Row(modifier = Modifier.fillMaxWidth()) {
                        // The two start paddings add up: 16dp for a normal row and 16 + 24 = 40dp
                        // for a child row.
                        Text(
                            modifier = Modifier
                                .padding(start = 16.dp)
                                .padding(
                                    end = 8.dp,
                                    start = if (exam.child) 24.dp else 0.dp,
                                ),
                            color = MaterialTheme.colors.onSurface.copy(alpha = alpha),
                            fontWeight = FontWeight.Medium,
                            text = exam.title
                        )
                        Row {
                            // Only badges whose `enabled` is exactly true are shown, so null
                            // counts as false. A null badge list shows nothing.
                            exam.badges?.filter { it.enabled == true }?.forEach { badge ->
                                fragment.Badge(badge)
                            }
                        }
                    }
                    // The subtitle's start paddings add up to 16 + 16 = 32dp, or 56dp for a child
                    // row, so it sits further in than the title.
                    Text(
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .padding(top = 4.dp)
                            .padding(
                                end = 8.dp,
                                start = 16.dp + if (exam.child) 24.dp else 0.dp,
                            ),
                        text = exam.subtitle,
                        color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium),
                    )
                }
                // `fillMaxWidth` followed by `wrapContentSize(CenterEnd)` pushes the arrow to the
                // row's right edge, whatever the text width.
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize(Alignment.CenterEnd)) {
                    if (exam.arrowDown) {
                        Icon(
                            modifier = Modifier
                                .padding(start = 16.dp, end = 16.dp)
                                .width(16.dp),
                            imageVector = Icons.Filled.ArrowDropDown,
                            contentDescription = "",
                        )
                    }
                }
            }
        }
    }
}
