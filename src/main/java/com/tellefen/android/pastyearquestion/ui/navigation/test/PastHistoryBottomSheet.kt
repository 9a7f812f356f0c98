/*
 * Shows a bottom sheet whose only view is a ComposeView built in onCreateView. It reads the groups
 * from QuestionRepository and tallies the state in each question's userState.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.google.accompanist.themeadapter.material.MdcTheme
import com.tellefen.android.core.models.QuestionState
import com.tellefen.android.design.dialogs.EGBottomSheetDialogFragment
import repository.QuestionRepository

/**
 * The lite test's result summary: for each group of the session in progress, how many questions
 * are answered, marked and not seen yet.
 */
class PastHistoryBottomSheet : EGBottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // MdcTheme takes the Material theme of the hosting context, so the h6 and
                // subtitle1 styles below follow the app's theme.
                MdcTheme {
                    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text("Summary", style = MaterialTheme.typography.h6)
                        // One title and one line of counts is drawn per group, in the order
                        // QuestionRepository.all() returns them.
                        QuestionRepository.all().forEach { group ->
                            val states = group.questions.map { it.userState.state }
                            Text(group.title, style = MaterialTheme.typography.subtitle1)
                            // MARKED and ATTEMPTED_MARKED both count as marked, and other states
                            // such as SEEN count nowhere, so the three figures need not add up to
                            // the group's size. For example, states [ANSWERED, ATTEMPTED_MARKED,
                            // SEEN, NOT_SEEN] give "Answered 1 · Marked 1 · Not seen 1".
                            Text(
                                "Answered ${states.count { it == QuestionState.ANSWERED }} · " +
                                    "Marked ${states.count { it == QuestionState.MARKED || it == QuestionState.ATTEMPTED_MARKED }} · " +
                                    "Not seen ${states.count { it == QuestionState.NOT_SEEN }}"
                            )
                        }
                    }
                }
            }
        }
}
