/*
 * Shows the end-of-test dialog as Compose content and keeps its cancelability in step with the
 * shared TestViewModel's session flag. The fragment holds submitting and errorMessage as Compose
 * state and passes itself to the content. onViewCreated starts collecting sessionValidFlow once
 * the view exists. While the session is valid, back presses and outside taps can't cancel the
 * dialog.
 */
package com.tellefen.android.tests.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels

import com.tellefen.android.core.extensions.collectLatest
import com.tellefen.android.core.extensions.repeatOnStarted
import com.tellefen.android.core.extensions.resolveThemeColor
import com.tellefen.android.tests.ui.viewmodels.TestViewModel
import com.google.accompanist.themeadapter.material.MdcTheme
import com.google.android.material.R

class TestFinishedDialog : AppCompatDialogFragment() {

    /**
     * Compose state, so writing these values recomposes any content that reads them.
     */
    val submitting = mutableStateOf(false)
    val errorMessage = mutableStateOf<String?>(null)

    /**
     * Activity-scoped, shared with other fragments of the host activity.
     */
    private val viewModel by activityViewModels<TestViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return ComposeView(requireContext()).apply {
            // The !! throws if colorSurface doesn't resolve.
            setBackgroundColor(resolveThemeColor(requireContext(), R.attr.colorSurface)!!)
            setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                MdcTheme {
                    TestFinishedDialogContent(
                        fragment = this@TestFinishedDialog
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so collection follows the view, which can be destroyed while
        // the fragment lives on.
        repeatOnStarted(viewLifecycleOwner) {
            viewModel.sessionValidFlow.collectLatest(this) { valid ->
                // the dialog cannot be dismissed while the flag is set
                isCancelable = !valid
            }
        }
    }
}
