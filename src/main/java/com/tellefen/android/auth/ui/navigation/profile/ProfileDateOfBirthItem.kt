/*
 * Builds the profile list row for date of birth. It passes the label, the formatted date or the
 * "not set" text, the date icon and a click action to the fragment's ProfileDetailItem. The click
 * action is remembered per fragment, so recompositions reuse it.
 */
package com.tellefen.android.auth.ui.navigation.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.work.impl.z_2
import com.tellefen.android.auth.R
import model.UserInfo
import java.text.SimpleDateFormat
import java.util.Locale

/** Profile list item showing the user's date of birth. */
internal fun ProfileDateOfBirthItem(
    fragment: UserProfileFragment,
    profileState: State<UserInfo?>,
): @Composable LazyItemScope.() -> Unit = {
    val string = stringResource(R.string.ph_dob)
    val userInfo = profileState.value
    val dateOfBirth: String =
        userInfo?.dateOfBirth?.let {
            // With no zero padding and an English month name, 5 March 1990 shows as "5 March
            // 1990".
            SimpleDateFormat("d MMMM yyyy", Locale.US).format(it)
        } ?: fragment.getString(R.string.details_not_set)

    val changeDob = remember(fragment) { z_2(4, fragment) }
    fragment.ProfileDetailItem(string, dateOfBirth, ProfileComposables.dateOfBirthIcon, onClick = changeDob)
}
