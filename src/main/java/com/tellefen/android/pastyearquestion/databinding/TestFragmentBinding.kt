package com.tellefen.android.pastyearquestion.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.tellefen.android.pastyearquestion.R

/**
 * View binding of layout/test_fragment: the test or practice screen (toolbar, group tabs, question
 * pager, a loading ticker) inside a drawer that holds the question navigation.
 */
class TestFragmentBinding(
    private val rootView: DrawerLayout,
    val pager: ViewPager2,
    val tabs: TabLayout,
    val ticker: LinearProgressIndicator,
    val toolbar: MaterialToolbar,
) : ViewBinding {
    override fun getRoot(): DrawerLayout = rootView

    /** The group tabs under the name the tab-selecting coroutine (SelectTabCoroutine) reads them. */
    val tabLayout: TabLayout get() = tabs

    companion object {
        @JvmStatic
        fun bind(view: View): TestFragmentBinding {
            fun <T : View> required(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return TestFragmentBinding(
                view as DrawerLayout, required(R.id.view_pager), required(R.id.tabs), required(R.id.ticker),
                required(R.id.toolbar),
            )
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TestFragmentBinding {
            val view = inflater.inflate(R.layout.test_fragment, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }
    }
}
