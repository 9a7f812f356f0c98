package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import android.os.Bundle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.core.ui.ViewState

/**
 * The page of a [resource]: once loaded, its data stays on screen through later loads (with a bar
 * over it while one runs, passed to [content] as `reloading`); before that a progress indicator,
 * and on a failure [onShowError] with the error's message and a retry, which loads again with the
 * arguments of the fragment that hosts the page (the screens load with keys taken from them).
 */
@Composable
fun <T> StickyLoadingPage(
    resource: ResultViewModel<T>,
    onShowError: @Composable (error: String, retry: () -> Unit) -> Unit,
    content: @Composable (data: T, reloading: Boolean) -> Unit,
) {
    val state = resource.stateFlow.collectAsState().value
    // The last data that arrived, kept while a reload runs or fails.
    val last = remember { arrayOfNulls<Any?>(1) }
    if (state.state == ViewState.SUCCESS) last[0] = state.data
    val view = LocalView.current
    @Suppress("UNCHECKED_CAST")
    val data = last[0] as T?
    when {
        data != null -> Box(Modifier.fillMaxSize()) {
            content(data, state.state == ViewState.LOADING)
            if (state.state == ViewState.LOADING) LinearProgressIndicator(Modifier.fillMaxWidth())
        }
        state.state == ViewState.ERROR -> onShowError(state.error?.message ?: "Something went wrong") {
            val fragment = view.findFragment<Fragment>()
            resource.launchLoad(fragment.lifecycleScope, fragment.arguments ?: Bundle())
        }
        else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
}

/** A full page telling [message], with a [buttonName] button that runs [onRetry]. */
@Composable
fun ErrorPage(message: String, buttonName: String, onRetry: () -> Unit) {
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(message, textAlign = TextAlign.Center)
        Button(onClick = onRetry) { Text(buttonName) }
    }
}

/** A scrollable row of [tabs], [selectedTabPosition] marked; a tap reports its position to [onSelect]. */
@Composable
fun TabLayout(tabs: List<String>, selectedTabPosition: Int, onSelect: (Int) -> Unit) {
    ScrollableTabRow(selectedTabIndex = selectedTabPosition, backgroundColor = MaterialTheme.colors.surface) {
        tabs.forEachIndexed { index, title ->
            Tab(selected = index == selectedTabPosition, onClick = { onSelect(index) }, text = { Text(title) })
        }
    }
}

/**
 * The heading row of the chapter statistics table, in the column weights of its rows (chapter,
 * year, questions, average, weightage). [writeClickable] is accepted for the callers' form.
 */
@Composable
fun LabelRow(modifier: Modifier = Modifier, writeClickable: Boolean) {
    Row(modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 6.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        listOf("Chapter" to 2f, "Year" to 1f, "Qs" to 1f, "Avg" to 1f, "Weight" to 1.2f).forEach { (label, weight) ->
            Text(label, Modifier.weight(weight), color = Color.White, style = MaterialTheme.typography.subtitle2)
        }
    }
}
