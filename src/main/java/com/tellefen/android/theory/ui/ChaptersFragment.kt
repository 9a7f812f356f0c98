/*
 * Shows the chapters of one subject in a Compose view, with a view model that fetches them.
 * onCreate reads the subject and starts the load, and onCreateView returns a ComposeView that
 * renders ChaptersContent for this fragment inside MdcTheme. The view model reports progress
 * through chaptersState: initialized, then loading, then either success with the chapters or error
 * with the ServiceException.
 */
package com.tellefen.android.theory.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.metadata.MetadataApi
import com.google.accompanist.themeadapter.material.MdcTheme
import exam.content.Chapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import config.ExamConfig

class ChaptersFragment : Fragment() {

    /**
     * The view model is scoped to this fragment and survives configuration changes.
     */
    val viewModel: ChaptersViewModel by viewModels()
    lateinit var subject: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "subject" argument throws here, so the fragment must always be created with
        // one.
        subject = requireArguments().getString("subject")!!
        // This runs on every onCreate, so a recreated fragment fetches the chapters again into the
        // retained view model.
        viewModel.loadChapters(subject)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the view's lifecycle ends, not the fragment's, which
        // matches fragments whose view is destroyed while they stay alive.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            MdcTheme {
                ChaptersContent(this@ChaptersFragment)
            }
        }
    }

    class ChaptersViewModel : ViewModel() {
        val chaptersState: MutableLiveData<UiState<List<Chapter>, ServiceException>> =
                MutableLiveData(UiState.factory.initialized())

        fun loadChapters(subject: String) {
            // postValue is needed because the result is set from a background thread. If loading
            // and the result are both posted before the main thread runs, observers see only the
            // result.
            chaptersState.postValue(UiState.factory.loading())
            viewModelScope.launch(Dispatchers.IO) {
                chaptersState.postValue(
                        try {
                            // The country, exam group and exam come from ExamConfig, and the type
                            // is fixed to "notes".
                            val chapters =
                                    MetadataApi.chapters(
                                            ExamConfig.getCountry(),
                                            ExamConfig.examGroup(),
                                            ExamConfig.exam(),
                                            subject,
                                            type = "notes",
                                    )
                            UiState.factory.success(chapters)
                        } catch (e: ServiceException) {
                            // Only a ServiceException is turned into the error state.
                            UiState.factory.error(e)
                        }
                )
            }
        }
    }
}
