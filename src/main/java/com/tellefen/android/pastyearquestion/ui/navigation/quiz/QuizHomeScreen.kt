/*
 * Assembles the quiz home screen. It remembers two tab titles, derives a page-count provider from
 * them, makes pager state and a coroutine scope, then hands everything to e2_2.a along with three
 * keyed blocks. QuizHomeContent gets pager state, fragment, titles and scope; QuizTabsContent and
 * PagerContainer get pager state and fragment, so each section reads the same pager. Every stored
 * value is built only when f() returns the empty marker, then given to E().
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.compose.foundation.layout.B0_2
import androidx.compose.material.e2_2
import androidx.compose.runtime.j_2
import composehelpers.D
import composehelpers.E
import composehelpers.L
import composehelpers.a
import composehelpers.a_2
import composehelpers.f
import composehelpers.k
import composehelpers.s
import composehelpers.w

/**
 * The fragment is passed unchanged into every section built here.
 */
class QuizHomeScreen(
    private val fragment: QuizHomeFragment
) : (j_2, Int) -> Unit {

    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            composer.L(-1348961657)
            // The titles array is created only when f() yields the empty marker; on other passes
            // the array returned by f() is used.
            var rememberedTitles = composer.f()
            val empty = androidx.compose.runtime.j_2.a_2.a
            if (rememberedTitles == empty) {
                rememberedTitles = arrayOf("Quizzes", "Results")
                composer.E(rememberedTitles)
            }
            @Suppress("UNCHECKED_CAST")
            val titles = rememberedTitles as Array<String>
            composer.D()

            composer.L(-1348957530)
            // The page-count provider is rebuilt when k(titles) is true, as well as on the empty
            // marker, so it follows the titles array in use.
            val titlesChanged = composer.k(titles)
            var pageCountProvider = composer.f()
            if (titlesChanged || pageCountProvider == empty) {
                pageCountProvider = androidx.work.impl.z_2(23, titles)
                composer.E(pageCountProvider)
            }
            @Suppress("UNCHECKED_CAST")
            val pageCount = pageCountProvider as () -> Int
            composer.D()
            val pagerState = androidx.compose.foundation.pager.V_2.b(0, pageCount, composer, 0, 3)

            // Only the first pass calls S_2.f and wraps the scope in a B_2 holder; later passes
            // read field a from the stored holder.
            var scopeHolder = composer.f()
            if (scopeHolder == empty) {
                val scope = androidx.compose.runtime.S_2.f(composer)
                val holder = androidx.compose.runtime.B_2(scope)
                composer.E(holder)
                scopeHolder = holder
            }
            val coroutineScope = (scopeHolder as androidx.compose.runtime.B_2).a
            // e2_2.a takes B0_2.c and the scaffold state, with QuizHomeContent in third position,
            // QuizTabsContent sixth and PagerContainer last, each under its own key.
            val scaffoldState = e2_2.d(composer)
            e2_2.a(
                B0_2.c,
                scaffoldState,
                androidx.compose.runtime.internal.b_2.c(
                    -96785685,
                    @androidx.compose.runtime.Composable { QuizHomeContent(pagerState, fragment, titles, coroutineScope) },
                    composer
                ),
                null,
                null,
                androidx.compose.runtime.internal.b_2.c(210645294, QuizTabsContent(pagerState, fragment), composer),
                0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                androidx.compose.runtime.internal.b_2.c(-1816492636, PagerContainer(pagerState, fragment), composer),
                composer, 196998, 12582912, 131032
            )
        }
    }
}
