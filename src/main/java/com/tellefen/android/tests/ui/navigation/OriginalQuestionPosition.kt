package com.tellefen.android.tests.ui.navigation

/** A question's index within its section, kept beside the question when a section is filtered. */
typealias OriginalQuestionPosition = Int
