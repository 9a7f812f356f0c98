package databinding

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout

/** View binding of layout/fragment_quiz (QuizFragment); its root is the drawer. */
class FragmentQuizBinding(
    private val rootView: View,
    val navigation: FragmentContainerView,
    val loadingLayout: LinearLayout,
    val tabLayout: TabLayout,
    val toolbar: MaterialToolbar,
    val pager: ViewPager2,
) : ViewBinding {
    /** The drawer that holds the question navigation. */
    val drawerLayout: View get() = rootView

    override fun getRoot(): View = rootView
}
