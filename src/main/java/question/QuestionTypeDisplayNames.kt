package question

import app.question.toDisplayName as displayName
import com.tellefen.android.core.models.QuestionType

/** A question type's display name in the call form the question-type chooser uses. */
fun toDisplayName(type: QuestionType): String = type.displayName()
