package com.tellefen.android.tests.ui.navigation.testAnalysis

import androidx.compose.material.A1_2
import androidx.compose.runtime.j_2
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterAction
import composehelpers.D
import composehelpers.E
import composehelpers.L
import composehelpers.a_2
import composehelpers.f
import composehelpers.k
import composehelpers.s
import composehelpers.w

internal class BackButtonLambda(private val fragment: TestAnalysisGroupFragment) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        if (((changed and 3) != 2 || !composer.s())) {
            // This L must be closed by the D below before the button call; an early return between
            // them leaves them unbalanced.
            composer.L(2054002920)
            val fragmentChanged = composer.k(fragment)
            var onClick = composer.f()
            // A new ChapterAction(12, fragment) is built only on these two conditions; otherwise
            // composer.f() must already hold a () -> Unit or the cast below throws.
            if (fragmentChanged || onClick === j_2.a_2.a) {
                onClick = ChapterAction(12, fragment)
                composer.E(onClick)
            }
            composer.D()
            @Suppress("UNCHECKED_CAST")
            A1_2.a(onClick as () -> Unit, null, false, null, TestAnalysisComposables.navigateUpIcon, composer, 24576, 14)
        } else {
            composer.w()
        }
    }
}
