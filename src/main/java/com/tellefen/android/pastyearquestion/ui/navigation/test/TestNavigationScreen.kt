package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.core.ui.QuestionViewPagerEvent
import org.greenrobot.eventbus.EventBus

/**
 * The test's question navigation: each group's title and its question numbers; a number opens its
 * question in the test's pager (a QuestionViewPagerEvent with the pager position).
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun TestNavigationFragment.TestNavigationScreenContainer() {
    val fragment = this
    val testViewModel = fragment.testViewModel
    val groups = testViewModel.questionsResult.observeAsState().value?.data.orEmpty()
    LazyColumn(modifier = Modifier.fillMaxSize().padding(8.dp)) {
        var start = 0
        groups.forEach { group ->
            val first = start
            start += group.questions.size
            item { Text(text = group.title, style = MaterialTheme.typography.subtitle2) }
            item {
                FlowRow {
                    group.questions.indices.forEach { i ->
                        TextButton(onClick = { EventBus.getDefault().post(QuestionViewPagerEvent(first + i)) }) {
                            Text(text = "${first + i + 1}")
                        }
                    }
                }
            }
        }
    }
}
