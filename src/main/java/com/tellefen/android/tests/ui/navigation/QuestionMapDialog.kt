/*
 * Shows the question map in a bottom sheet whose Compose content, QuestionMapDialogContent,
 * receives the dialog itself, so it can read the activity-scoped TestAnalysisViewModel and call
 * openMap to close the sheet.
 */
package com.tellefen.android.tests.ui.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import com.tellefen.android.core.extensions.resolveThemeColor
import com.tellefen.android.design.dialogs.EGBottomSheetDialogFragment
import com.tellefen.android.tests.R
import com.tellefen.android.tests.ui.viewmodels.TestAnalysisViewModel
import com.google.accompanist.themeadapter.material.MdcTheme

class QuestionMapDialog : EGBottomSheetDialogFragment() {
    /**
     * Scoped to the host activity, so this is the same instance that TestAnalysisFragment loads
     * into when both run in one activity, and the sheet never starts a load of its own.
     */
    internal val viewModel: TestAnalysisViewModel by activityViewModels()

    /**
     * What a tap on the map does first: the sheet closes (the tapped question's preview then opens
     * in its place, TestAnalysisNavigationAction).
     */
    fun openMap() {
        // dismissAllowingStateLoss lets the sheet close even after the host has saved its state,
        // where a plain dismiss would throw.
        dismissAllowingStateLoss()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = requireContext()
        return ComposeView(context).apply {
            // The composition is disposed only when the view tree's lifecycle owner is destroyed,
            // so it follows the fragment's view lifecycle rather than window detach.
            setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            val context2 = requireContext()
            // Only in night mode is a background painted, using the theme's colorBackground; in
            // day mode the view gets no background of its own.
            if (context2.resources.getBoolean(R.bool.eg_isNight)) setBackgroundColor(
                resolveThemeColor(
                    requireContext(),
                    android.R.attr.colorBackground
                )!!
            )
            setContent {
                MdcTheme {
                    QuestionMapDialogContent(this@QuestionMapDialog)
                }
            }
        }
    }
}
