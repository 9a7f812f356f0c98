package com.tellefen.android.metadata.ui

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.tellefen.android.core.extensions.openCustomTab

/** Opens this app's notification settings, where the user turns its notifications on or off. */
fun DrawerNavigationFragment.openNotifications() {
    val context = requireContext()
    startActivity(
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
    )
}

/** Opens the about page in a custom tab, as the drawer's footer link does (DrawerLinkHandler). */
fun DrawerNavigationFragment.openAbout() {
    requireContext().openCustomTab(Uri.parse("https://www.studyhub.example/about-us"))
}
