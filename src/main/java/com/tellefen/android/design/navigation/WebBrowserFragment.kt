package com.tellefen.android.design.navigation

import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.tellefen.android.core.extensions.resolveThemeColor

/**
 * Opens an external URL in a Chrome Custom Tab and pops itself from the back stack.
 */
class WebBrowserFragment : Fragment() {

    private var popped = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any failure here is swallowed so the pop below still runs: no url argument, a null theme
        // color hitting !!, or no app to open the tab.
        runCatching {
            val uri = arguments?.getString("url")?.let { Uri.parse(it) }
            if (uri != null) {
                val builder = CustomTabsIntent.Builder().apply {
                    setShowTitle(true)
                    // theme color attribute used for the toolbar
                    val themeColor = requireContext().resolveThemeColor(2130968884)!!
                    setDefaultColorSchemeParams(
                        CustomTabColorSchemeParams.Builder()
                            .setToolbarColor(themeColor)
                            .build()
                    )
                }
                builder.build().launchUrl(requireContext(), uri)
            }
        }
        // Pop self immediately.
        runCatching {
            // The tab opens over the app, so popping now leaves the previous screen underneath.
            popped = findNavController().popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()
        // Pops if onCreate did not pop and the fragment is still attached when it resumes.
        if (isAdded && !popped) {
            findNavController().popBackStack()
        }
    }
}
