package com.tellefen.android.theory.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.tellefen.android.theory.models.NoteNavItem
import icons.ExpandIcon
import org.greenrobot.eventbus.EventBus

/**
 * The notes' navigation tree in the viewer's drawer: each entry and, when opened, its sub-notes.
 * The entry holding the open note is shown in bold; a tap on an entry with a note opens that note
 * (a [ViewNotesFragment.ChangeNoteEvent] the viewer handles).
 */
@Composable
fun NoteNavigation(viewModel: ViewNotesFragment.ViewModel) {
    val state by viewModel.navItemsState.observeAsState()
    val items = state?.data ?: return
    LazyColumn(Modifier.fillMaxSize()) {
        items.forEach { item ->
            item {
                Row(Modifier.fillMaxWidth().clickable { open(item.model) }.padding(horizontal = 16.dp, vertical = 8.dp)) {
                    Text(
                        item.model.title,
                        Modifier.weight(1f),
                        fontWeight = if (item.isEnabled.value) FontWeight.Bold else FontWeight.Normal,
                    )
                    if (!item.model.items.isNullOrEmpty()) {
                        IconButton(onClick = { item.isExpanded.value = !item.isExpanded.value }) {
                            Icon(ExpandIcon.vector(), "Expand", Modifier.rotate(if (item.isExpanded.value) 180f else 0f))
                        }
                    }
                }
            }
            if (item.isExpanded.value) {
                item.model.items.orEmpty().forEach { child ->
                    item {
                        Text(
                            child.title,
                            Modifier.fillMaxWidth().clickable { open(child) }.padding(start = 32.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
                            style = MaterialTheme.typography.body2,
                        )
                    }
                }
            }
        }
    }
}

private fun open(item: NoteNavItem) {
    item.noteId?.let { EventBus.getDefault().post(ViewNotesFragment.ChangeNoteEvent(it)) }
}
