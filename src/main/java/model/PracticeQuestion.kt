package model

import app.question.Question

/** A concept-practice question as api.quizapp's practice service sends it: a [Question] in each language it holds. */
class PracticeQuestion : Question()
