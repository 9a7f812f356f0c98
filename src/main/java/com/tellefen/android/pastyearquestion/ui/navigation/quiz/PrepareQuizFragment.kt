/*
 * Shows a quiz's preparation details in a Compose bottom sheet. Each time the fragment resumes, it
 * asks the view model's repository for the quiz named by the "id" argument and puts the result
 * into the view model's state flow, which starts out as loading.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.dialogs.EGBottomSheetDialogFragment
import com.google.accompanist.themeadapter.material.MdcTheme

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PrepareQuizFragment : EGBottomSheetDialogFragment() {

    val viewModel by viewModels<PrepareQuizViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        return ComposeView(context).apply {
            // The composition is released when the view tree's lifecycle is destroyed, so it
            // follows the fragment's view.
            setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MdcTheme {
                    PrepareQuizContent(parentFragment = this@PrepareQuizFragment)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val viewModel = viewModel
        // Throws if the fragment was opened without arguments or without an "id" string.
        val id = requireArguments().getString("id")!!
        // Runs in the view model's scope, so the fetch outlives pauses and repeats on every
        // resume.
        viewModel.viewModelScope.launch {
            viewModel.stateFlow.value = viewModel.repository.getQuiz(id)
        }
    }

    class PrepareQuizViewModel : ViewModel() {

        private val _state = MutableStateFlow<UiState<com.tellefen.android.pastyearquestion.models.UpcomingQuizDetail?, Throwable>>(UiState.StateFactory.loading())
        val stateFlow = _state

        val repository by lazy { PrepareQuizRepository(this) }
    }
}
