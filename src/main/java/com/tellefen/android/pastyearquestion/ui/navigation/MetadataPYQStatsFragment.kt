/*
 * Shows past-year-question stats in a Compose view hosted by this fragment. The nested view model
 * holds a state flow that starts in the loading state. Each onResume launches a load for the
 * question whose id comes from the fragment arguments, passing it that view model. The composed
 * content is built from the fragment itself.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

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
import com.tellefen.android.core.extensions.resolveThemeColor
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.R
import com.google.accompanist.themeadapter.material.MdcTheme
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import com.tellefen.android.core.ServiceException
import exam.content.PyqEntry

class MetadataPYQStatsFragment : Fragment() {
    class PyqStatsViewModel: ViewModel() {
        /**
         * The entry type is nullable and the error type is ServiceException, so the state before
         * any load is loading.
         */
        val state = MutableStateFlow(
            UiState.loading<PyqEntry?, ServiceException>()
        )
        /**
         * Refers to the same mutable flow object as state.
         */
        val stateFlow = state
    }

    val viewModel by viewModels<PyqStatsViewModel>()
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = ComposeView(requireContext())

        if (requireContext().resources.getBoolean(R.bool.full_dark_theme)) {
            // The background is painted from the theme's colorBackground only when the full dark
            // theme flag is set.
            root.setBackgroundColor(requireContext().resolveThemeColor(android.R.attr.colorBackground)!!)
        }

        // Disposes the composition when the fragment's view lifecycle is destroyed, so it follows
        // the fragment view rather than window detachment.
        root.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        root.setContent {
            MdcTheme {
                MetadataStatsContent(this@MetadataPYQStatsFragment)()
            }
        }
        
        return root
    }
    
    override fun onResume() {
        super.onResume()
        val model = viewModel
        // Throws if the fragment has no arguments, or if they hold no "id" string.
        val id = requireArguments().getString("id")!!
        // Reload the stats each time the screen comes back into view
        model.viewModelScope.launch {
            // Running in viewModelScope ties the load to the view model, so pausing the fragment
            // does not cancel it, but clearing the view model does.
            LoadPyqStatsCoroutine(model, id).load()
        }
    }
    
}
