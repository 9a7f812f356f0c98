/*
 * Comparison and matching callbacks typed as Any-to-Any functions, so each entry casts its
 * arguments and callers must pass the expected types or get a ClassCastException.
 */
package com.tellefen.android.pastyearquestion.models

enum class QuestionSortFunction : Function2<Any, Any, Any>{
    QUESTION_BY_POSITION {
        override fun invoke(p1: Any, p2: Any): Any {
            // Returns a negative, zero or positive Int, e.g. positions 3 and 5 give -2, so it can
            // back an ascending sort.
            return (p1 as PastYearQuestion).userState.position - (p2 as PastYearQuestion).userState.position
        }
    },

    SUBJECT_BY_SUBJECT {
        override fun invoke(p1: Any, p2: Any): Any {
            return (p1 as String) == (p2 as PastYearQuestion).subject
        }
    },

    BATCH_BY_PAPER {
        override fun invoke(p1: Any, p2: Any): Any {
            return (p1 as String) == (p2 as PastYearQuestion).paperId
        }
    },

    CELL_BY_CELL {
        override fun invoke(p1: Any, p2: Any): Any {
            val intValue = p1 as Int

            // 1 for a string value, otherwise 2 for zero and 3 for anything else
            return if (p2 is String) {
                1
            } else if (intValue == 0) {
                2
            } else {
                3
            }
        }
    }
}
