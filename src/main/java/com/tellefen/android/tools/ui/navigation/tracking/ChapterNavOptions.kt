/*
 * Hands the navigation options builder to NavigationHelper.configureNavOptions; NavigateToChapter
 * applies it through navOptions.
 */
package com.tellefen.android.tools.ui.navigation.tracking

import androidx.navigation.NavOptionsBuilder
import app.keys.NavigationHelper

object ChapterNavOptions : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(builder: NavOptionsBuilder) {
        NavigationHelper.configureNavOptions(builder)
    }
}
