/*
 * Stand-in for a compose-ui static holder's member under its minified name E_2.h, as the profile's
 * picture row (ProfileEmailItem) calls it: an image loaded from [model] (a URL) drawn into
 * [modifier], with the decompiled (composer, changed, changed1, default) tail; the slots the row
 * leaves at their defaults are not read. Coil's AsyncImage loads and draws it.
 */
@file:Suppress("UNUSED_PARAMETER")

package androidx.compose.ui.text

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import coil.compose.AsyncImage
import composehelpers.ComposerCalls

fun E_2.h(
    model: Any?, modifier: Modifier, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, alpha: Float,
    p8: Any?, p9: Any?, p10: Any?, p11: Any?, p12: Int, composer: Composer, changed: Int, changed1: Int, default: Int,
) = ComposerCalls.run(composer) { AsyncImage(model = model, contentDescription = null, modifier = modifier) }
