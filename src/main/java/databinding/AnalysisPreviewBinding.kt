/*
 * Holds the views of one inflated analysis preview layout. bind looks each view up by id from the
 * root and fails at once if any is missing, so later code can use the fields without null checks.
 */
package databinding

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.tellefen.android.pastyearquestion.R

/**
 * View binding of layout/analysis_preview (an analysis's question preview: toolbar, one tab per
 * group, a progress bar and the question pager).
 */
class AnalysisPreviewBinding(
    private val rootView: CoordinatorLayout,
    val indicator: LinearProgressIndicator,
    val tabLayout: TabLayout,
    val toolbar: MaterialToolbar,
    val viewPager: ViewPager2,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): AnalysisPreviewBinding {
            // Local helper: returns findViewById's result as the type the caller expects, or
            // throws a NullPointerException that names the missing id's resource.
            fun <T : View> required(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The root must be a CoordinatorLayout, or the cast throws a ClassCastException. The
            // tab layout is found under R.id.tabs, not R.id.tabLayout.
            return AnalysisPreviewBinding(
                view as CoordinatorLayout, required(R.id.indicator), required(R.id.tabs), required(R.id.toolbar),
                required(R.id.view_pager),
            )
        }
    }
}
