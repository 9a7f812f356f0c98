/*
 * Holds a small composable that wraps the powered-by label in a provided content colour, and an
 * adapter from a SwitchCallback to a LiveData Observer. The adapter compares equal to any Observer
 * that is also a FunctionAdapter wrapping an equal callback.
 */
package com.tellefen.app.common

import androidx.compose.material.h0_2
import androidx.compose.runtime.J0
import androidx.compose.runtime.j_2
import androidx.compose.runtime.k_2
import androidx.lifecycle.Observer
import app.ui.callbacks.SwitchCallback
import com.tellefen.android.design.compose.ComposeLambda
import kotlin.jvm.internal.FunctionAdapter
import composehelpers.W
import composehelpers.b
import composehelpers.d
import composehelpers.o
import composehelpers.s
import composehelpers.w

fun PreviewContent(
    value: Int,
    composer: j_2,
) {
    // The restart group opened here is closed by W() at the end. The returned k_2 replaces the
    // parameter for every later call.
    val composer: k_2 = composer.o(1039096612)
    // Skipped only when value is 0 and the composer reports it can skip. Otherwise the provider
    // composes its content.
    if ((value == 0 && composer.s())) {
        composer.w()
    } else {
        // Provides a white content color to the wrapped content
        androidx.compose.runtime.y_2.a(
            h0_2.a_5.b(
                androidx.compose.ui.graphics
                    .x_2(androidx.compose.ui.graphics.x_2.d),
            ),
            PoweredByComposables.poweredByLabel,
            composer,
            56,
        )
    }
    // W() returns null when there is no restart scope. Otherwise its d field gets a ComposeLambda
    // built from value and 4.
    val scopeUpdate: J0? = composer.W()
    if (scopeUpdate != null) {
        scopeUpdate.d =
            ComposeLambda(
                value,
                4,
            )
    }
}

/**
 * Every Observer method forwards to the wrapped callback. Two adapters over equal callbacks match
 * in equals and hashCode.
 */
class CallbackObserver(
    val callback: SwitchCallback,
) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = callback

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()

    override fun hashCode(): Int = callback.hashCode()
}
