package androidx.compose.material.pullrefresh

import com.tellefen.android.core.ui.ViewState
import com.tellefen.android.core.ui.isSuccess as viewStateIsSuccess

/*
 * The app's check on a request's [ViewState] as the test-series analysis sheet imports it (the
 * package is the one the caller imports; nothing here is Compose's).
 */

/** Loaded. */
fun isSuccess(state: ViewState?): Boolean = state.viewStateIsSuccess()
