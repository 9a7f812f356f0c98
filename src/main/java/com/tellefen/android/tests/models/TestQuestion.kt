/*
 * Test question with its UserState, the record of what the user did with it: selected options,
 * typed input, time spent, review state and the marks earned or lost. The performance tally and
 * the attempt-limit check read UserState through isAnswered, isRight and the allotted marks. State
 * maps key each UserState by question id.
 */
package com.tellefen.android.tests.models

import com.tellefen.android.core.models.QuestionState
import com.google.gson.annotations.SerializedName
import app.question.Question

class TestQuestion : Question() {
    @SerializedName("from")
    var from: String? = null
        ; private set

    @JvmField
    var orderIndex: Int = 0

    @JvmField
    var orderCount = 0

    class UserState {
        constructor()

        /**
         * A state with the options in [selectedOption] chosen (none when null): what a question
         * with no stored state counts as when the finished sheet tallies the answers.
         */
        constructor(selectedOption: List<Int>?) {
            // A null list leaves the selection empty.
            selectedOption?.let { selectedIndex.addAll(it) }
        }

        /**
         * Gson writes the short key and reads either the short or the long one.
         */
        @SerializedName(value = "ir", alternate = ["isRight"])
        var isRight = false

        @SerializedName(value = "ts", alternate = ["timeSpent"])
        var timeSpent: Long = 0L

        @SerializedName(value = "st", alternate = ["state"])
        var state: QuestionState = QuestionState.NOT_SEEN

        /**
         * Nullable although it starts empty, since Gson may set it to null from the JSON.
         */
        @SerializedName(value = "ip", alternate = ["input"])
        var input: String? = ""

        @SerializedName(value = "si", alternate = ["selectedIndex"])
        var selectedIndex: MutableList<Int> = ArrayList()
            /**
             * The list itself can't be replaced from outside, but its contents can still be
             * changed.
             */
            ; private set

        @SerializedName(value = "ma", alternate = ["marksAllotted"])
        var marksAllotted = 0.0
            ; private set

        @SerializedName(value = "nma", alternate = ["negMarksAllotted"])
        var negMarksAllotted = 0.0
            ; private set

        /**
         * MARKED alone does not count as answered; a marked question counts only once it has been
         * attempted.
         */
        val isAnswered: Boolean
            get() {
                return state == QuestionState.ANSWERED
                        || state == QuestionState.ATTEMPTED
                        || state == QuestionState.ATTEMPTED_MARKED
            }

        val isMarked: Boolean
            get() {
                return state == QuestionState.MARKED
                        || state == QuestionState.ATTEMPTED_MARKED
            }

        /**
         * Doubles are compared with compareTo, so NaN equals NaN and 0.0 differs from -0.0, which
         * keeps equals in step with hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UserState) return false

            if (isRight != other.isRight) return false
            if (timeSpent != other.timeSpent) return false
            if (state != other.state) return false
            if (input != other.input) return false
            if (selectedIndex != other.selectedIndex) return false
            if (marksAllotted.compareTo(other.marksAllotted) != 0) return false
            if (negMarksAllotted.compareTo(other.negMarksAllotted) != 0) return false

            return true
        }

        /**
         * Hashes the same seven fields that equals compares, so equal states hash alike.
         */
        override fun hashCode(): Int {
            var result = isRight.hashCode()
            result = 31 * result + timeSpent.hashCode()
            result = 31 * result + state.hashCode()
            result = 31 * result + (input?.hashCode() ?: 0)
            result = 31 * result + selectedIndex.hashCode()
            result = 31 * result + marksAllotted.hashCode()
            result = 31 * result + negMarksAllotted.hashCode()
            return result
        }

        override fun toString(): String {
            return "UserState(isRight=$isRight, timeSpent=$timeSpent, state=$state, input=$input, selectedIndex=$selectedIndex, marks=$marksAllotted, negativeMarks=$negMarksAllotted)"
        }
    }

    @Suppress("unused")
    companion object {
        /**
         * Same check as UserState.isMarked.
         */
        fun isMarkedForReview(userState: UserState): Boolean {
            return userState.state == QuestionState.MARKED || userState.state == QuestionState.ATTEMPTED_MARKED
        }
    }
}
