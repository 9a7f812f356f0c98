package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.tabs.TabLayout

/** The view bindings of the analysis group screens, as ViewBinding would generate them. */
object Bindings {

    /** layout/fragment_test_analysis_group: a grouping's tabs over a pager. */
    class GroupBinding(
        private val rootView: CoordinatorLayout,
        val tabs: TabLayout,
        val toolbar: MaterialToolbar,
        val viewpager: ViewPager2,
    ) : ViewBinding {
        override fun getRoot(): View = rootView
    }

    /** layout/fragment_test_analysis_single_group: one group's list, with a loading indicator. */
    class SingleGroupBinding(
        private val rootView: ConstraintLayout,
        val loading: CircularProgressIndicator,
        val list: RecyclerView,
    ) : ViewBinding {
        override fun getRoot(): View = rootView
    }
}
