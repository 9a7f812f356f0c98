package com.tellefen.android.auth.ui.navigation.profile

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import model.UserInfo

/*
 * The date-of-birth screen's pieces (UserProfileDateOfBirthContent) under the names it calls them
 * by: the date shown, the Save shown once a date is picked, and the picker button's label.
 */

/** The date shown on the screen: the picked one, else the profile's ([DateOfBirthText]). */
internal fun UserDobContent(fragment: UserProfileUpdateDateOfBirthFragment, userState: State<UserInfo?>): @Composable () -> Unit =
    DateOfBirthText(fragment, userState)

/** The Save shown once a date is picked ([DateOfBirthVisibilityContent]). */
internal fun SelectedDobContent(fragment: UserProfileUpdateDateOfBirthFragment): @Composable AnimatedVisibilityScope.() -> Unit =
    { DateOfBirthVisibilityContent(fragment) }

internal object DobActionComposables {
    /** The picker button's label, "Update date of birth" ([DobComposables.dobHintLambda]). */
    val buttonContent: @Composable RowScope.() -> Unit = { DobComposables.dobHintLambda.invoke(currentComposer, 0) }
}

/** ColumnScope's align in the decompiled call form (the picker button at the column's end). */
internal fun ColumnScope.a(modifier: Modifier, alignment: Alignment.Horizontal): Modifier = modifier.align(alignment)
