/*
 * ComposedModifierKt's composed(inspectorInfo, factory) under the minified holder g_2 (its `a`), as
 * the decompiled chapter sort options call it with the factory as a compiled
 * (Modifier, Composer, Int) -> Modifier object.
 */
package androidx.compose.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.InspectorInfo

fun g_2.a(modifier: Modifier, inspectorInfo: InspectorInfo.() -> Unit, factory: (Modifier, Composer, Int) -> Modifier): Modifier =
    modifier.composed(inspectorInfo) { factory(Modifier, currentComposer, 0) }
