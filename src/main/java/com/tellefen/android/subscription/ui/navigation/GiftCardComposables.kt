package com.tellefen.android.subscription.ui.navigation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** Fixed rows of the user's gift-card list (UserProfileLazyLambda kind 3). */
object GiftCardComposables {
    /** The row after the cards when the user holds none. */
    val errorNotFound: @Composable LazyItemScope.() -> Unit = {
        Text(
            "No gift cards yet",
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            style = MaterialTheme.typography.body2,
            textAlign = TextAlign.Center
        )
    }
}
