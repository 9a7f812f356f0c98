package com.tellefen.android.theory.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.accompanist.themeadapter.material.MdcTheme
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import exam.content.Subject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The smart-notes home (route `notes-home`, `tellefen://theory`): the note subjects of the chosen
 * exam, each opening its chapters. The subjects load once, when the view model is created; the
 * error panel's retry loads them again.
 */
class SubjectsFragment : Fragment() {

    /** The view model, read by the subject list and its retry action. */
    val viewModelDelegate: Lazy<SubjectsViewModel> = viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MdcTheme {
                    SubjectsScreen(this@SubjectsFragment).invoke(androidx.compose.runtime.currentComposer, 0)
                }
            }
        }

    class SubjectsViewModel : ViewModel() {
        /** Written by [LoadNotesContinuation]. */
        val mutableState = MutableStateFlow<UiState<List<Subject>, ServiceException>>(UiState.initialized())
        val state: StateFlow<UiState<List<Subject>, ServiceException>> = mutableState

        init {
            load()
        }

        /** Fetches the note subjects of the configured exam. */
        fun load(): Job = viewModelScope.launch(Dispatchers.IO) { LoadNotesContinuation(this@SubjectsViewModel)(this) }
    }
}
