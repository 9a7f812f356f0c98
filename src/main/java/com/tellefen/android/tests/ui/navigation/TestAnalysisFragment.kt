/*
 * Shows the analysis of one test. onCreate starts loading it into the activity-scoped
 * TestAnalysisViewModel, and onCreateView hosts TestAnalysisContent, which gets the fragment, its
 * NavController and its child FragmentManager. The load starts before any view exists, so it runs
 * once per fragment instance rather than on each view recreation, and the loaded state lives in
 * the activity-scoped model that QuestionMapDialog also reads.
 */
package com.tellefen.android.tests.ui.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.tellefen.android.tests.ui.viewmodels.TestAnalysisViewModel
import com.google.accompanist.themeadapter.material.MdcTheme

class TestAnalysisFragment : Fragment() {
    internal val viewModel: TestAnalysisViewModel by activityViewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = viewModel
        // A missing "id" argument becomes an empty string, but requireArguments still throws when
        // the fragment was given no arguments at all.
        val id: String = requireArguments().getString("id", "")
        // The load runs in viewModelScope, so it is tied to the model rather than the fragment; a
        // recreated fragment's onCreate launches it again with the same id.
        model.analysisLoader.launchLoad(model.viewModelScope, bundleOf("id" to id))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = requireContext()
        return ComposeView(context).apply {
            setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val constant = this@TestAnalysisFragment
                // remember keeps the same NavController and child FragmentManager across
                // recompositions instead of looking them up on every pass.
                val navController = remember { constant.findNavController() }
                val constant2 = this@TestAnalysisFragment
                val supportFragmentManager = remember { constant2.getChildFragmentManager() }
                MdcTheme {
                    TestAnalysisContent(
                        constant,
                        navController,
                        supportFragmentManager
                    ).invoke(androidx.compose.runtime.currentComposer, 0)
                }
            }
        }
    }
}
