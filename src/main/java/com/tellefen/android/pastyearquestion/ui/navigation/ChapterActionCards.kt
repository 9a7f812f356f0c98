package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import exam.content.QuestionBucket
import userdata.TopicStatistics

/**
 * One entry of a chapter's "More" tab: an icon loaded from [img], a [title] and a [message]; a tap
 * runs [action].
 */
@Composable
fun ActionButton(modifier: Modifier?, title: String, message: String, img: String, action: () -> Unit) {
    Card(modifier = (modifier ?: Modifier).fillMaxWidth().padding(8.dp).clickable(onClick = action)) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(model = img.replace("@width", "96"), contentDescription = null, modifier = Modifier.size(40.dp))
            Spacer(Modifier.width(16.dp))
            Column {
                Text(title, style = MaterialTheme.typography.subtitle1)
                Text(message, style = MaterialTheme.typography.body2)
            }
        }
    }
}

/** The practice progress line shown above the test and practice buttons, when there is one. */
@Composable
private fun PracticeProgress(statistics: TopicStatistics?) {
    if (statistics != null && statistics.total > 0) {
        Text(
            "Practised ${statistics.attempted}/${statistics.total} · correct ${statistics.correctCount}, wrong ${statistics.wrongCount}",
            style = MaterialTheme.typography.caption
        )
    }
}

/** The chapter's two ways in: a timed test or a practice session, under its practice progress. */
@Composable
fun TestPracticeButtons(
    modifier: Modifier?,
    pcqStatistics: TopicStatistics?,
    startTestOnClick: () -> Unit,
    startPracticeOnClick: () -> Unit,
) {
    Column((modifier ?: Modifier).fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        PracticeProgress(pcqStatistics)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = startTestOnClick, modifier = Modifier.weight(1f)) { Text("Take Test") }
            Button(onClick = startPracticeOnClick, modifier = Modifier.weight(1f)) { Text("Practice") }
        }
    }
}

/** A question bucket of the chapter with its practice progress and its test and practice buttons. */
@Composable
fun BucketCard(
    modifier: Modifier?,
    bucket: QuestionBucket,
    statistics: TopicStatistics?,
    onTestClick: () -> Unit,
    onPracticeClick: () -> Unit,
) {
    Card((modifier ?: Modifier).fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp)) {
        Column(Modifier.padding(top = 12.dp, start = 12.dp, end = 12.dp)) {
            Text(bucket.title, style = MaterialTheme.typography.subtitle1)
            bucket.description?.let { Text(it, style = MaterialTheme.typography.body2) }
            TestPracticeButtons(Modifier, statistics, onTestClick, onPracticeClick)
        }
    }
}
