/*
 * A bottom sheet that shows practice statistics for one topic, drawn with Compose. Each time the
 * dialog resumes, it passes the required "id" argument to the view model's ResultViewModel. That
 * loader asks PastQuestionService for the statistics of that one id.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.design.dialogs.EGBottomSheetDialogFragment
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.google.accompanist.themeadapter.material.MdcTheme
import userdata.TopicStatistics

class ChapterPracticeStatisticsDialog : EGBottomSheetDialogFragment() {
    val viewModel: ViewModel by viewModels()

    /**
     * This runs on every resume, so coming back to the dialog fetches again. A missing "id"
     * argument makes the !! throw.
     */
    override fun onResume() {
        super.onResume()
        val topicId = requireArguments().getString("id")!!
        viewModel.statistics.load(viewModel.viewModelScope, bundleOf("id" to topicId))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            // The composition is disposed only when the view tree's lifecycle owner is destroyed,
            // not when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MdcTheme {
                    PracticeStatisticsContent(fragment = this@ChapterPracticeStatisticsDialog)
                }
            }
        }
    }

    class ViewModel : androidx.lifecycle.ViewModel() {
        /**
         * The loader ignores its first parameter and wraps the id in a one-element list. A null
         * response becomes an empty map, so the state never holds null data.
         */
        val statistics = ResultViewModel<Map<String, TopicStatistics>> { _, args ->
            PastQuestionService.instance.getPracticeStatistics(mutableListOf(args.getString("id")!!)).orEmpty()
        }
    }
}
