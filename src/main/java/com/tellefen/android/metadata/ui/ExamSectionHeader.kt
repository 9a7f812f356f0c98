/*
 * Shows a group's header title in the h6 style. Callers must pass a group whose header is set.
 */
package com.tellefen.android.metadata.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun ExamSectionHeader(
    group: ChooseExamFragment.ViewModel.Group
) {
    Text(
        text = group.header!!.title,
        style = MaterialTheme.typography.h6,
    )
}
