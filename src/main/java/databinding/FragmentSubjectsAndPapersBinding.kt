/*
 * Inflates or binds the PYQ home layout and keeps its tabs, progress bar, pager and error panel.
 * inflate always ends in bind, which fetches each of these views by id.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.tellefen.app.R

/** View binding of layout/fragment_subjects_and_papers (the PYQ home: tabs, progress and pager). */
class FragmentSubjectsAndPapersBinding(
    private val rootView: LinearLayout,
    val tabLayout: TabLayout,
    val progressIndicator: LinearProgressIndicator,
    val viewPager: ViewPager2,
    /** The panel a failed load shows (the home's ErrorController). */
    val errorPanel: android.widget.TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSubjectsAndPapersBinding =
            bind(inflater.inflate(R.layout.fragment_subjects_and_papers, parent, false).also { if (attachToParent) parent?.addView(it) })

        /**
         * Each lookup uses !!, so a missing id throws a NullPointerException without naming the
         * id. The root must be a LinearLayout, or the cast throws.
         */
        fun bind(view: View) = FragmentSubjectsAndPapersBinding(
            view as LinearLayout,
            view.findViewById(R.id.tab_layout)!!,
            view.findViewById(R.id.progress_indicator)!!,
            view.findViewById(R.id.view_pager)!!,
            view.findViewById(R.id.error_panel)!!,
        )
    }
}
