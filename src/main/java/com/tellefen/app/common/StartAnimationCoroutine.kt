/*
 * Sets the splash's animation flag to true when invoked, revealing the title.
 */
package com.tellefen.app.common

import androidx.compose.runtime.MutableState

class StartAnimationCoroutine (
    private val startAnimation: MutableState<Boolean>
) {
    operator fun invoke() {
        startAnimation.value = true
    }
}
