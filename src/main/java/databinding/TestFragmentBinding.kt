/*
 * Gives typed access to the test screen's DrawerLayout root and its toolbar, tabs, loading bar and
 * pager. inflate builds the layout detached, may add it to the parent, then passes it to bind.
 * bind finds each child by id and throws if one is missing.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.tellefen.android.tests.R

/**
 * View binding of layout/tests_test_fragment: the test-series test screen (toolbar, section tabs,
 * question pager, loading bar) inside a drawer that holds the question palette.
 */
class TestFragmentBinding(
    private val rootView: DrawerLayout,
    val drawer: DrawerLayout,
    val toolbar: MaterialToolbar,
    val tabLayout: TabLayout,
    val loading: LinearProgressIndicator,
    val pager: ViewPager2,
) : ViewBinding {
    override fun getRoot(): DrawerLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): TestFragmentBinding {
            fun <T : View> required(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The view is passed twice because the root itself is the drawer, so rootView and
            // drawer are the same object.
            return TestFragmentBinding(
                view as DrawerLayout, view, required(R.id.toolbar), required(R.id.tabLayout),
                required(R.id.loading), required(R.id.pager),
            )
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TestFragmentBinding {
            // Inflating with attach set to false returns the new root itself, not the parent,
            // which bind must cast to DrawerLayout. Attaching is then done by hand.
            val view = inflater.inflate(R.layout.tests_test_fragment, parent, false)
            // When parent is null, attachToParent has no effect.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }
    }
}
