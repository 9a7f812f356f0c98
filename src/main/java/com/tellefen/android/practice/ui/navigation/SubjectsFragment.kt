/*
 * Loads the practice subjects of the default exam and shows them in a Compose view. onCreate
 * starts the view model's load in viewModelScope, so the work is tied to the view model rather
 * than to the fragment's view. onCreateView hosts SubjectsContent under the MDC theme adapter and
 * passes the fragment itself, so the content can reach that view model.
 */
package com.tellefen.android.practice.ui.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.metadata.MetadataApi
import com.google.accompanist.themeadapter.material.MdcTheme
import exam.content.Subject
import config.ExamConfig.DefaultSettings

internal class SubjectsFragment : Fragment() {

    val viewModel: ViewModel by viewModels()

    class ViewModel : androidx.lifecycle.ViewModel() {
        // Looks up the default country, exam group and exam. If that lookup or its metaId gives
        // null, the result is an empty list rather than a failure; otherwise it lists the subjects
        // tagged "practice" for that metaId.
        val subjects = ResultViewModel<List<Subject>> { _, _ ->
            MetadataApi.exam(
                country = DefaultSettings.country,
                examGroup = DefaultSettings.examGroup,
                exam = DefaultSettings.exam,
            )?.metaId
                ?.let { metaId ->
                    MetadataApi.subjectsOf(metaId, "practice")
                } ?: emptyList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.run { subjects.launchLoad(viewModelScope) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it does
            // not outlive the fragment view that onCreateView creates.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MdcTheme {
                    SubjectsContent(this@SubjectsFragment)
                }
            }
        }

}
