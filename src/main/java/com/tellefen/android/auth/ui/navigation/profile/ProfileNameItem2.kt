package com.tellefen.android.auth.ui.navigation.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.tellefen.android.auth.R
import model.UserInfo

/** Profile list item showing the user's name with its first letter in upper case. */
internal fun ProfileNameItem2(
    fragment: UserProfileFragment,
    profileState: State<UserInfo?>,
): @Composable LazyItemScope.() -> Unit = {
    val string = stringResource(R.string.ph_name)
    val value = profileState.value
    val invoke: String =
        value?.name?.replaceFirstChar { it.uppercase() }
            ?: fragment.getString(R.string.details_not_set)

    val changeName = remember(fragment) { ProfileNameActions(fragment, 0) }
    fragment.ProfileDetailItem(string, invoke, ProfileComposables.nameIcon, onClick = changeName)
}
