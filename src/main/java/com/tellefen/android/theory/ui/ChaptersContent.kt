package com.tellefen.android.theory.ui

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.tellefen.android.core.ui.ViewState
import exam.content.Chapter

/**
 * The notes chapters of [fragment]'s subject: a list of chapter titles; tapping one opens its
 * notes (route `notes-view`, registered by HomeActivity). Shows a spinner while loading and the
 * error's message when the load fails.
 */
@Composable
fun ChaptersContent(fragment: ChaptersFragment) {
    val viewModel = ViewModelProvider(fragment)[ChaptersFragment.ChaptersViewModel::class.java]
    val state by viewModel.chaptersState.observeAsState()
    val chapters = state?.data
    when {
        chapters != null -> LazyColumn(Modifier.fillMaxSize()) {
            items(chapters, key = { it.metaId }) { chapter ->
                Text(
                    text = chapter.title,
                    modifier = Modifier.fillMaxWidth().clickable { openNotes(fragment, chapter) }.padding(16.dp),
                )
                Divider()
            }
        }
        state?.state == ViewState.ERROR -> Text(state?.error?.message.orEmpty(), Modifier.padding(16.dp))
        else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
}

private fun openNotes(fragment: ChaptersFragment, chapter: Chapter) {
    fun arg(value: String) = Uri.encode(value)
    fragment.findNavController().navigate(
        "notes-view?country=${arg(chapter.country)}&examGroup=${arg(chapter.examGroup)}&exam=${arg(chapter.exam)}" +
            "&subject=${arg(chapter.subject)}&chapter=${arg(chapter.metaId)}&title=${arg(chapter.title)}"
    )
}
