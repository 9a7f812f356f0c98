/*
 * Wraps a content lambda so it runs with changed 0 unless the caller's flags and s() permit a
 * skip; AnimatedVisibilityContent uses it as the body of its y_2.a block.
 */
package com.tellefen.android.subscription.ui.navigation

import androidx.compose.runtime.internal.a_2
import androidx.compose.runtime.j_2
import composehelpers.s
import composehelpers.w

class NavigationContentLambda(
    val content: a_2,
                ) : (j_2, Int) -> Unit {

                    override fun invoke(composer: j_2, changed: Int) {
                        if ((changed and 3) == 2 && composer.s()) {
                            composer.w()
                        } else {
                            content.invoke(composer, 0)
                        }
                    }
                }
