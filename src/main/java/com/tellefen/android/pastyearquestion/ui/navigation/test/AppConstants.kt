package com.tellefen.android.pastyearquestion.ui.navigation.test

/** Values the tests-history screen shares with the screens that make tests. */
object AppConstants {
    /** The test type the history lists: the personalised tests (PrepareFragment saves them so). */
    const val SOURCE = "personalized"
}
