/*
 * Builds the profile screen by observing the current user's LiveData as Compose state and wrapping
 * it in a derived state. The fragment, the observed state and the derived state go to
 * UserProfileLazyLambda, which supplies the LazyColumn's items. Items are centered horizontally,
 * with 8dp side padding, 16dp top and bottom padding, and 12dp between rows.
 */
package com.tellefen.android.auth.ui.navigation.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.tellefen.android.auth.EGAuth
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginUiStateReader
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState

/** Profile screen: a centered list built from the current user. */
internal fun ProfileScreenContent(
    fragment: UserProfileFragment
): @Composable () -> Unit = {
    val a = EGAuth.getCurrentUserLive().observeAsState() as MutableState<*>
    val value = a.value
    // Recomputed whenever the current user changes
    val userState = remember(value) { derivedStateOf(LoginUiStateReader(a, 1)) }
    val contentPadding = PaddingValues(8.dp, 16.dp, 8.dp, 16.dp)
    val horizontalAlignment = Alignment.CenterHorizontally
    val verticalArrangement = Arrangement.spacedBy(12.dp)
    val content = remember(a, fragment, userState) {
        // userState is recreated whenever the observed user value changes. Because it is a key
        // here, the item builder is rebuilt on each user change as well as on a new fragment.
        UserProfileLazyLambda(fragment, a, userState)
    }
    LazyColumn(
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
        content = content,
    )
}
