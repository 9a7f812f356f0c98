/*
 * Wraps a string as composable row content that shows it in a Text with its first character
 * upper-cased.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import java.util.Locale

class CapitalizedLabelItem(val text:String) {

        val content: @Composable RowScope.() -> Unit = {
                val title = text.replaceFirstChar {
                    // Locale.ROOT keeps the result the same on every device, so "physics" shows as
                    // "Physics".
                    it.uppercase(
                        Locale.ROOT
                    )
                }


                Text(
                    text = title
                )


        }

}
