/*
 * Builds one clickable line of chapter statistics as annotated text: a bold "year:" label, then
 * the total, average and weightage, then a signed, coloured percentage when a positive change is
 * given. The click handler is read back with f and stored with E, and is rebuilt only when
 * fragment or topic change. The finished text goes to R3_2.c with the click modifier and a style
 * read from T3_2.b.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import com.tellefen.android.auth.ui.navigation.loginSignup.UiActionLambda as ClickAction
import exam.content.Chapter
import exam.content.ChapterTopic
import resources.ColorResources
import composehelpers.D
import composehelpers.E
import composehelpers.L
import composehelpers.a_2
import composehelpers.f
import composehelpers.k
import composehelpers.l
import composehelpers.s
import composehelpers.w
import composehelpers.y
import composehelpers.a
import composehelpers.c
import composehelpers.d
import composehelpers.e

class ChapterStatsText(
    val fragment: ChapterTopicsFragment,
    val viewModel: ChapterTopic,
    val stats: Chapter.PYQYearStats?,
    val weightageChange: Pair<Int, Double>?
) : Function2<androidx.compose.runtime.j_2, Int, Unit> {

    override fun invoke(composer: androidx.compose.runtime.j_2, changed: Int) {
        // The first branch is taken only when the low two bits of changed equal 2 and composer.s()
        // returns true; any other value builds the text again.
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            val modifier = androidx.compose.ui.h_2.a_2.a
            // Remembers the click handler while fragment and topic stay the same
            composer.L(-905211801)
            val currentFragment = fragment
            val changedFragment = composer.k(currentFragment)
            val currentTopic = viewModel
            val invalid = changedFragment or composer.k(currentTopic)
            var clickCallback = composer.f()
            // A new ClickAction is built and stored when either k check reports true, or when f
            // returns the sentinel a_2.a, as on first composition; otherwise the stored one is
            // reused.
            if (invalid || clickCallback === androidx.compose.runtime.j_2.a_2.a) {
                clickCallback = ClickAction(currentFragment, 6, currentTopic)
                composer.E(clickCallback)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = clickCallback as () -> Unit
            composer.D()

            val click = androidx.compose.foundation.z_2.b(modifier, false, null, onClick, 7)
            composer.L(-905196439)
            val builder = androidx.compose.ui.text.AnnotatedString.Builder()

            // Bold year label
            val boldIndex = builder.e(
                androidx.compose.ui.text.SpanStyle(fontWeight = androidx.compose.ui.text.font.C_2.I)
            )
            try {
                // With stats null every value prints as "null", e.g. "null: Total: null Avg: null
                // Weightage: null%". The finally hands boldIndex back to d even if c throws.
                builder.c(stats?.year.toString() + ":")
            } finally {
                builder.d(boldIndex)
            }

            builder.c(" Total: " + stats?.total.toString())
            builder.c(" Avg: " + stats?.avg.toString())
            builder.c(" Weightage: " + stats?.weightage + "%")
            composer.L(-905180264)
            val weightage = weightageChange
            // Nothing is appended for a null pair or for a second of zero or less. A first of 0
            // selects the first colour and "+", and any other value selects the second colour and
            // "-": Pair(0, 2.5) gives " +2.5%" and Pair(1, 2.5) gives " -2.5%".
            if (weightage != null && weightage.second > 0.0) {
                val color = ColorResources.colorResource(
                    if (weightage.first == 0) 2131100453 else 2131100575,
                    composer
                )
                val changeIndex = builder.e(
                    androidx.compose.ui.text.SpanStyle(color = color)
                )
                val prefix = (if (weightage.first == 0) "+" else "-")
                try {
                    builder.c(" " + prefix + weightage.second + "%")
                } finally {
                    builder.d(changeIndex)
                }
            }
            // Closes the group opened before the weightage block; the next D closes the one opened
            // before the builder.
            composer.D()
            val annotated = builder.f()
            composer.D()
            R3_2.c(
                annotated, click, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                (composer.y(T3_2.b) as S3_2).l, composer, 0, 0, 131068
            )
        }
    }
}
