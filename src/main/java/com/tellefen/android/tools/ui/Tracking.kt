package com.tellefen.android.tools.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import model.ToolItem

/*
 * The tools' cards as the Java lambdas call them (class TrackingKt), in compiled form: the composer,
 * its change flags and, for [TrackItem], the defaults mask (bit 3 set: no content).
 */

/** A tool's card: [title], the tool's dot and label in its colour, then [content]; a tap runs [onClick]. */
@OptIn(ExperimentalMaterialApi::class)
fun TrackItem(
    title: String,
    item: ToolItem,
    onClick: J7.a_2<*>,
    content: ComposableLambda?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = composehelpers.ComposerCalls.run(composer) {
    Card(onClick = { onClick() }, modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, style = MaterialTheme.typography.subtitle1, fontWeight = FontWeight.H)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.size(10.dp).background(item.color, CircleShape))
                Text(item.label, style = MaterialTheme.typography.caption)
            }
            if (defaults and 8 == 0 && content != null) composehelpers.ComposerCalls.slot<@Composable () -> Unit>(content)()
        }
    }
}

/**
 * A titled bar: [title] and [subtitle] over a bar shaded from [colorStart] to [colorEnd] (the
 * colours' packed values, as Compose passes a Color).
 */
fun ProgressBar(
    title: String,
    subtitle: String,
    colorStart: Long,
    colorEnd: Long,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = composehelpers.ComposerCalls.run(composer) {
    val start = Color(colorStart.toULong())
    val end = Color(colorEnd.toULong())
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(verticalAlignment = Alignment.Bottom) {
            Text(title, Modifier.weight(1f), fontWeight = FontWeight.H)
            Text(subtitle, style = MaterialTheme.typography.caption)
        }
        Box(
            Modifier.fillMaxWidth().height(8.dp)
                .background(Brush.horizontalGradient(listOf(start, end)), RoundedCornerShape(4.dp))
        )
    }
}
