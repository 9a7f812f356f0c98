/*
 * Gives each QuestionType a fixed English label. The when has no else branch, so every enum
 * constant needs a label here.
 */
package app.question

import com.tellefen.android.core.models.QuestionType

fun QuestionType.toDisplayName(): String = when (this) {
    QuestionType.T_F -> "True or False"
    QuestionType.INTEGER -> "Numerical Answer"
    QuestionType.MCQ -> "MCQ"
    QuestionType.MCQM -> "MCQ Multiple"
    QuestionType.SUBJECTIVE -> "Subjective"
    QuestionType.FILL_BLANKS -> "Fill in the Blanks"
}
