package com.tellefen.app.common

import android.net.Uri
import androidx.navigation.NavController

/** The home cards' links that the shell itself owns, by [kind]: 0 opens the books list. */
class HomeNavigationAction(val kind: Int) : (NavController) -> Unit {
    override fun invoke(navController: NavController) {
        when (kind) {
            0 -> navController.navigate(Uri.parse("tellefen://theory/books"))
            else -> throw IllegalArgumentException("No home link of kind $kind")
        }
    }
}
