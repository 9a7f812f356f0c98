/*
 * Shows a scrolling list of subject statistics cards from the view model's resource state. On
 * success each item becomes a card, optionally preceded by its group title; any other state shows
 * the loading and error views instead, with retry handed back to the view model.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.design.views.ErrorController
import com.tellefen.android.design.views.showLoadingState
import extensions.isSuccess

class SubjectStatsContent(
  val fragment: SubjectStatisticsFragment) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    val rememberStat = fragment.viewModel.resource.uiState.collectAsState()
    // Success here is a property of the UI state, read on every recomposition.
    if (rememberStat.value.isSuccess) {
      // Null data is treated as an empty list, giving an empty column.
      val rem = (rememberStat.value.data
        ?: emptyList())
      Column(
        modifier = Modifier
          .fillMaxSize()
          .verticalScroll(rememberScrollState())
          .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
      ) {
        for (item in rem) {
          // The heading is emitted before every item that has a group, so consecutive items
          // sharing a group each repeat it.
          item.group?.let {
            Text(
              text = it.title,
              modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
              style = MaterialTheme.typography.h6)
          }
          // The card's body is a composable object built from the item and the fragment.
          Card(
            shape = MaterialTheme.shapes.large,
            content = SubjectStatsItemContent(item, fragment))
        }
      }
    } else {
      // Loading and error views are composed only when the state is not successful.
      showLoadingState(rememberStat.value, Modifier.fillMaxSize())
      ErrorController(
        rememberStat.value,
        Modifier.fillMaxSize(),
        { fragment.viewModel.retry() })
    }
  }
}
