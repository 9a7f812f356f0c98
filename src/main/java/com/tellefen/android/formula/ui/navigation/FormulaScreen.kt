/*
 * Renders one Subject as a card: a 60dp image next to its title and HTML-formatted text, followed
 * by a full-width button that navigates to the subject's chapter route. The text is taken from the
 * subject's keyValuePairs entry or its description, parsed into a Spanned and shown through a
 * wrapped TextView. Navigation goes through the passed NavController, so the route string must
 * match a registered destination.
 */
package com.tellefen.android.formula.ui.navigation

import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import androidx.navigation.NavController
import com.skydoves.landscapist.glide.GlideImage
import exam.content.Subject
import image.toImage

@Composable
fun FormulaScreen(modifier: Modifier, it: Subject, navController: NavController) {
    Card(modifier = modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // image
                val media = it.image?.toImage(width = 60f, height = 60f)
                // The empty failure slot leaves the 60dp area blank when the image cannot be
                // loaded.
                GlideImage(
                    imageModel = { media },
                    modifier = Modifier
                        .size(60.dp)
                        .width(60.dp),
                    failure = { },
                )
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                ) {
                    Text(it.title, style = MaterialTheme.typography.h6)

                    // The formula_description entry takes priority over description, and if both
                    // are null the text is empty; for example, keyValuePairs = null with
                    // description = null gives "".
                    val content = (it.keyValuePairs?.get("formula_description")
                        ?: it.description).orEmpty()

                    val spanned = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)

                    // Compose Text cannot display a Spanned, so factory creates the TextView once
                    // and update assigns the parsed text again on each recomposition.
                    AndroidView(
                        factory = { context -> TextView(context) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        update = { view -> view.text = spanned },
                    )
                }
            }
            // Uri.encode stops characters in the title, such as slashes or spaces, from breaking
            // the route's path segments.
            Button(
                onClick = {
                    navController.navigate("formula-chapters/${it.metaId}/${android.net.Uri.encode(it.title)}")
                },
                modifier = Modifier.fillMaxWidth(),
                shape = CircleShape,
            ) {
                Text("Take Test")
            }
        }
    }
}
