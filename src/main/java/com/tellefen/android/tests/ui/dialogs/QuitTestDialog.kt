/*
 * Shows the quit-test bottom sheet as Compose content inside a ComposeView themed by MdcTheme. The
 * content receives this fragment.
 */
package com.tellefen.android.tests.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

import com.tellefen.android.design.dialogs.EGBottomSheetDialogFragment
import com.google.accompanist.themeadapter.material.MdcTheme

class QuitTestDialog : EGBottomSheetDialogFragment() {

    /**
     * Defaults to an empty lambda and isn't called anywhere in this class.
     */
    var onDismiss: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ComposeView(requireContext()).apply {
            // The composition lives until the view tree's lifecycle is destroyed.
            setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                MdcTheme {
                    QuitDialogContent(this@QuitTestDialog)(androidx.compose.runtime.currentComposer, 0)
                }
            }
        }
    }
}
