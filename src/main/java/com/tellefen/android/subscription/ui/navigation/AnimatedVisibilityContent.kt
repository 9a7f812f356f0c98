/*
 * Builds the body handed to androidx.compose.animation.s_2.c by PaywallScreenContent: first a
 * D0_2.a call with default flag 15, then one layout node holding the wrapped content. The node
 * gets a column policy from e_2.g and alignment m, the value from A(), and the default modifier
 * passed through p0_2.f with 8. Inside the node, y_2.a provides a typography value whose alpha
 * comes from the ambient content color, and NavigationContentLambda(content) runs under it.
 */
package com.tellefen.android.subscription.ui.navigation

import androidx.compose.foundation.layout.p0_2
import androidx.compose.material.D0_2
import androidx.compose.material.g0_2
import androidx.compose.material.h0_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.r0_2
import app.callbacks.MultiCallback
import app.keys.NavigationHelper
import androidx.compose.runtime.internal.a_2
import androidx.compose.runtime.j_2
import composehelpers.A
import composehelpers.B
import composehelpers.F
import composehelpers.J
import composehelpers.a
import composehelpers.f
import composehelpers.i
import composehelpers.l
import composehelpers.r
import composehelpers.t
import composehelpers.u
import composehelpers.y
import composehelpers.a_2
import composehelpers.b
import composehelpers.m
import composehelpers.getClass

/**
 * invoke takes the animation scope, the composer and the change flags but reads neither scope nor
 * changed, so unlike the other lambdas here it never skips its body.
 */
class AnimatedVisibilityContent(
    val content: a_2,
                ) : (androidx.compose.animation.u_2, j_2, Int) -> Unit {

                    override fun invoke(scope: androidx.compose.animation.u_2, composer: j_2, changed: Int) {
                        D0_2.a(null, 0L, 0.0F, 0.0F, composer, 0, 15)
                        val modifier = androidx.compose.ui.h_2.a_2.a
                        val padding = 8f
                        // The same 8 passed here also goes to e_2.g for the column policy below.
                        val paddedModifier = p0_2.f(modifier, padding)
                        val columnPolicy = androidx.compose.foundation.layout.r_2.a(
                            androidx.compose.foundation.layout.e_2.g(padding),
                            androidx.compose.ui.b_2.a_2.m, composer, 6
                        )
                        // Read before the node is opened so it can be compared with f() after the
                        // policy and the A() value are set.
                        val compositeKeyHash = composer.F()
                        val currentComposition = composer.A()
                        val materializedModifier = androidx.compose.ui.g_2.c(composer, paddedModifier)
                        androidx.compose.ui.node.g_2.k.getClass()
                        val constructor = androidx.compose.ui.node.g_2.a_2.b_4
                        // Precondition: u() must return a d_2; otherwise q() is called and a
                        // NullPointerException is thrown before any node is emitted.
                        if (composer.u() !is androidx.compose.runtime.d_2) {
                            r0_2.q()
                            throw NullPointerException()
                        }
                        composer.r()
                        // When l() is true a node is built from constructor b_4; otherwise B() is
                        // called instead, so the setters below run on both paths.
                        if (composer.l()) {
                            composer.t(constructor)
                        } else {
                            composer.B()
                        }
                        Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, composer, columnPolicy)
                        Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, composer, currentComposition)
                        val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
                        // startKeyedGroup runs with setter g when l() is true or when f() no
                        // longer equals the hash read before the node was opened.
                        if (composer.l() || composer.f() != compositeKeyHash) {
                            MultiCallback.startKeyedGroup(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                        }
                        Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, materializedModifier)
                        val typography = g0_2.a_5
                        // Worked case: if Z_2.i() is true and this color has luminance 0.8, then
                        // 0.8 > 0.5 and alpha 0.74 is used, while luminance 0.3 gives 0.6; if i()
                        // is false the test is reversed, so luminance 0.3 gives 0.74.
                        val color = (composer.y(h0_2.a_5) as androidx.compose.ui.graphics.x_2).a
                        // Alpha depends on whether the content color contrasts with a light or dark theme
                        androidx.compose.runtime.y_2.a(
                            typography.b(
                                if (
                                    if ((composer.y(androidx.compose.material.a0_2.a_5) as androidx.compose.material.Z_2).i())
                                        NavigationHelper.luminance(color) > 0.5
                                    else NavigationHelper.luminance(color) < 0.5
                                ) 0.74F else 0.6F
                            ),
                            androidx.compose.runtime.internal.b_2.c(-1913631528, NavigationContentLambda(content), composer),
                            composer, 56
                        )
                        // Paired with the single r() call above; both run once per invoke unless
                        // the u() check throws.
                        composer.J()
                    }
                }
