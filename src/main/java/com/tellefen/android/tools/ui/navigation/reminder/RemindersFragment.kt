/*
 * Hosts the reminder list in a ComposeView, wrapped in MdcTheme so it takes on the view-based
 * Material theme.
 */
package com.tellefen.android.tools.ui.navigation.reminder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.google.accompanist.themeadapter.material.MdcTheme

class RemindersFragment: Fragment() {

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val composeView = ComposeView(this.requireContext())
    // Ties the composition to the fragment's view lifecycle, so it is disposed when the view is
    // destroyed, even while the fragment itself survives on the back stack.
    composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    composeView.setContent {
      MdcTheme {
        RemindersListContent(this@RemindersFragment)()
      }
    }
    return composeView
  }
}
