/*
 * Keeps ready-made composable lambdas as properties of a singleton object, so each reference to a
 * property yields the same lambda instance. Lambdas with no receiver draw a single icon or nothing
 * at all. Those with a RowScope receiver match the content parameter of Row-based buttons such as
 * OutlinedButton, where the surrounding Row places an icon, an 8 dp spacer and a label side by
 * side, or a label alone. Labels are resolved from string resources during composition, while the
 * arrow content descriptions are fixed strings.
 */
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
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Cake
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Face
import com.tellefen.android.auth.R

/**
 * Composable lambdas shared by the profile screens.
 */
object ProfileComposables {

    /**
     * The three arrow icons look identical and differ only in contentDescription, which is the
     * text accessibility services announce for each row's action.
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
     * This body takes RowScope like the other button bodies even though it places only one Text,
     * so it fits a button's content slot.
     */
    val buttonTextLambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.sign_in_back))
    }

    /**
     * Unlike the icons further down, this icon has a content description, so accessibility
     * services announce it in addition to the label.
     */
    val signOutButtonLambda: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.AutoMirrored.Filled.ExitToApp, contentDescription = "Sign Out")
        Spacer(Modifier.width(8.dp))
        Text(text = stringResource(id = R.string.sign_out))
    }

    /**
     * Draws nothing, which gives a non-null lambda for a slot that has to stay blank.
     */
    val emptyContentLambda: @Composable () -> Unit = {
    }

    /** The name row's mark beside its title (ProfileNameItem): a person. */
    val nameLabel: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Person, contentDescription = null)
    }

    /** The name row's icon (ProfileNameItem2). */
    val nameIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Person, contentDescription = null)
    }

    /** The date-of-birth row's icon (ProfileDateOfBirthItem). */
    val dateOfBirthIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Cake, contentDescription = null)
    }

    /** The password button's content (ProfileFirstButtonItem): a lock and its label. */
    val firstButtonContent: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Filled.Lock, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text(text = stringResource(id = R.string.change_password))
    }

    /** The picture button's content (ProfileSecondButtonItem): a face and its label. */
    val secondButtonContent: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Filled.Face, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text(text = stringResource(id = R.string.change_picture))
    }

}
