package app.dispatch

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tellefen.android.pastyearquestion.ui.navigation.ChapterFragment

/**
 * Titles the tabs of a pager whose pages [data] describes; [kind] names the screen. Kind 4 is the
 * chapter screen: each page's key in the chapter's tab set gets its title from the screen's tabs.
 */
class TabConfigurator(
    private val data: Any,
    private val kind: Int,
    private val target: Any
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            4 -> {
                val state = data as ChapterFragment.ChapterViewModel.ChapterUiState
                tab.text = (target as ChapterFragment).tabs[state.tabs.elementAt(position)]
            }
        }
    }
}
