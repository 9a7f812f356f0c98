/*
 * Runs one of two drawer actions, chosen by version. Version 0 navigates the fragment's
 * NavController to the change-exam deep link, with options built by AuthSideEffectHandler(8). Any
 * other version opens the contact page in a custom tab.
 */
package com.tellefen.android.metadata.ui

import android.net.Uri
import com.tellefen.android.auth.AuthSideEffectHandler
import com.tellefen.android.core.extensions.openCustomTab
import androidx.navigation.navOptions
import app.keys.NavigationHelper

class DrawerActionHandler(val value: DrawerNavigationFragment, val version: Int) : Function0<Unit> {
    override fun invoke() {
        when (version) {
            0 -> {
                val url = "tellefen://metadata/change-exam"
                NavigationHelper.findNavController(value).navigate(
                    Uri.parse(url), navOptions { AuthSideEffectHandler(8)(this) }
                )
            }
            else -> {
                val url = "https://www.studyhub.example/contact-us"
                val context = value.requireContext()
                context.openCustomTab(Uri.parse(url))
            }
        }
    }
}
