package com.tellefen.android.theory.ui

import exam.content.Subject

/** Returns the theory description of [subject], falling back to its plain description. */
class DescriptionProvider(val subject: Subject) : () -> String {

    /**
     * A "theory_description" entry wins even when it is empty; otherwise description is used, and
     * "" when both are absent.
     */
    override fun invoke(): String {
        val keyValuePairs = subject.keyValuePairs
        if (keyValuePairs != null) {
            val description = keyValuePairs["theory_description"]
            if (description != null) {
                return description
            }
        }
        return subject.description ?: ""
    }
}
