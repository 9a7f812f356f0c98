package databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout

/** View binding of layout/fragment_chapter (the PYQ chapter screen: toolbar, tabs and pager). */
class FragmentChapterBinding(
    private val rootView: CoordinatorLayout,
    val header: RelativeLayout,
    val container: LinearLayout,
    val tabs: TabLayout,
    val toolbar: MaterialToolbar,
    val pager: ViewPager2,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The loading indicator (id chapter_progress), shown while the chapter loads. */
    val progressView: View? get() = rootView.findViewById<View>(com.tellefen.app.R.id.chapter_progress)

    /** The pages' container, shown once the chapter has loaded. */
    val contentLayout: LinearLayout get() = container
}
