package com.tellefen.android.theory.ui

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import exam.content.Chapter

/**
 * One row of the notes chapters list built by PhoneVerificationUiBuilder kind 5: the chapter's
 * title; tapping it opens the chapter's notes (route `notes-view`), as [ChaptersContent]'s rows do.
 */
@Composable
fun LazyItemScope.NotesChapterRow(chapter: Chapter, fragment: ChaptersFragment) {
    Text(
        text = chapter.title,
        modifier = Modifier.fillMaxWidth().clickable {
            fun arg(value: String) = Uri.encode(value)
            fragment.findNavController().navigate(
                "notes-view?country=${arg(chapter.country)}&examGroup=${arg(chapter.examGroup)}&exam=${arg(chapter.exam)}" +
                    "&subject=${arg(chapter.subject)}&chapter=${arg(chapter.metaId)}&title=${arg(chapter.title)}"
            )
        }.padding(16.dp),
    )
    Divider()
}
