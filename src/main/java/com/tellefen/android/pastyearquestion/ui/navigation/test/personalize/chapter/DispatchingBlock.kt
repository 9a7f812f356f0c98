package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import androidx.navigation.NavOptionsBuilder
import app.keys.NavigationHelper

/** Navigation options of the personalise steps, by kind. Kind 2: the app's transitions. */
class DispatchingBlock(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        when (kind) {
            2 -> NavigationHelper.applyDefaults(builder)
            else -> throw IllegalArgumentException("No navigation options of kind $kind")
        }
    }
}
