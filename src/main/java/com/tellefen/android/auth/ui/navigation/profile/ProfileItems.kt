package com.tellefen.android.auth.ui.navigation.profile

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cake
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.filled.Wc
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.State
import model.UserInfo
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navOptions
import app.keys.NavigationHelper
import app.navigation.NavigationHelpers
import coil.compose.AsyncImage
import com.tellefen.android.auth.AuthNavigationActions
import com.tellefen.android.auth.EGAuth
import composehelpers.ComposerCalls
import kotlinx.coroutines.launch
import model.UserData

/*
 * The rows of the profile screen (UserProfileLazyLambda kind 1 lists them), each a LazyColumn item
 * over the signed-in user's state.
 */

/** Opens [route] (a graph route, or a tellefen:// link) from the profile screen with the profile screens' options. */
private fun UserProfileFragment.open(route: String) {
    val navController = NavigationHelper.findNavController(this)
    if (route.startsWith("tellefen://")) navController.navigate(Uri.parse(route), navOptions { AuthNavigationActions(4)(this) })
    else NavigationHelpers.navigateWithOptions(navController, route, AuthNavigationActions(4))
}

@Composable
private fun UserProfileFragment.Field(label: String, value: String?, icon: ImageVector, route: String?) =
    LabeledField(label, value ?: "-", icon = { Icon(icon, contentDescription = label) }, onClick = { route?.let { open(it) } })

/** A profile row: [content] composed for the fragment and the user held by [profile]. */
abstract class ProfileItem(
    protected val fragment: UserProfileFragment,
    protected val profile: MutableState<*>?,
) : (LazyItemScope, Composer, Int) -> Unit {
    protected val user: UserData? get() = profile?.value as UserData?

    /** The list item this row is composed in (the row pieces take it). */
    protected lateinit var scope: LazyItemScope

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        this.scope = scope
        ComposerCalls.run(composer) { Content() }
    }

    @Composable
    abstract fun Content()
}

/** The picture (ProfileEmailItem: a tap changes it) and the name. */
class ProfileHeaderItem(fragment: UserProfileFragment, profile: MutableState<*>) : ProfileItem(fragment, profile) {
    @Composable
    override fun Content() = Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        ProfileEmailItem(fragment, profile!!)(scope, currentComposer, 0)
        Text(text = user?.name ?: "", style = MaterialTheme.typography.h6)
    }
}

/** Whether the email is confirmed. */
class ProfileSummaryItem(fragment: UserProfileFragment, profile: MutableState<*>) : ProfileItem(fragment, profile) {
    @Composable
    override fun Content() {
        val verified = user?.isEmailVerified == true
        fragment.Field("Email status", if (verified) "Verified" else "Not verified", if (verified) Icons.Filled.CheckCircle else Icons.Filled.Warning,
            if (verified) null else "tellefen://auth/email-verification?email=${Uri.encode(user?.email.orEmpty())}&action=email_verification&title=${Uri.encode("Verify email")}")
    }
}

/**
 * Name, email and phone: the profile's rows (ProfileNameItem opens the name screen, the email
 * row's Change the email screen; the phone row only shows).
 */
class ProfileDetailsItem(fragment: UserProfileFragment, profile: MutableState<*>) : ProfileItem(fragment, profile) {
    @Composable
    override fun Content() = Column {
        ProfileNameItem(fragment, profile!!)(scope, currentComposer, 0)
        ProfileEmailSection(fragment, profile)(scope, currentComposer, 0)
        ProfilePhoneSection(fragment, profile)(scope, currentComposer, 0)
    }
}

/** What else the server holds on the user. */
class ProfileExtraInfoItem(fragment: UserProfileFragment, profile: MutableState<*>) : ProfileItem(fragment, profile) {
    @Composable
    override fun Content() = Column {
        user?.extraInfo?.forEach { (label, value) -> fragment.Field(label, value, Icons.Filled.Info, null) }
    }
}

/** Gender and date of birth, each opening its screen. */
class ProfileSettingsItem(fragment: UserProfileFragment, profile: MutableState<*>) : ProfileItem(fragment, profile) {
    @Composable
    override fun Content() = Column {
        fragment.Field("Gender", user?.gender, Icons.Filled.Wc, "auth-profile-update-gender")
        ProfileDateOfBirthItem(fragment, profile as State<UserInfo?>)(scope)
    }
}

/** The picture change (ProfileSecondButtonItem), as a button. */
class ProfileActionsItem(fragment: UserProfileFragment, profile: MutableState<*>) : ProfileItem(fragment, profile) {
    @Composable
    override fun Content() = ProfileSecondButtonItem(fragment)(scope)
}

/** Password change (ProfileFirstButtonItem), shown to accounts that sign in with a password: asks for a code, then opens the screen. */
class ProfileOptionalItem(fragment: UserProfileFragment) : ProfileItem(fragment, null) {
    @Composable
    override fun Content() = ProfileFirstButtonItem(fragment)(scope)
}

/** Sign out: ends the session on the server and here, then leaves the profile. */
class ProfileFooterItem(fragment: UserProfileFragment) : ProfileItem(fragment, null) {
    @Composable
    override fun Content() = OutlinedButton(onClick = { fragment.signOut() }, modifier = Modifier.fillMaxWidth(), shape = CircleShape) {
        Icon(Icons.Filled.ExitToApp, contentDescription = null)
        Text(text = "Sign out")
    }
}

/** Signs the user out (remote session too) and leaves the profile screen. */
fun UserProfileFragment.signOut() {
    viewLifecycleOwner.lifecycleScope.launch {
        EGAuth.signOut(true)
        if (isAdded) NavigationHelper.findNavController(this@signOut).navigateUp()
    }
}
