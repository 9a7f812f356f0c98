/*
 * Holds typed references to the question pager screen's root CoordinatorLayout, its ViewPager2 and
 * its toolbar. bind finds each child by id under the given view and throws as soon as one is
 * absent, so every field is set once an instance exists.
 */
package databinding

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.MaterialToolbar
import com.tellefen.android.pastyearquestion.R

/** View binding of layout/view_questions_pager (a toolbar over a pager of questions). */
class QuestionPagerBinding(
    private val rootView: CoordinatorLayout,
    val pager: ViewPager2,
    val toolbar: MaterialToolbar,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): QuestionPagerBinding {
            // findViewById returns null when the id is absent, and this turns that into a
            // NullPointerException that names the resource.
            fun <T : View> required(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The cast assumes the view is the layout's root CoordinatorLayout; any other root
            // throws ClassCastException here.
            return QuestionPagerBinding(view as CoordinatorLayout, required(R.id.view_pager), required(R.id.toolbar))
        }
    }
}
