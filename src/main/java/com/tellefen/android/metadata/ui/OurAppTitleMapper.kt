package com.tellefen.android.metadata.ui

/**
 * Key selector for the apps list.
 */
object OurAppTitleMapper : Function1<OurAppsFragment.App, String> {
    /**
     * The key is the app id, not a title, so entries with equal titles still differ.
     */
    override fun invoke(app: OurAppsFragment.App): String = app.id
}
