/*
 * Lays out one country as a full-width row, with the flag and name grouped at the start and the
 * dial code pushed to the far end. SpaceBetween on the outer row separates the two groups, and the
 * inner row spaces the flag and name 8 dp apart. All three values are read straight from the
 * ChartData2 passed in.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.unit.dp
import authmodels.ChartData2

// Row with the country's flag and name on the left and its dial code on the right
@Composable
fun CountryInfoContent(country: ChartData2) {
  // Only horizontal padding of 8 dp is set; top and bottom are zero, so the row's height comes
  // from its content.
  val modifier = Modifier.fillMaxWidth(1f).padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 0.dp)
  Row(
              modifier = modifier,
              horizontalArrangement = Arrangement.SpaceBetween,
              verticalAlignment = Alignment.CenterVertically,
  ) {
    Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
    ) {
      // The flag sits in a 40 dp square with 8 dp padding on each side, which leaves a 24 dp area
      // whose height BasicText fills.
      Box(modifier = Modifier.width(40.dp).height(40.dp).padding(8.dp)) {
        BasicText(country.flag, Modifier.fillMaxHeight())
      }
      Text(
                  text = country.name,
                  modifier = Modifier,
                  style = MaterialTheme.typography.body1,
      )
    }
    Text(
                text = country.dialCode,
                modifier = Modifier,
                style = MaterialTheme.typography.caption,
    )
  }
}
