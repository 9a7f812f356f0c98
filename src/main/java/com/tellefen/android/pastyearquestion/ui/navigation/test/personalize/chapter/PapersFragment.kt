package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.accompanist.themeadapter.material.MdcTheme

/**
 * The second step of a personalised single-subject test (route
 * `past-question-personalized-subject-test-papers`), drawn by [PapersContent]: the years' papers
 * that hold questions of the chosen chapters, each selectable; its button goes on to the types of
 * the chosen chapters and papers ([PapersAction] kind 0).
 */
class PapersFragment : Fragment() {

    val viewModel by activityViewModels<ChaptersFragment.ChaptersViewModel>()

    /** One year's papers ([renderPaper]) under the name the decompiled restart callback ([NotesComposeLambda] kind 2) calls. */
    fun PaperPreview(item: com.tellefen.android.pastyearquestion.models.PersonalizedPaper, composer: androidx.compose.runtime.Composer, changed: Int) =
        renderPaper(item, composer, changed)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MdcTheme {
                    PapersContent(this@PapersFragment)()
                }
            }
        }
}
