package com.tellefen.android.theory.ui

import androidx.navigation.NavOptionsBuilder as L_2
import app.keys.NavigationHelper

/**
 * A single stateless instance, so every chapters navigation passes the same options function.
 */
object ChaptersNavOptions : (L_2) -> Unit {

    override fun invoke(builder: L_2) {
        NavigationHelper.applyChaptersOptions(builder)
    }
}
