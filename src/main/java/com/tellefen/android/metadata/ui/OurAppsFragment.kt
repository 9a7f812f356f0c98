/*
 * Hosts the apps list in a fragment whose view is a ComposeView themed with MdcTheme. The fragment
 * passes itself down so that list items can reach it.
 */
package com.tellefen.android.metadata.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.google.accompanist.themeadapter.material.MdcTheme

class OurAppsFragment : Fragment() {
    /**
     * Describes one listed app: an icon URL, a display title, and an id that is compared with
     * ApiClient.appId() to hide the running app.
     */
    data class App(
        val icon: String,
        val title: String,
        val id: String
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        return ComposeView(context, null, 0).apply {
            // This ties the composition to the fragment's view lifecycle, so it is disposed when
            // the view is destroyed, even while the fragment instance still exists.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MdcTheme {
                    OurAppsContent(this@OurAppsFragment)
                }
            }
        }
    }
}
