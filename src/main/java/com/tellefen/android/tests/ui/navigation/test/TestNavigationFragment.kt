/*
 * Hosts the test navigation screen as Compose inside a fragment and links the activity-scoped
 * TestViewModel to a fragment-scoped TestNavigationViewModel. In onCreate, the activity model is
 * attached to the navigation model and the navigation model is registered with the default
 * EventBus. In onCreateView, a ComposeView is built with the theme background and MdcTheme, and it
 * is handed to NavigationScreenContent. In onViewCreated, currentQuestion is collected on the view
 * lifecycle; each emission updates isOnline and may launch a refresh of the navigation model.
 */
package com.tellefen.android.tests.ui.navigation.test

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.pullrefresh.q_2
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.tellefen.android.core.extensions.collectIn
import com.tellefen.android.core.extensions.repeatOnStarted
import com.tellefen.android.core.extensions.resolveThemeColor as themeColor
import com.tellefen.android.tests.ui.viewmodels.TestViewModel
import com.google.accompanist.themeadapter.material.MdcTheme
import device.isOnline
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TestNavigationFragment : Fragment() {

    /**
     * True only when q_2.E holds for the current question's state and the context reports online;
     * every other emission resets it to false.
     */
    val isOnline = mutableStateOf(false)
    val viewModel by activityViewModels<TestViewModel>()
    private val sharedViewModel by viewModels<TestNavigationViewModel>()

    /** The fragment-scoped view model: the question groups the palette lists. */
    val navigationViewModel: TestNavigationViewModel get() = sharedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navigation view model survives configuration changes, so on recreation testViewModel
        // is already set. The check then skips attaching it again and registering it a second
        // time.
        val sharedViewModel = sharedViewModel
        val testViewModel = viewModel
        // Attach the activity-scoped view model once and subscribe to events
        if (sharedViewModel.testViewModel == null) {
            sharedViewModel.testViewModel = testViewModel
            EventBus.getDefault().register(sharedViewModel)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // resolveThemeColor's result is force-unwrapped, so a theme without colorBackground
            // throws here.
            setBackgroundColor(
                requireContext().themeColor(android.R.attr.colorBackground)!!
            )
            // Ties disposal of the composition to the view tree lifecycle, so it is disposed with
            // the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MdcTheme {

                    NavigationScreenContent(this@TestNavigationFragment, this@apply)(androidx.compose.runtime.currentComposer, 0)

                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.repeatOnStarted {
            viewModel.currentQuestion.collectIn(this) {

                isOnline.value = if (q_2.E(it.state)) {
                    requireContext().isOnline
                } else false

                if (q_2.E(it.state)) {
                    val sharedViewModel = sharedViewModel
                    // Runs on Dispatchers.IO in the view model's scope, so the refresh outlives
                    // the view's collection. Each qualifying emission starts another refresh.
                    sharedViewModel.viewModelScope.launch(Dispatchers.IO) {
                        sharedViewModel.refresh(true)
                    }
                }
            }
        }
    }
}
