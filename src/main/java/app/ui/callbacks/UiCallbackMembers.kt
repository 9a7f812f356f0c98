package app.ui.callbacks

/*
 * Members the kind-switch callbacks call under other names than they are defined by.
 */

/** The question's id, as the callbacks name it. */
internal val app.question.Question.id: String get() = questionId
