/*
 * Shows the bookmarked questions of one chapter in a Compose view. The chapter id is read lazily
 * from the "id" argument through ChapterBookmarkSupplier, and is an empty string when the argument
 * is absent. onCreate and refresh both start a load in the view model, which fetches the chapter's
 * bookmarks from the service and turns a null result into an empty list. Each question is drawn as
 * a full-width card with its own visibility flag, and a dialog built by BookmarkScaffoldContent
 * opens while that flag is true.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.window.Dialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion
import com.google.accompanist.themeadapter.material.MdcTheme

class ChapterBookmarkQuestionsFragment : Fragment() {

    /**
     * This is evaluated on first use, after the arguments are attached; a missing argument yields
     * "" and that empty id is then sent to the service.
     */
    val chapterId: String by lazy { ChapterBookmarkSupplier(this, 0).invoke() as String }
    val viewModel: QuestionsViewModel by viewModels()

    class QuestionsViewModel : ViewModel() {

        // The loader reads "id" from the bundle given to launchLoad and asserts it non-null, so
        // every launchLoad call must put "id" into that bundle.
        val questions: ResultViewModel<List<BookmarkedQuestion>> = ResultViewModel(
                scope = { _, param ->
                    PastQuestionService.instance.api.getBookmarkChapter(param.getString("id")!!).results ?: emptyList()
                }
        )

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so the
            // content does not outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MdcTheme {
                    composehelpers.ComposerCalls.slot<@Composable () -> Unit>(ChapterBookmarkContent(this@ChapterBookmarkQuestionsFragment))()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The load starts once per fragment instance, not per view, so recreating the view alone
        // does not start a new load.
        viewModel.questions.launchLoad(
                viewModel.viewModelScope,
                bundleOf(kotlin.Pair("id", chapterId))
        )
    }

    /** Loads the chapter's bookmarked questions again (the error panel's retry). */
    fun refresh() {
        viewModel.questions.launchLoad(viewModel.viewModelScope, bundleOf(kotlin.Pair("id", chapterId)))
    }

    /** [QuestionItem] as its restart callback (design's FragmentDispatchLambda) calls it, with the composer and change flags passed on. */
    fun QuestionItem(modifier: Modifier, question: BookmarkedQuestion, composer: androidx.compose.runtime.Composer, changed: Int) =
        composehelpers.ComposerCalls.run(composer) { QuestionItem(modifier, question) }

    @Composable
    fun QuestionItem(modifier: Modifier = Modifier, question: BookmarkedQuestion) {
        // The flag is remembered per item, so each card keeps its own dialog state across
        // recompositions; it starts closed.
        val isVisible = remember { mutableStateOf(false) }
        Card(
                modifier = modifier.fillMaxWidth(1f),
                content = composehelpers.ComposerCalls.slot(BookmarkItemLayout(this, question, isVisible))
        )
        if (isVisible.value) {
            Dialog(
                    onDismissRequest = { isVisible.value = false }
            ) {
                composehelpers.ComposerCalls.slot<@Composable () -> Unit>(BookmarkScaffoldContent(this@ChapterBookmarkQuestionsFragment, question, isVisible))()
            }
        }
    }
}
