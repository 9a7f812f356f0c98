package app.list

import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.AnalysisDispatchFunction

/**
 * View type of an item in a group analysis list, as [AnalysisDispatchFunction] kind 0 inflates it.
 * The list holds the test's summary first, then a section title, then one analysis per section:
 * the title (a String) is a header (1), the summary a chart card (2) and every section's analysis
 * an expanded card with its title (3).
 */
class GroupItemViewType : (Int, Any) -> Int {
    override fun invoke(position: Int, item: Any): Int = when {
        item is String -> 1
        position == 0 -> 2
        else -> 3
    }
}
