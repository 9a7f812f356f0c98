/*
 * Shows the chapters of one book, named by the "id" fragment argument, each with a row of its
 * sections. ChaptersViewModel loads the chapter groups and their chapters once the view exists,
 * while each rendered chapter remembers its own section loader and starts it from a
 * LaunchedEffect. Tapping a section first publishes its subject, chapter and content ids as a
 * fragment result, then navigates to that section's question list.
 */
package com.tellefen.android.theory.ui.books

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.metadata.MetadataApi
import com.tellefen.android.theory.R
import com.google.accompanist.themeadapter.material.MdcTheme
import compose.composeView
import exam.content.BookChapter
import exam.content.BookChapterGroup
import exam.content.BookSection
import navigation.navigateToUriString
import resource.isSuccess

class BookChaptersFragment : Fragment() {
    /**
     * Scoped to this fragment by viewModels(), so the loaded chapter list outlives view recreation
     * while the fragment lives.
     */
    private val viewModel: ChaptersViewModel by viewModels()

    class ChaptersViewModel : ViewModel() {
        // A null chapterGroup marks the fallback case where the book has no groups and its
        // chapters hang directly off the book id.
        data class Group(
            val chapterGroup: BookChapterGroup?,
            val chapters: List<BookChapter>
        )

        // Throws if the bundle is null or has no "id" string, so launchLoad must be given the
        // fragment arguments. With groups A and B this yields two Groups holding A's and B's
        // chapters, one extra request per group; with no groups it yields exactly one Group of the
        // book's own chapters.
        val chapters: ResultViewModel<List<Group>> = ResultViewModel { _, bundle ->
            val id = bundle!!.getString("id")!!
            val chapterGroups = MetadataApi.MetadataCalls.bookChapterGroups(id, "qs")
            if (chapterGroups.isNotEmpty()) {
                chapterGroups.map {
                    Group(it, MetadataApi.MetadataCalls.bookChapters(it.metaId, "qs"))
                }
            } else {
                listOf(Group(null, MetadataApi.MetadataCalls.bookChapters(id, "qs")))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return composeView {
            MdcTheme {
                // Composes the chapter list content inside MdcTheme so Material components pick up
                // the view-based app theme.
                BookChaptersContent(this@BookChaptersFragment)(currentComposer, 0)
            }
        }
    }

    /** [RenderChapter] in the call form the decompiled lambdas use (composer and changed flags). */
    @Suppress("UNUSED_PARAMETER")
    fun renderChapter(chapter: BookChapter, composer: androidx.compose.runtime.Composer, changed: Int) =
        composehelpers.ComposerCalls.run(composer) { RenderChapter(chapter) }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun RenderChapter(chapter: BookChapter) {
        // remember keeps one loader per composed chapter, so recompositions reuse it instead of
        // building a new one and losing its loaded sections.
        val sectionsViewModel = remember {
            ResultViewModel<List<BookSection>> { _, _ ->
                MetadataApi.MetadataCalls.bookSections(chapter.metaId, "qs")
            }
        }
        // Reading the state value during composition makes this chapter recompose whenever the
        // section loader publishes a new result.
        val sectionsState = sectionsViewModel.stateFlow.collectAsState()
        Card {
            Column(
                Modifier.fillMaxWidth().padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    chapter.title,
                    Modifier.fillMaxWidth(),
                )
                // Until the loader reports success the chapter shows only a progress spinner in
                // place of the section row.
                if (sectionsState.value.isSuccess) {
                    Row {
                        // A successful result without data falls back to an empty list, which
                        // renders an empty row.
                        val sections = sectionsState.value.data ?: emptyList()
                        // Sections share the row with equal weight, so more sections make narrower
                        // cards. A click first publishes the selection as a fragment result and
                        // then opens the section's question list (books-chapter-questions-list).
                        sections.forEach { section ->
                            Card(
                                onClick = {
                                    setFragmentResult(
                                        MetadataApi.METADATA_RESULT,
                                        bundleOf(
                                            MetadataApi.METADATA_SUBJECT_ID to "qs",
                                            MetadataApi.METADATA_CHAPTER_ID to chapter.metaId,
                                            MetadataApi.METADATA_CHAPTER_NAME to "${chapter.title} - ${section.title}",
                                            MetadataApi.METADATA_CONTENT_ID to section.metaId
                                        )
                                    )
                                    findNavController().navigateToUriString("tellefen://theory/books/chapter/questions/" +
                                        "${requireArguments().getString("id")}/${section.metaId}?title=${Uri.encode(chapter.title + " - " + section.title)}")
                                },
                                modifier = Modifier.weight(1f),
                                shape = RoundedCornerShape(20),
                            ) {
                                Box(Modifier.padding(8.dp)) {
                                    Text(section.title)
                                }
                            }
                        }
                    }
                } else {
                    CircularProgressIndicator()
                }
            }
        }
        // Captured during composition because LaunchedEffect's block is not a composable context
        // and cannot read CompositionLocals.
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on Unit, the load starts once each time this chapter enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            sectionsViewModel.launchLoad(lifecycleOwner.lifecycleScope)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, and passes the fragment arguments as the bundle the chapters
        // loader reads "id" from; the load is tied to the view lifecycle scope.
        viewModel.chapters.launchLoad(viewLifecycleOwner.lifecycleScope, requireArguments())
    }
}
