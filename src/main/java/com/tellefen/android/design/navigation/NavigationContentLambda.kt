/*
 * Composable body that shows a NavEntry's title as full-width Text in the theme typography's body2
 * style; when the low two bits of changed equal 2 and the composer is skipping, it calls
 * composer.w() instead of drawing.
 */
package com.tellefen.android.design.navigation

import J2.NavEntry
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.j_2
import composehelpers.w

class NavigationContentLambda(private val content: NavEntry) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, changed: Int) {
        if (changed and 3 != 2 || !composer.skipping) {
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = content.title, modifier = (androidx.compose.ui.Modifier).fillMaxWidth(1.0f), style = (composehelpers.ComposerCalls.consume(composer,composehelpers.ComposerCalls.LocalTypography) as S3_2).body2) }
        } else {
            composer.w()
        }
    }
}
