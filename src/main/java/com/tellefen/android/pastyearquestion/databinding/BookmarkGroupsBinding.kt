/*
 * Holds the views of an already inflated bookmark-groups layout: bind looks up each child by id
 * once and passes them to the constructor, so callers reach them as fields. The root view must be
 * a CoordinatorLayout, or the cast in bind throws ClassCastException.
 */
package com.tellefen.android.pastyearquestion.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.tellefen.android.pastyearquestion.R

/** View binding of layout/bookmark_groups: bookmark groups as tabs over a pager, with a loading indicator. */
class BookmarkGroupsBinding(
    private val rootView: CoordinatorLayout,
    val container: FrameLayout,
    val progressBar: CircularProgressIndicator,
    val tabLayout: TabLayout,
    val toolbar: MaterialToolbar,
    val viewPager: ViewPager2,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): BookmarkGroupsBinding {
            // findViewById returns null when the id is not under view. This throws
            // NullPointerException naming the missing resource, so a layout without one of these
            // views fails at bind time and not at first use.
            fun <T : View> required(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return BookmarkGroupsBinding(
                view as CoordinatorLayout, required(R.id.page_container), required(R.id.progress), required(R.id.tabs),
                required(R.id.toolbar), required(R.id.view_pager),
            )
        }
    }
}
