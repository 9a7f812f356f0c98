package app.list

import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.AnalysisDispatchFunction

/**
 * View type of an item in a group analysis list, as [AnalysisDispatchFunction] kind 0 inflates it:
 * a section title (String) is a header (1), every group's analysis is a chart card (2).
 */
class GroupItemViewType : (Int, Any) -> Int {
    override fun invoke(position: Int, item: Any): Int = if (item is String) 1 else 2
}
