package com.tellefen.android.metadata.ui

import android.net.Uri
import com.tellefen.android.auth.AuthSideEffectHandler
import com.tellefen.android.core.extensions.openCustomTab
import com.google.android.gms.internal.measurement.a2_2
import app.keys.NavigationHelper

/**
 * Version 0 navigates to the change-exam deep link through the fragment's nav controller. Any
 * other version opens the contact page in a custom tab.
 */
class DrawerActionHandler(val value: DrawerNavigationFragment, val version: Int) : Function0<Unit> {
    override fun invoke() {
        when (version) {
            0 -> {
                val url = "tellefen://metadata/change-exam"
                NavigationHelper.findNavController(value).o(
                    Uri.parse(url), a2_2.s(
                        AuthSideEffectHandler(8)
                    )
                )
            }
            else -> {
                val url = "https://www.studyhub.example/contact-us"
                // requireContext throws IllegalStateException when the fragment is not attached.
                val context = value.requireContext()
                openCustomTab(context, Uri.parse(url))
            }
        }
    }
}
