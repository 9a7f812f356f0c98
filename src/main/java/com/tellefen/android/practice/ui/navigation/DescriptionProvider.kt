package com.tellefen.android.practice.ui.navigation

import exam.content.Subject

/** Description shown under a chapter's title: the "practice_description" entry if present, else the chapter's description. */
class DescriptionProvider(private val chapter: Subject) : () -> String {
    /**
     * Only a missing entry falls back, so an empty entry still wins. The result is empty, never
     * null, when both are absent.
     */
    override fun invoke(): String =
        chapter.keyValuePairs?.get("practice_description") ?: (chapter.description ?: "")
}
