package com.tellefen.android.tools.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import models.SubjectProgress

/**
 * [TrackItem] in its compiled form, as the subject rows call it: the composer, its change flags
 * and the defaults mask (bit 3 set: no [content]).
 */
fun TrackItem(
    title: String,
    tracking: SubjectProgress?,
    onClick: () -> Unit,
    content: Any?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = composehelpers.ComposerCalls.run(composer) {
    val slot = if (defaults and 8 != 0 || content == null) null else composehelpers.ComposerCalls.slot<@Composable () -> Unit>(content)
    TrackItem(title, tracking, onClick, slot)
}
