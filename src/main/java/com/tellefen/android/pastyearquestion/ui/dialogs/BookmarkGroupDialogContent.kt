package com.tellefen.android.pastyearquestion.ui.dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.question.Question
import html.HtmlContent
import uistate.isError
import uistate.isLoading

/**
 * The bookmark sheet of a question: every bookmark group with a check showing whether the question
 * is in it (a tap adds or removes it), a button for a new group, and the chapter bookmark card.
 */
@Composable
fun BookmarkGroupDialogContent(dialog: AddQuestionToBookmarkGroupDialog) {
    val state by dialog.viewModel.uiData.stateFlow.collectAsState()
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(text = "Save to a bookmark group", style = MaterialTheme.typography.h6)
        val data = state.data
        when {
            state.isLoading() -> CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
            data != null -> {
                data.groups.forEach { group ->
                    val inGroup = group.ids.contains(dialog.questionId)
                    Row(
                        modifier = Modifier.fillMaxWidth()
                            .clickable { dialog.addOrRemoveQuestionFromGroup(group, data.question) },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Checkbox(checked = inGroup, onCheckedChange = null)
                        Text(text = "${group.title} (${group.count})")
                    }
                }
                TextButton(onClick = { NewBookmarkGroupDialog().show(dialog.childFragmentManager, "new_group") }) {
                    Text(text = "New group")
                }
                dialog.ChapterBookmarkGroupCard(data.question)
            }
            state.isError() -> Text(text = state.error?.message ?: "The bookmark groups could not be loaded.")
        }
    }
}

/** A question's text as the bookmark sheet quotes it (its English content, without markup). */
@Composable
fun HtmlJsBridge(question: Question) {
    Text(text = HtmlContent.parse(question.getQuestion("en").content.orEmpty()).toPlainText(), maxLines = 6)
}
