/*
 * When invoked, hands the app's id to openPlayStore on the fragment's context, which must be
 * attached.
 */
package com.tellefen.android.metadata.ui

import com.tellefen.android.core.extensions.openPlayStore

class OpenOurAppAction(val fragment: OurAppsFragment, val app: OurAppsFragment.App) : Function0<Unit> {
    override fun invoke() {
        val context = fragment.requireContext()
        context.openPlayStore(app.id)
    }
}
