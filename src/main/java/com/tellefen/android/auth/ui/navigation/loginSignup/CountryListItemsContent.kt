/*
 * Renders one entry of a lazy country list as a full-width card holding the country row. A click
 * runs CountrySelectedAction with the same fragment and visibility state.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import authmodels.ChartData2

// Clickable card for one country of the list; clicking it selects that country
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LazyItemScope.CountryListItemsContent(items: List<ChartData2>, fragment: PhoneVerificationFragment, showSupports: MutableState<Boolean>, index: Int) {
  // index must lie within items, or get throws IndexOutOfBoundsException.
  val country = items.get(index)
  Card(
              onClick = CountrySelectedAction(fragment, country, showSupports),
              modifier = Modifier.fillMaxWidth(1f),
              content = { CountryInfoContent(country) },
  )
}
