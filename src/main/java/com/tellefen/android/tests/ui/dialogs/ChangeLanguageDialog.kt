/*
 * Shows the change-language bottom sheet as Compose content inside a ComposeView. The view is
 * painted with the theme's surface color, and the content is wrapped in MdcTheme so Compose takes
 * on the Material view theme. The content is built from this fragment, passed as its only
 * argument.
 */
package com.tellefen.android.tests.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels

import com.tellefen.android.core.extensions.resolveThemeColor
import com.tellefen.android.design.dialogs.EGBottomSheetDialogFragment
import com.tellefen.android.tests.ui.viewmodels.TestViewModel
import com.google.accompanist.themeadapter.material.MdcTheme
import com.google.android.material.R

class ChangeLanguageDialog : EGBottomSheetDialogFragment() {

    /**
     * Activity-scoped, so it is the same TestViewModel instance as other fragments of the host
     * activity.
     */
    val viewModel = activityViewModels<TestViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {

            // The !! throws if resolveThemeColor returns null for colorSurface.
            setBackgroundColor(resolveThemeColor(requireContext(), R.attr.colorSurface)!!)
            // Disposes the composition when the view tree's lifecycle is destroyed, not merely on
            // detach.
            setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                MdcTheme {
                    ChangeLanguageDialogContent(
                        this@ChangeLanguageDialog
                    )()
                }
            }
        }
    }
}
