package scoring

/** A chosen question score (marks), as the personalise steps read it. */
data class QuestionScoreSelection(val score: Double)
