package com.tellefen.android.design.compose

import androidx.compose.runtime.Composer
import composehelpers.ComposerCalls
import models.SpaceNotice as Notice
import notice.NoticeQuery

/**
 * [rememberAppSpaceNotice] in its compiled form, as the exam chooser (metadata ChooseExamContent)
 * calls it: the spaces as an array, then the composer, the changed flags and the defaults mask (bit
 * 1 the exam, bit 2 the key-value pairs: a set bit leaves it null, the served default).
 */
fun rememberAppSpaceNotice(
    spaceId: Array<String>,
    exam: NoticeQuery.ExamTarget?,
    keyValuePairs: Map<String, String>?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    mask: Int,
): List<Notice> = ComposerCalls.value(composer) {
    rememberAppSpaceNotice(
        *spaceId,
        exam = if (mask and 2 != 0) null else exam,
        keyValuePairs = if (mask and 4 != 0) null else keyValuePairs,
    )
}
