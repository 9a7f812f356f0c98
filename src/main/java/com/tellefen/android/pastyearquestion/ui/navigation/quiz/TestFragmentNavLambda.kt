package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.navigation.NavOptionsBuilder
import navigation.applyDefaultOptions

/** Navigation options of the finished-test screens by kind: 17 the app's default animations. */
class TestFragmentNavLambda(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        require(kind == 17) { "unknown kind $kind" }
        builder.applyDefaultOptions()
    }
}
