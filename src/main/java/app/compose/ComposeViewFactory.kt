package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

/**
 * Utility factory for creating ComposeView instances in a consistent manner across fragments.
 */
object ComposeViewFactory {

    /**
     * Creates a configured ComposeView with disposal strategy and content.
     */
    fun Fragment.createComposeView(content: @Composable () -> Unit): ComposeView {
        // requireContext() throws if the fragment is not attached, so call this only from
        // onCreateView or later.
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view tree lifecycle is destroyed,
            // not when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent(content)
        }
    }
}
