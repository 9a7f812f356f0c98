/** The [UiState] checks under the names the kind routers read them by. */
package app.state

import com.tellefen.android.core.ui.UiState

/** A request is in progress. */
val UiState<*, *>.loading: Boolean get() = isLoading

/** The request finished and its data is ready. */
val UiState<*, *>.doneSuccessfully: Boolean get() = isSuccess
