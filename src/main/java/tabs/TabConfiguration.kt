package tabs

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisGroupFragment

/**
 * Titles the tabs of the routers' pagers, by [kind]: 13 the past-question home's pages (subjects,
 * papers, then mock tests when the exam has them); 15 a test analysis's groups, [target] being
 * the list of its pages.
 */
class TabConfiguration(val kind: Int, val target: Any) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = when (kind) {
            13 -> listOf("Subjects", "Papers", "Mock Tests")[position]
            15 -> ((target as List<*>)[position] as TestAnalysisGroupFragment.GroupViewModel.FragmentData).title
            else -> throw IllegalArgumentException("No tab titles of kind $kind")
        }
    }
}
