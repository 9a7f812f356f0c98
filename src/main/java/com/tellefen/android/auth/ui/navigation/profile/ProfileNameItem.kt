package com.tellefen.android.auth.ui.navigation.profile

import androidx.compose.foundation.lazy.c_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import com.tellefen.android.auth.R
import model.UserData
import utils.DeviceUtils
import composehelpers.D
import composehelpers.E
import composehelpers.L
import composehelpers.a_2
import composehelpers.f
import composehelpers.k
import composehelpers.s
import composehelpers.w

class ProfileNameItem(private val fragment: UserProfileFragment, private val state: q0_2<*>) :
    (c_2, j_2, Int) -> Unit {

    override fun invoke(scope: c_2, composer: j_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.s()) {
            composer.w()
        } else {
            val title = DeviceUtils.stringResource(R.string.profile_name, composer)
            // A null user or null name shows an empty string.
            val name = (state.value as UserData?)?.name.orEmpty()
            val label = ProfileComposables.nameLabel
            composer.L(1572832871)
            val fragmentChanged = composer.k(fragment)
            var onClick = composer.f()
            if (fragmentChanged || onClick == j_2.a_2.a) {
                // Unlike the email and phone fields, this one gets a click handler and no trailing
                // content.
                onClick = ProfileNameActions(fragment, 0)
                composer.E(onClick)
            }
            composer.D()
            fragment.ProfileField(title, name, label, null, onClick as () -> Unit, composer, 384, 8)
        }
    }
}
