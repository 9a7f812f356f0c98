package databinding

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding

/** View binding of the bookmark-group sheet (its root is the Compose view that draws the sheet). */
class BookmarkGroupDialogBinding(private val rootView: ComposeView) : ViewBinding {
    override fun getRoot(): View = rootView
}
