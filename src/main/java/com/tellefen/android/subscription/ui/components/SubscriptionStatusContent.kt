/*
 * Renders the subscription status as a single Text. When q_2.A returns true for the UI state, it
 * shows a loading string. Otherwise it fills the available-status resource string with the
 * subscription's expiry time, and uses the font family passed in as color.
 */
package com.tellefen.android.subscription.ui.components

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.q_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import billing.Subscription
import com.tellefen.android.R
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import utils.DeviceUtils
import composehelpers.l

class SubscriptionStatusContent(val errorState: UiState<Subscription, ServiceException>, val color: FontFamily) {
    @Composable
    operator fun invoke() {
        // Only this check picks between the two branches, so every other state, including
        // failures, falls through to the status text.
        if (q_2.A(errorState.state)) {
            Text(
                text = DeviceUtils.stringResource(R.string.subscription_status_loading, currentComposer),
                fontFamily = color,
                lineHeight = 22.sp,
                style = MaterialTheme.typography.l,
            )
        }
        else {
            val formattedText = DeviceUtils.stringResource(R.string.subscription_status_available, currentComposer)
            // expireAt is read as epoch milliseconds and shown in US English as day, full month
            // name, year, then a 12-hour time with AM/PM. Null data gives an empty string, so the
            // placeholder is filled with nothing.
            val formattedDate = errorState.data?.let { SimpleDateFormat("dd MMMM yyyy 'at' hh:mm a", Locale.US).format(Date(it.expireAt)) ?: "" } ?: ""
            // The resource string must contain one string placeholder to receive the date.
            val content = String.format(formattedText, formattedDate)

            val style = MaterialTheme.typography.l.copy(fontFamily = color)
            Text(
                text = content,
                color = MaterialTheme.colors.g(),
                style = style,
            )
        }
    }
}
