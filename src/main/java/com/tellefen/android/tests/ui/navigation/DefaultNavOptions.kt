/*
 * Supplies the navigation defaults from applyDefaults as a reusable builder function for
 * navOptions.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.navigation.NavOptionsBuilder
import nav.applyDefaults

object DefaultNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.applyDefaults()
    }
}
