package com.tellefen.android.pastyearquestion.models

/** A quiz with the user's attempt (`GET user/quiz/{id}`), under the name the response tokens use. */
typealias UserQuiz = QuizDetail
