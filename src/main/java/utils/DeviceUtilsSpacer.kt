package utils

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composehelpers.ComposerCalls

/** A Spacer of [modifier]'s size, as the decompiled quiz rows emit it with the caller's composer. */
fun DeviceUtils.spacer(composer: Composer, modifier: Modifier) = ComposerCalls.run(composer) { Spacer(modifier) }
