/*
 * Adds or removes one question, identified by the "id" argument, from bookmark groups, and can
 * save it as a chapter bookmark, all inside a bottom sheet. In onCreate the sheet asks
 * BookmarkViewModel to load the question together with the group list, and onCreateView hosts
 * Compose content that is given the dialog itself. A group toggle goes to
 * PracticeSessionRemoteSync. On success, a rebuilt group list is written back into the same
 * view-model state, so the shown groups change without a reload. Work runs in the view lifecycle
 * scope and checks isActive before it touches the context.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.Keep
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.core.extensions.toSlug
import com.tellefen.android.design.compose.ThemedContainer
import com.tellefen.android.design.dialogs.EGBottomSheetDialogFragment
import com.tellefen.android.design.fragments.ProgressDialogFragment
import com.tellefen.android.pastyearquestion.PastQuestionService.Companion.instance as PastYearQuestionService
import com.tellefen.android.core.ui.reload
import com.tellefen.android.pastyearquestion.R
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionBookmarkGroup
import com.tellefen.android.pastyearquestion.impl.PastYearQuestionRepository
import com.tellefen.android.pastyearquestion.impl.PracticeSessionRemoteSync
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.google.accompanist.themeadapter.material.MdcTheme
import databinding.BookmarkGroupDialogBinding
import html.HtmlUtils
import java.util.Calendar
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Keep
class AddQuestionToBookmarkGroupDialog : EGBottomSheetDialogFragment() {
    private var binding: BookmarkGroupDialogBinding? = null
    /**
     * This is an empty string when the arguments are missing or have no "id" entry, and it is read
     * only once per fragment instance.
     */
    val questionId: String by lazy {
        arguments?.getString("id", "") ?: ""
    }
    val viewModel: BookmarkViewModel by viewModels()

    /**
     * Picks add or remove from whether the group's ids already hold questionId. It shows a toast
     * for the outcome and, on success, flips membership and count for that group in the loaded
     * state.
     */
    internal fun addOrRemoveQuestionFromGroup(
        group: PastYearQuestionBookmarkGroup,
        question: PastYearQuestion
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Turns the question's English HTML into plain text off the main thread, so it can be
            // cut into an excerpt.
            val textExcerpt = withContext(Dispatchers.Default) {
                val html = question.getQuestion("en").content.orEmpty()
                HtmlUtils.parse(html).toPlainText()
            }
            val textLength = textExcerpt.length
            try {
                // Each text field is capped. Title and subtitle keep at most 120 characters. The
                // excerpt keeps 240 characters plus "..." when longer, so a 300-character text
                // becomes 243 characters and a 100-character text stays as it is.
                val response = if (!group.ids.contains(questionId)) {
                    PracticeSessionRemoteSync.syncSession(
                        BookmarkedQuestion(
                            questionId = questionId,
                            groupId = group.groupId,
                            title = question.paperTitle.substring(0, min(120, question.paperTitle.length)),
                            subTitle = question.subject.toSlug().let { slug ->
                                slug.substring(0, min(120, slug.length))
                            },
                            excerpt = textExcerpt.substring(0, min(240, textExcerpt.length)) +
                                if (textLength > 240) "..." else "",
                            type = question.type,
                            createdAt = Calendar.getInstance().time
                        ),
                        false
                    )
                } else {
                    // Removal is taken as successful whenever it returns without throwing, so only
                    // the add path can end quietly on a false result.
                    PracticeSessionRemoteSync.removeSession(
                        questionId = questionId,
                        groupId = group.groupId
                    )
                    true
                }

                // isActive is false once the view lifecycle scope is cancelled, which skips
                // requireContext after the view is gone.
                if (response && isActive) {
                    Toast.makeText(
                        requireContext(),
                        if (group.ids.contains(questionId)) {
                            "Removed question from this group"
                        } else {
                            "Successfully added question to this group"
                        },
                        Toast.LENGTH_SHORT
                    ).show()
                    // Mirror the change in the groups already shown
                    viewModel.uiData.stateFlow.value.data?.let {
                        // The message above is chosen before this update runs. onEach changes the
                        // group objects themselves, since toMutableList copies only the list. So
                        // if the passed group is one of them, its ids are flipped by this step.
                        viewModel.uiData.setState(
                            UiState.success(
                                BookmarkViewModel.Data(
                                    it.question,
                                    it.groups.toMutableList().onEach { group2 ->
                                        if (group2.groupId == group.groupId) {
                                            // Removal filters out every copy of the id, while
                                            // adding appends exactly one.
                                            group2.ids = if (group2.ids.contains(questionId)) {
                                                group2.ids.filter { id ->
                                                    id != questionId
                                                }
                                            } else {
                                                group2.ids.toMutableList()
                                                    .apply { add(questionId) }
                                            }

                                            // The count follows the new membership. A group with
                                            // count 3 that lacked the id gains it and goes to 4,
                                            // and a removal takes it back to 3.
                                            if (group2.ids.contains(questionId)) {
                                                group2.count += 1
                                            } else {
                                                group2.count -= 1
                                            }
                                        }
                                    },
                                )
                            )
                        )
                    }
                }
            } catch (se: ServiceException) {
                // Only ServiceException is caught here, and its message is shown, or a generic one
                // when it has none. Any other exception leaves the coroutine unhandled.
                if (isActive) {
                    Toast.makeText(
                        requireContext(),
                        se.message
                            ?: getString(R.string.message_an_error_occurred),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Shows a progress dialog in the child fragment manager while addBookmarkChapter runs. On
     * success it closes this whole sheet and toasts. On a ServiceException the sheet stays open,
     * and the finally block closes the progress dialog either way.
     */
    fun saveToChapterBookmarkGroup(question: PastYearQuestion) {
        val dialog = ProgressDialogFragment.newInstance()
        dialog.show(childFragmentManager, "pg_dialog")
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                PastYearQuestionService
                    .addBookmarkChapter(question.questionId)
                if (isActive) {
                    dismissAllowingStateLoss()
                    Toast.makeText(requireContext(), "Successful", Toast.LENGTH_SHORT).show()
                }
            } catch (se: ServiceException) {
                if (isActive) {
                    Toast.makeText(
                        requireContext(),
                        se.message
                            ?: getString(R.string.message_an_error_occurred),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } finally {
                if (isActive) {
                    dialog.dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Holds the loaded question and groups in a ResultViewModel, so the data outlives the
     * fragment's view.
     */
    class BookmarkViewModel : ViewModel() {
        /**
         * The loader needs an "id" in args and a question stored under it. Either missing makes
         * the !! throw inside the loader.
         */
        val uiData: ResultViewModel<Data> = ResultViewModel(
            scope = { _, args ->
                val id = args.getString("id")!!
                val question = PastYearQuestionService
                    .getQuestion(id)!!
                val groups = PastYearQuestionRepository
                    .refreshPapers(false)
                Data(question = question,
                    groups = groups)
            }
        )

        /**
         * add/remove replaces this whole value with a new instance rather than editing fields of
         * the current one.
         */
        data class Data(
            val question: PastYearQuestion,
            val groups: List<PastYearQuestionBookmarkGroup>
        )
    }

    companion object {
        /**
         * [ChapterBookmarkGroupCard] as the decompiled restart lambda calls it: the dialog, the
         * question, the first pass's flags and the composer.
         */
        @JvmStatic
        fun invokeChapterBookmarkGroupCard(
            dialog: AddQuestionToBookmarkGroupDialog,
            question: PastYearQuestion,
            @Suppress("UNUSED_PARAMETER") changed: Int,
            composer: androidx.compose.runtime.Composer,
            @Suppress("UNUSED_PARAMETER") force: Int,
        ): Any {
            // Hands the composer to composehelpers.ComposerCalls.run with a lambda that draws
            // ChapterBookmarkGroupCard for the question, then returns Unit as Any.
            composehelpers.ComposerCalls.run(composer) { dialog.ChapterBookmarkGroupCard(question) }
            return Unit
        }
    }

    @Composable
    fun ChapterBookmarkGroupCard(question: PastYearQuestion) {
        // A full-width card with 2 percent rounded corners that shows a bold heading, the question
        // content, and one button.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(2)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.message_question_text),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.body1
                )
                // The question body is drawn by HtmlJsBridge inside ThemedContainer.
                ThemedContainer(
                    content = {
                        HtmlJsBridge(question)
                    }
                )
                val textColor = colorResource(R.color.accentColor)
                // The button is tinted from accentColor: the text uses it as is and the background
                // uses it at 12 percent alpha. A tap starts saveToChapterBookmarkGroup for this
                // question.
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        saveToChapterBookmarkGroup(question)
                    },
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = textColor.copy(alpha = 0.12f),
                        contentColor = textColor
                    ),
                    content = {
                        Text(text = "Start Chapter")
                    }
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts the load in viewModelScope with questionId as the "id" argument. Because this
        // runs on every onCreate, a recreated fragment loads again.
        viewModel.uiData.reload(
            viewModel.viewModelScope,
            args = bundleOf(
                "id" to questionId
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the view is detached from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // MdcTheme carries the Material Components theme of the context into Compose, so
                // the composables match the hosting theme.
                MdcTheme {
                    BookmarkGroupDialogContent(this@AddQuestionToBookmarkGroupDialog)
                }
            }
        }
    }
}
