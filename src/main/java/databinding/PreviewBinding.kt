package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.tellefen.android.tests.R

/**
 * View binding of layout/test_analysis_preview: toolbar, result-group tabs, the container the
 * question is shown in, and the two buttons.
 */
class PreviewBinding(
    private val rootView: LinearLayout,
    val toolbar: MaterialToolbar,
    val tabLayout: TabLayout,
    val questionContainer: FrameLayout,
    val button: MaterialButton,
    val secondaryButton: MaterialButton,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    /** The result-group tabs, under the name the preview callbacks use. */
    val tabs: TabLayout get() = tabLayout

    /** The bar under the question with the previous and next buttons. */
    val bottomNav: LinearLayout? get() = rootView.findViewById<LinearLayout>(R.id.bottom_bar)

    /** Shows the next question. */
    val next: MaterialButton? get() = rootView.findViewById<MaterialButton>(R.id.next_button)

    /** Shows the previous question. */
    val previous: MaterialButton? get() = rootView.findViewById<MaterialButton>(R.id.previous_button)

    companion object {
        @JvmStatic
        fun bind(view: View): PreviewBinding {
            fun <T : View> required(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return PreviewBinding(
                view as LinearLayout, required(R.id.toolbar), required(R.id.tabLayout), required(R.id.questionContainer),
                required(R.id.button), required(R.id.secondaryButton),
            )
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PreviewBinding {
            val view = inflater.inflate(R.layout.test_analysis_preview, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }
    }
}
