/*
 * Opens a web page in a custom tab using the fragment's context: version 0 opens the about page
 * and any other version opens the refund policy. requireContext throws if the fragment is not
 * attached.
 */
package com.tellefen.android.metadata.ui

import android.net.Uri
import com.tellefen.android.core.extensions.openCustomTab

class DrawerLinkHandler(val value: DrawerNavigationFragment, val version: Int) : Function0<Unit> {
    override fun invoke() {
        when (version) {
            0 -> {
                val context = value.requireContext()
                context.openCustomTab(Uri.parse("https://www.studyhub.example/about-us"))
            }
            else -> {
                val context = value.requireContext()
                context.openCustomTab(Uri.parse("https://www.studyhub.example/policy/refund"))
            }
        }
    }
}
