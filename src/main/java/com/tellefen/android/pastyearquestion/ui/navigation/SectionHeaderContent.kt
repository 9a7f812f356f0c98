/*
 * Draws a section header as a padded row: a 50dp image loaded asynchronously on the left, then a
 * column with the title in semibold above the description. The description is drawn inside
 * ThemedContainer through SlotContentLambda. The text column takes whatever width the image and
 * spacing leave.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import coil.compose.AsyncImage
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.tellefen.android.design.compose.SlotContentLambda
import com.tellefen.android.design.compose.ThemedContainer
import app.settings.HtmlFormat

@Composable
fun SectionHeaderContent(
  iconRes: String,
  title: String,
  description: String,
) {
  Row(
    modifier = Modifier.fillMaxWidth(fraction = 1f).padding(all = 12.dp),
    horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // A null content description leaves the image without an accessibility label; the model comes
    // from HtmlFormat.rememberFormatted applied to iconRes.
    AsyncImage(HtmlFormat.rememberFormatted(iconRes, 50f), null, Modifier.size(size = 50.dp))
    // weight 1f gives this column the row width left after the 50dp image and the 8dp gap.
    Column(
      modifier = Modifier.weight(weight = 1f).padding(horizontal = 12.dp, vertical = 12.dp),
      verticalArrangement = Arrangement.spacedBy(space = 8.dp),
      horizontalAlignment = Alignment.Start,
    ) {
      Text(text = title, fontWeight = FontWeight.SemiBold)
      // The cast lets the SlotContentLambda instance be passed as ThemedContainer's composable
      // content.
      ThemedContainer(content = SlotContentLambda(1, description) as @Composable () -> Unit)
    }
  }
}
