/*
 * Shows the question-type picker by hosting QuestionTypesContent over the theme background. It
 * shares the activity-scoped chapters view model. When no types are selected yet, creating the
 * fragment starts a load of question types in the view model's scope.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class QuestionTypesFragment : Fragment() {

    val viewModel by activityViewModels<ChaptersFragment.ChaptersViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.run {
            // Loads only when nothing is selected, so coming back with a selection keeps it and
            // skips a reload.
            if (selectedTopics.isEmpty()) {
                selectedTopics = emptySet()
                // viewModelScope ties the load to the activity-scoped view model, so recreating
                // the fragment does not cancel it; the coroutine receives the view model itself.
                viewModelScope.launch(block = GetQuestionTypesCoroutine(this))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition with the view tree's lifecycle owner, matching the fragment's
        // view lifetime.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        setContent {
            // Fills the whole view and paints the theme background behind the content.
            Box(
                Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.background)
            ) { QuestionTypesContent() }
        }
    }
}
