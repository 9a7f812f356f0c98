/*
 * Draws the question navigation panel of a test: a full-width card holding a disabled slider, then
 * a scrolling column with the status legend, one keyed row per navigation item and an optional
 * submit button. Two flows are read: the test view model's loading flag and the navigation items
 * from the fragment's view model provider. Each new value from either flow recomposes the panel.
 * The test's isSubmitted() result is read anew on each use and sets the legend's and rows' mode
 * and whether the button exists. Row taps and the button both hand control back to the fragment.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.x_2
import androidx.compose.ui.unit.dp
import com.tellefen.android.pastyearquestion.ui.components.QuestionStatusItem
import com.tellefen.android.pastyearquestion.ui.components.QuestionStatusLegend

/**
 * Shows a fixed progress bar, a status legend, one row per question, and, in a test, the button that
 * opens its finish sheet (TestNavigationAction2 kind 1), where it is submitted.
 */
@Composable
fun AnimatedVisibilityScope.TestNavigationContent(fragment: TestNavigationFragment) {
    // Only a value of exactly true later marks the rows as loading.
    val isLoading = fragment.testViewModel.isLoading.collectAsState().value
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RectangleShape,
            elevation = 2.5.dp
        ) {
            // The slider is pinned at 1f with editing disabled and a no-op change handler, so with
            // the default 0 to 1 range the bar always shows full and only the disabled colours
            // apply.
            Slider(
                value = 1f,
                modifier = Modifier.fillMaxWidth(),
                colors = SliderDefaults.colors(
                    disabledThumbColor = Color.White,
                    disabledActiveTrackColor = disableSliderTrackItem, disabledInactiveTrackColor = disableSliderTrackItem,
                    disabledActiveTickColor = disableSliderTrackItem,
                    disabledInactiveTickColor = disableSliderTrackItem
                ), onValueChange = {}, enabled = false
            )
        }
        // A null list is drawn as no rows.
        val questionItems = fragment.viewModelProvider.value.navigationItems.collectAsState().value
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .systemBarsPadding()
                .verticalScroll(rememberScrollState())
                .padding(top = 8.dp, bottom = 70.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            QuestionStatusLegend(fragment.testViewModel.currentTest().isSubmitted())
            (questionItems ?: emptyList()).forEach { data ->
                key(data.id) {
                    // Each row is wrapped in key(data.id) above, so Compose matches its state by
                    // id rather than by position; a tapped destination goes straight to
                    // fragment.onDestinationChange.
                    QuestionStatusItem(
                        data,
                        fragment.testViewModel.currentTest().isSubmitted(),
                        isLoading == true
                    ) { destination ->
                        fragment.onDestinationChange(destination)
                    }
                }
            }
            // The submit button appears only in a test, matching the flag passed to the legend and
            // rows.
            if (fragment.testViewModel.currentTest().isSubmitted()) {
                // A new TestNavigationAction2 with kind 1 is built and invoked on every click, and
                // nothing is kept between clicks.
                Button(
                    onClick = {
                        TestNavigationAction2(fragment, 1).invoke()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = x_2.h)
                ) {
                    Text(text = "Submit Test")
                }
            }
        }
    }
}
