/*
 * Renders a stats table of per-year question counts for one loaded entry, driven by the fragment's
 * view model state flow. Each state change recomposes; only a successful state builds the table,
 * its legend captions and the activity title, while the error controller and loading overlay are
 * composed in every state. Rows are re-sorted by year whenever the loaded state or the saved sort
 * order changes. Retrying from the error view launches a fresh load in the view model's scope
 * using the fragment's "id" argument.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.tellefen.android.design.views.ErrorController
import com.tellefen.android.design.views.LoadingOverlay
import kotlinx.coroutines.launch
import uistate.isSuccess

/**
 * Used as a composable content lambda; the fragment is the only route to the view model, the
 * arguments and the host activity.
 */
class MetadataStatsContent(val fragment: MetadataPYQStatsFragment) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // Saved across recreation; 0 lists newest years first and any other value lists oldest first.
    val sortOrder = rememberSaveable { mutableIntStateOf(0) }
    // Every emission of the view model's state recomposes this function.
    val state = fragment.viewModel.stateFlow.collectAsState()
    // Non-success states skip the table entirely and leave the screen to the error and loading
    // views below.
    if (state.value.isSuccess()) {
      // Year rows derived from the loaded entry and the saved ordering
      val yearStats by remember(state.value, sortOrder.intValue) {
        derivedStateOf {
          val stats = state.value.data?.pyqStats.orEmpty()
          // Missing data gives an empty table; for years 2019, 2021, 2020 and order 0 the rows
          // come out 2021, 2020, 2019.
          if (sortOrder.intValue == 0) stats.sortedByDescending { it.year } else stats.sortedBy { it.year }
        }
      }
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
      ) {
        // The border and the clip share one shape, so the header cell backgrounds are cut to the
        // rounded corners.
        Column(
          modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .border(1.dp, MaterialTheme.colors.onSurface.copy(alpha = 0.6f), RoundedCornerShape(4.dp))
            .clip(RoundedCornerShape(4.dp))
        ) {
          // Header cells use the same width rules as the body cells (weighted Year, then minimums
          // of 80, 80 and 100 dp) so the columns line up.
          Row(modifier = Modifier.fillMaxWidth()) {
            Text(
              text = "Year",
              modifier = Modifier
                .weight(1.0f, true)
                .background(colorResource(2131100453))
                .padding(horizontal = 16.dp, vertical = 8.dp),
              color = Color.White
            )
            Text(
              text = "Total",
              modifier = Modifier
                .widthIn(min = 80.dp)
                .background(colorResource(2131100453))
                .padding(horizontal = 16.dp, vertical = 8.dp),
              color = Color.White
            )
            Text(
              text = "Average",
              modifier = Modifier
                .widthIn(min = 80.dp)
                .background(colorResource(2131100453))
                .padding(horizontal = 16.dp, vertical = 8.dp),
              color = Color.White
            )
            Text(
              text = "Weightage",
              modifier = Modifier
                .widthIn(min = 100.dp)
                .background(colorResource(2131100453))
                .padding(horizontal = 16.dp, vertical = 8.dp),
              color = Color.White
            )
          }
          // Only the year rows scroll; the header row above stays in place.
          Column(
            modifier = Modifier
              .fillMaxWidth()
              .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp)
          ) {
            for (pyqYearStats in yearStats) {
              // Keyed by year so each row's composition follows its year when the order flips.
              key(pyqYearStats.year) {
                Row(modifier = Modifier.fillMaxWidth()) {
                  Text(
                    text = pyqYearStats.year.toString(),
                    modifier = Modifier
                      .weight(1.0f, true)
                      .padding(horizontal = 16.dp, vertical = 8.dp)
                  )
                  Text(
                    text = pyqYearStats.total.toString(),
                    modifier = Modifier
                      .widthIn(min = 80.dp)
                      .padding(horizontal = 16.dp, vertical = 8.dp)
                  )
                  Text(
                    text = pyqYearStats.avg.toString(),
                    modifier = Modifier
                      .widthIn(min = 80.dp)
                      .padding(horizontal = 16.dp, vertical = 8.dp)
                  )
                  // A weightage of 12 shows as "12%".
                  Text(
                    text = "${pyqYearStats.weightage}%",
                    modifier = Modifier
                      .widthIn(min = 100.dp)
                      .padding(horizontal = 16.dp, vertical = 8.dp)
                  )
                }
              }
            }
          }
        }
        // Legend lines explaining each column: a bold label followed by plain caption text.
        Text(
          text = buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
              append("Total: ")
            }
            append("Total number of question for that year")
          },
          color = colorResource(2131100453),
          style = MaterialTheme.typography.caption
        )
        Text(
          text = buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
              append("Average: ")
            }
            append("Average number of question per paper for that year")
          },
          color = colorResource(2131100453),
          style = MaterialTheme.typography.caption
        )
        Text(
          text = buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
              append("Weightage: ")
            }
            // The loaded entry's title is read straight from the current state for this caption.
            append("${state.value.data?.title}'s weightage for that year")
          },
          color = colorResource(2131100453),
          style = MaterialTheme.typography.caption
        )
      }
      // With a Unit key this runs once each time the success branch enters composition, so a later
      // title change while already successful does not update the activity title.
      LaunchedEffect(Unit) {
        fragment.requireActivity().title = state.value.data?.title
      }
    }
    // Composed in every state and handed the full state value. The retry lambda starts a new load
    // in the view model's scope; it needs the fragment arguments to exist and to hold an "id"
    // string, or the call throws.
    ErrorController(
      Modifier.fillMaxSize(),
      state.value,
      { fragment.viewModel.viewModelScope.launch { LoadPyqStatsCoroutine(fragment.viewModel, fragment.requireArguments().getString("id")!!).load() } })
    // Also given the raw state on every composition, so it must tell for itself whether loading is
    // in progress.
    LoadingOverlay(
      Modifier.fillMaxSize(),
      state.value)
  }
}
