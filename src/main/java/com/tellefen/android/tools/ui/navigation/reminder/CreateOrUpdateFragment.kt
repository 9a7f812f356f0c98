/*
 * Hosts a Compose screen inside a Fragment: onCreateView returns a ComposeView whose content,
 * wrapped in MdcTheme, is drawn by a GetCallContinuation built from this fragment.
 */
package com.tellefen.android.tools.ui.navigation.reminder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.google.accompanist.themeadapter.material.MdcTheme

class CreateOrUpdateFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it never
            // outlives a recreated fragment view.
            setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MdcTheme {
                    GetCallContinuation(this@CreateOrUpdateFragment).invoke(currentComposer, 0)
                }
            }
        }
    }
}
