package com.tellefen.android.design.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/*
 * The design system's text levels and spacers as the screens call them: H1 and H4 are the theme's
 * h5 and subtitle1 styles, Subtitle its body2 style.
 */

/** A title line. */
@Composable
fun H1(text: String, modifier: Modifier = Modifier, fontWeight: FontWeight? = null, color: Color = Color.Unspecified) =
    Text(text = text, modifier = modifier, style = MaterialTheme.typography.h5, fontWeight = fontWeight, color = color)

/** A small heading, e.g. a button label. */
@Composable
fun H4(text: String, modifier: Modifier = Modifier, fontWeight: FontWeight? = null, color: Color = Color.Unspecified) =
    Text(text = text, modifier = modifier, style = MaterialTheme.typography.subtitle1, fontWeight = fontWeight, color = color)

/** A secondary line under a title. */
@Composable
fun Subtitle(text: String, modifier: Modifier = Modifier, fontWeight: FontWeight? = null, color: Color = Color.Unspecified) =
    Text(text = text, modifier = modifier, style = MaterialTheme.typography.body2, fontWeight = fontWeight, color = color)

/** Empty vertical space of [height]. */
@Composable
fun BlankLayout(height: Dp = 16.dp) = Spacer(modifier = Modifier.height(height))

/** A failed load: a message and a retry button that runs [onRetry]. */
@Composable
fun ErrorView(modifier: Modifier = Modifier, message: String = "Something went wrong", onRetry: () -> Unit) {
    Column(modifier = modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = message, style = MaterialTheme.typography.body1)
        OutlinedButton(onClick = onRetry) { Text(text = "Retry") }
    }
}
