package com.tellefen.android.pastyearquestion.ui.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.question.Question
import html.HtmlContent
import uistate.isError
import uistate.isLoading

/**
 * The bookmark sheet of a question: while its groups load a spinner, then the list
 * [BookmarkGroupListContent] builds (the chapter card, every group with a mark showing whether the
 * question is in it, a tap adding or removing it, and the row for a new group).
 */
@Composable
fun BookmarkGroupDialogContent(dialog: AddQuestionToBookmarkGroupDialog) {
    val state = dialog.viewModel.uiData.stateFlow.collectAsState()
    Column(modifier = Modifier.fillMaxWidth()) {
        when {
            state.value.isLoading() -> CircularProgressIndicator(
                modifier = Modifier.padding(16.dp).align(Alignment.CenterHorizontally)
            )
            state.value.isError() -> Text(
                text = state.value.error?.message ?: "The bookmark groups could not be loaded.",
                modifier = Modifier.padding(16.dp),
            )
            else -> LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                content = BookmarkGroupListContent(state.value.data?.question, true, dialog, state),
            )
        }
    }
}

/** A question's text as the bookmark sheet quotes it (its English content, without markup). */
@Composable
fun HtmlJsBridge(question: Question) {
    Text(text = HtmlContent.parse(question.getQuestion("en").content.orEmpty()).toPlainText(), maxLines = 6)
}
