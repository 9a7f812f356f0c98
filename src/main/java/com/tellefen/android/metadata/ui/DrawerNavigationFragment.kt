/*
 * Shows the navigation drawer as a themed Compose view and keeps a destination listener registered
 * on the NavController while that view exists. The listener is added in `onViewCreated` and
 * removed in `onDestroyView` using the same stored instance, so rebuilding the view never leaves
 * listeners stacked up. `title` is Compose state, so drawer content that reads it recomposes when
 * it changes. The two `open` methods carry out drawer entries: one opens this app's system
 * notification settings and the other opens the about page.
 */
package com.tellefen.android.metadata.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.google.accompanist.themeadapter.material.MdcTheme
import app.keys.NavigationHelper
import com.tellefen.android.core.extensions.openCustomTab

class DrawerNavigationFragment : Fragment() {

    /**
     * Nullable, and starts as an empty string rather than null.
     */
    val title: MutableState<String?> = mutableStateOf("")

    /**
     * Stored so that `onDestroyView` removes exactly the listener that was added. It is null
     * whenever no view exists.
     */
    private var destinationChangedListener: DestinationChangedListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                MdcTheme {
                    DrawerNavigationContent(this@DrawerNavigationFragment)(currentComposer, 0)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listener = DestinationChangedListener(
            0, this
        )
        destinationChangedListener = listener
        // `onViewCreated` runs once for each view created, and `onDestroyView` removes this
        // listener, so each view has exactly one registration.
        NavigationHelper.findNavController(this).addOnDestinationChangedListener(
            listener
        )
    }

    override fun onDestroyView() {
        destinationChangedListener?.let {
            NavigationHelper.findNavController(this).removeOnDestinationChangedListener(it)
        }
        destinationChangedListener = null
        super.onDestroyView()
    }

    /** The drawer's "Notifications" entry: the system's notification settings for this app. */
    fun openNotifications() {
        val context = requireContext()
        // `EXTRA_APP_PACKAGE` points the settings screen at this app's own notification settings
        // instead of the global list.
        val intent = android.content.Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, context.packageName)
        context.startActivity(intent)
    }

    /** The drawer's "About" entry: the about page in a custom tab. */
    fun openAbout() {
        DrawerLinkHandler(this, 0)()
    }
}
