package com.tellefen.android.metadata.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.glide.GlideImage

/** One of the publisher's apps: its icon and title; a tap opens it in the Play Store. */
@Composable
fun ExamCardRow(app: OurAppsFragment.App, fragment: OurAppsFragment) {
    val open = remember(fragment, app) { OpenOurAppAction(fragment, app) }
    Card(modifier = Modifier.width(120.dp).clickable(onClick = open)) {
        Column(
            modifier = Modifier.padding(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            GlideImage(imageModel = { app.icon }, modifier = Modifier.size(56.dp))
            Text(app.title, style = MaterialTheme.typography.body2, textAlign = TextAlign.Center)
        }
    }
}
