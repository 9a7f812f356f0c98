/*
 * Draws one dropdown row: a 24dp image loaded asynchronously from a scaled URL, an 8dp gap, then a
 * label read from a string resource.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.settings.HtmlFormat

@Composable
fun RowScope.DropdownItemContent() {
    // The same 24dp is passed to the URL helper and to the image size, so change both together.
    val url = HtmlFormat.scaledImageUrl(
        "https://assets.cdn.example/fly/@width/image/monitoring.png",
        24.dp
    )
    coil.compose.AsyncImage(url, null, Modifier.size(24.dp))

    Spacer(Modifier.width(8.dp))

    Text(stringResource(2131952147))
}
