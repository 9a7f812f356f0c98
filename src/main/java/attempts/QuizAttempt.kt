package attempts

/** The quiz attempt kept on the device (`session.QuizAttempt`), under the package the quiz buttons import it from. */
typealias QuizAttempt = session.QuizAttempt
