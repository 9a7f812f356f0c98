/*
 * Lays out one exam as a row with a 50 dp image on the left and a column filling the rest, which
 * holds the bold title and an optional row of badges. Each badge is drawn by the fragment's
 * ExamBadge, so the fragment is needed here only for badges.
 */
package com.tellefen.android.metadata.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.E_2
import androidx.compose.ui.text.font.C_2
import androidx.compose.ui.unit.dp
import images.resolveImageUrl
import exam.content.Exam

@Composable
fun ExamCard(
    exam: Exam,
    fragment: ChooseExamFragment
) {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The image is null when the exam has none. resolveImageUrl gets 35 as its second
        // argument, and the result goes to E_2.h whether or not it is null.
        val image = exam.image?.let { resolveImageUrl(it, 35) }
        E_2.h(
            image,
            Modifier.height(50.dp).width(50.dp),
        )

        // weight(1f) gives the column all the width left after the 50 dp image and 12 dp spacing,
        // so the title stays beside the image instead of widening the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = exam.title,
                modifier = Modifier.fillMaxWidth(),
                fontWeight = C_2.H,
                style = MaterialTheme.typography.body1,
            )

            // The badge row is skipped when badges is null and also when it is an empty list, so
            // no empty spaced row is emitted.
            exam.badges?.takeIf(Collection<Exam.Badge>::isNotEmpty)?.let { list ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    list.forEachIndexed { index, badge ->
                        key(index) {
                            fragment.ExamBadge(badge)
                        }
                    }
                }
            }
        }
    }
}
