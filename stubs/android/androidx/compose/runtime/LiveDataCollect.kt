/*
 * Call form: collectAsState on a LiveData, as the test's navigation (TestNavigationContent) and the
 * personalised test's papers step (PapersContent) read their live values: the value as state,
 * observed while in the composition (runtime-livedata's observeAsState, whose state the papers
 * step hands on as a MutableState).
 */
package androidx.compose.runtime

import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** The LiveData's value as state, kept current while in the composition. */
@Suppress("DEPRECATION")
@Composable
fun <T> LiveData<T>.collectAsState(): MutableState<T?> {
    val lifecycleOwner = LocalLifecycleOwner.current
    val state = remember(this) { mutableStateOf(value) }
    DisposableEffect(this, lifecycleOwner) {
        val observer = Observer<T> { state.value = it }
        observe(lifecycleOwner, observer)
        onDispose { removeObserver(observer) }
    }
    return state
}
