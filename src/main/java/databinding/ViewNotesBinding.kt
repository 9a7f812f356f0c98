package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.tellefen.android.theory.R

/**
 * View binding of layout/view_notes: the note viewer (toolbar, loading bar, empty text, the note's
 * web view container) inside a drawer that holds the notes' navigation tree.
 */
class ViewNotesBinding(
    private val rootView: DrawerLayout,
    val drawerLayout: DrawerLayout,
    val rootLayout: LinearLayout,
    val toolbar: MaterialToolbar,
    val progressBar: LinearProgressIndicator,
    val emptyState: TextView,
    val webContainer: FrameLayout,
) : ViewBinding {
    override fun getRoot(): DrawerLayout = rootView

    /** The buttons that step to the previous and next note, under the web view. */
    val prevButton: com.google.android.material.button.MaterialButton?
        get() = rootView.findViewById(R.id.prevButton)
    val nextButton: com.google.android.material.button.MaterialButton?
        get() = rootView.findViewById(R.id.nextButton)

    companion object {
        @JvmStatic
        fun bind(view: View): ViewNotesBinding {
            fun <T : View> required(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return ViewNotesBinding(
                view as DrawerLayout, view, required(R.id.rootLayout), required(R.id.toolbar),
                required(R.id.progressBar), required(R.id.emptyState), required(R.id.webContainer),
            )
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewNotesBinding {
            val view = inflater.inflate(R.layout.view_notes, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }
    }
}
