/*
 * Lays out one subject as a row: a 60dp image, then a column with the title and an HTML
 * description, then a More button that opens a dropdown menu. The description is parsed into
 * styled text and shown through a platform TextView. The menu's open flag is remembered state: the
 * button sets it, dismissal clears it, and SubjectsDropdownContent receives it.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import android.os.Build
import android.text.Html
import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.settings.HtmlFormat
import exam.content.Subject

@Composable
fun SubjectDetailContent(fragment: SubjectsFragment, subject: Subject) {
    Row(
        modifier = Modifier.fillMaxWidth(1f).padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Stays null when subject.image is null, and no sized URL is built.
        val imageUrl = subject.image?.let { HtmlFormat.sizedImageUrl(it, 60.dp, 60.dp) }
        // Subject image, 60dp square
        coil.compose.AsyncImage(imageUrl, null, Modifier.width(60.dp).height(60.dp))

        // Weight with fill gives this column the width left after the fixed image and the menu
        // box.
        Column(Modifier.fillMaxHeight().weight(1f, true)) {
            Text(subject.title, style = MaterialTheme.typography.h6)

            val keyValuePairs = subject.keyValuePairs
            // The pq_description entry comes first, then subject.description. If the map is null
            // or lacks that key, and the description is also null, an empty string is parsed.
            val description = keyValuePairs?.get("pq_description") ?: subject.description ?: ""
            // The flags overload of Html.fromHtml exists only from API 24, so older devices use
            // the single-argument form.
            val spannedText = if (Build.VERSION.SDK_INT >= 24) {
                Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(description)
            }
            // A TextView shows the Spanned result, since Compose Text does not take a Spanned. The
            // update block sets the text again on recomposition.
            AndroidView(
                factory = { TextView(it) },
                modifier = Modifier.fillMaxWidth(1f).padding(top = 8.dp),
                update = { it.text = spannedText },
            )
        }

        Box {
            val expanded = remember { mutableStateOf(false) }
            IconButton(
                onClick = { expanded.value = true },
                content = NavigationComposables3.moreLabelContent,
            )
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false },
            ) {
                SubjectsDropdownContent(fragment, subject, expanded)
            }
        }
    }
}
