/*
 * Composes the chapter list for a BookChaptersFragment. If the caller's change bits show nothing
 * changed and the composer is skipping, it returns at once. Otherwise it passes the chapters field
 * of the fragment's ChaptersViewModel through v_2.b. It then remembers a
 * PhoneVerificationUiBuilder built from that result and the fragment, and hands it to b_2.a with
 * padding 8 on every side and e_2.g(12f) as the arrangement. The builder is reused until either
 * input changes.
 */
package com.tellefen.android.theory.ui.books

import androidx.compose.foundation.layout.s0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.v_2
import com.tellefen.android.auth.ui.navigation.loginSignup.PhoneVerificationUiBuilder
import composehelpers.f
import composehelpers.i

class BookChaptersContent(
    private val fragment: BookChaptersFragment
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        if (changed and 3 == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // The cast throws ClassCastException if the fragment's view model value is not a
        // ChaptersViewModel.
        val chapters: q0_2<*> = v_2.b(
            (fragment.getViewModel().value as BookChaptersFragment.ChaptersViewModel).chapters.f,
            composer
        ) as q0_2<*>
        val verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical =
            androidx.compose.foundation.layout.e_2.g(12f)
        val padding = 8f
        val contentPadding = s0_2(padding, padding, padding, padding)
        composer.startReplaceGroup(-202567224)
        // Using `or` instead of `||` makes both checks run on every pass, so the composer sees the
        // same sequence of calls each time.
        val invalid = composer.changed(chapters) or composer.changedInstance(fragment)
        var content = composer.rememberedValue()
        // Rebuilds the list content only when its inputs changed
        if (invalid || content === Composer.Empty) {
            content = PhoneVerificationUiBuilder(chapters, 7, fragment)
            composer.updateRememberedValue(content)
        }
        @Suppress("UNCHECKED_CAST")
        val listContent = content as Function1<Any?, Unit>
        composer.endReplaceGroup()
        androidx.compose.foundation.lazy.b_2.a(
            null,
            null,
            contentPadding,
            false,
            verticalArrangement,
            null,
            null,
            false,
            listContent,
            composer,
            24960,
            235
        )
    }
}
