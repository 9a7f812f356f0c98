package com.tellefen.android.pastyearquestion.ui.navigation.quiz

/** Navigation options by kind for the quiz screens: every kind applies the app's screen transitions. */
typealias QuizNavOptions = nav.NavOptionsLambda
