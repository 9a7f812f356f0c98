/*
 * On invocation, picks a dialog by id and shows it on the fragment's child fragment manager: id 0
 * opens CheckTestQuotaDialog with a personalized flag and a route built from the fragment's
 * country, exam group, exam and subject, and any other id opens the sort dialog.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import params.AnalyticsParams
import android.net.Uri

import com.tellefen.android.pastyearquestion.ui.dialogs.CheckTestQuotaDialog

class ChapterDialogAction(
    val fragment: ChaptersFragment,
    val id: Int
) : Function0<Unit> {
    override fun invoke() {
        when (id) {
            0 -> {
                val compositeBallStyle = CheckTestQuotaDialog()
                val first = Pair("isPersonalized", true)
                // Only the country goes through Uri.encode, so "United Kingdom" becomes
                // "United%20Kingdom"; examGroup, exam and subject are substituted exactly as the
                // fragment holds them.
                val encode = Uri.encode(fragment.country)
                val replaced = "past-question-personalized-subject-test-chapters?country={country}&examGroup={examGroup}&exam={exam}&subject={subject}"
                    .replace("{country}", encode)
                val replaced2 = replaced.replace("{examGroup}", fragment.examGroup)
                val replaced3 = replaced2.replace("{exam}", fragment.exam)
                val replaced4 = replaced3.replace("{subject}", fragment.subject)
                val second = Pair("uri", replaced4)
                compositeBallStyle.arguments = AnalyticsParams.bundleOf(first, second)
                compositeBallStyle.show(fragment.childFragmentManager, "check_test_quota_dialog")
            }
            else -> {
                val instance = com.tellefen.android.metadata.ui.common.ChaptersFragment.SortDialog()
                instance.show(fragment.childFragmentManager, "sort_dialog")
            }
        }
    }
}
