package com.tellefen.android.tools.ui.navigation.tracking

import androidx.compose.runtime.u1_2
import exam.content.Subject
import progress.SubjectProgress

// Looks up the tracking entry that belongs to the given subject, or null if there is none.
class FindSubjectProgress(
    private val chapter: Subject,
    private val trackingData: u1_2<List<SubjectProgress>>,
) : Function0<SubjectProgress?> {
    /**
     * Reads trackingData.value on every call and returns the first matching entry when several
     * share a subjectId.
     */
    override fun invoke() = trackingData.value.find { it.subjectId == chapter.metaId }
}
