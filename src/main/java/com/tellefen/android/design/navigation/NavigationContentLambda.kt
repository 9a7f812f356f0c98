package com.tellefen.android.design.navigation

import J2.NavEntry
import androidx.compose.foundation.layout.B0_2
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.j_2

class NavigationContentLambda(private val content: NavEntry) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, changed: Int) {
        // The title is emitted unless the low two bits of changed equal 2 and composer.s() returns
        // true. content.title is the only field read from the entry.
        if (changed and 3 != 2 || !composer.s()) {
            R3_2.b(
                content.title,
                B0_2.d(
                    androidx.compose.ui.h_2.a_2.a,
                    1.0f
                ),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                (composer.y(T3_2.b) as S3_2).j,
                composer,
                48,
                0,
                65532
            )
        } else {
            composer.w()
        }
    }
}
