/*
 * Hands a navigation options builder to NavigationHelper.applyChaptersOptions; OpenChaptersAction
 * passes this object when it navigates.
 */
package com.tellefen.android.theory.ui

import androidx.navigation.NavOptionsBuilder
import app.keys.NavigationHelper

object ChaptersNavOptions : (NavOptionsBuilder) -> Unit {

    override fun invoke(builder: NavOptionsBuilder) {
        NavigationHelper.applyChaptersOptions(builder)
    }
}
