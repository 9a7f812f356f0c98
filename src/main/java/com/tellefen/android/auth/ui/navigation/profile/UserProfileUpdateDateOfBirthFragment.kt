/*
 * Hosts the date-of-birth editor in a ComposeView themed with MdcTheme, with content built from
 * the fragment itself. selectedDate holds the chosen date as Compose state, so content that reads
 * it recomposes on change; it starts as null.
 */
package com.tellefen.android.auth.ui.navigation.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.google.accompanist.themeadapter.material.MdcTheme

class UserProfileUpdateDateOfBirthFragment : Fragment() {
    @JvmField val selectedDate = mutableStateOf<String?>(null)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle is destroyed, so each new
        // fragment view builds a fresh composition.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            MdcTheme {
                // The title, the date, the picker's button and, once a date exists, the Save.
                UserProfileDateOfBirthContent(this@UserProfileUpdateDateOfBirthFragment)(androidx.compose.runtime.currentComposer, 0)
            }
        }
    }
}
