package com.tellefen.android.auth.ui.navigation.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.tellefen.android.auth.R

/**
 * Composable lambdas shared by the profile screens.
 */
object ProfileComposables {

    /**
     * Held in an object, so one lambda instance is reused on every call instead of a new one being
     * allocated per composition.
     */
    val changeNameLambda: @Composable () -> Unit = {
        Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = "Change Name")
    }

    val changeGenderLambda: @Composable () -> Unit = {
        Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = "Change Gender")
    }

    val changeDateOfBirthLambda: @Composable () -> Unit = {
        Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = "Change Date of Birth")
    }

    /**
     * The RowScope receiver lets this be passed directly as a button's content slot.
     */
    val buttonTextLambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.sign_in_back))
    }

    /**
     * The 8dp spacer separates the icon from the label.
     */
    val signOutButtonLambda: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.AutoMirrored.Filled.ExitToApp, contentDescription = "Sign Out")
        Spacer(Modifier.width(8.dp))
        Text(text = stringResource(id = R.string.sign_out))
    }

    /**
     * For slots that need a composable but should show nothing.
     */
    val emptyContentLambda: @Composable () -> Unit = {
    }

}
