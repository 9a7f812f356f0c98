/*
 * Shows the date of birth for the date-of-birth fragment. It prefers the date held in the
 * fragment's selectedDate, then the profile's stored date, and shows the "not set" string when
 * both are null.
 */
package com.tellefen.android.auth.ui.navigation.profile

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.tellefen.android.auth.R
import model.UserInfo
import java.text.SimpleDateFormat
import java.util.Locale

/** Date of birth text: the selected date, else the profile's date, else a placeholder. */
internal fun DateOfBirthText(
    fragment: UserProfileUpdateDateOfBirthFragment,
    profileState: State<UserInfo?>,
): @Composable () -> Unit = {
    var finalDate: String? = fragment.selectedDate.value
    if (finalDate == null) {
        // This runs only when no date was picked. It formats with zero padding, so 5 March 1990
        // becomes "05/03/1990". A null profile or a null dateOfBirth leaves finalDate null.
        finalDate = profileState.value?.dateOfBirth?.let {
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            val formatted = sdf.format(it)
            formatted
        }
    }
    Text(
        text = finalDate ?: stringResource(R.string.details_not_set),
    )
}
