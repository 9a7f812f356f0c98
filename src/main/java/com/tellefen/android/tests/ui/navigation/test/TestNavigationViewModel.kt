/*
 * Holds the state behind the test navigation panel: a list of question groups, each with string
 * counters, its question items and an expanded flag, all kept in Compose state holders.
 * Recomputation goes through ComputeJob.run. Each QuestionStateChangeEvent from EventBus launches
 * it in viewModelScope on Dispatchers.Default with force false, while refresh runs it inside the
 * caller's coroutine with the force flag it is given. onCleared unregisters the view model from
 * the default EventBus.
 */
package com.tellefen.android.tests.ui.navigation.test

import androidx.compose.runtime.q0_2
import androidx.compose.runtime.x1_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tellefen.android.core.models.QuestionState
import com.tellefen.android.tests.models.TestQuestion
import com.tellefen.android.tests.ui.viewmodels.TestViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.ThreadMode

import app.callbacks.MultiRoleReader

class TestNavigationViewModel : ViewModel() {

    // Question groups shown in the navigation panel
    val groupsState = androidx.compose.runtime.mutableStateOf(listOf<TestNavigationViewModel.QuestionGroup>(), androidx.compose.runtime.structuralEqualityPolicy())

    var testViewModel: TestViewModel? = null

    var job: Job? = null

    /**
     * viewModelScope is cancelled when the view model is cleared, so coroutines launched by
     * onQuestionEvent are cancelled along with the unregistering here.
     */
    override fun onCleared() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN_ORDERED delivers on the main thread, queued after the post; the handler only launches,
     * so the recompute runs on Dispatchers.Default. Each event launches its own coroutine, and
     * nothing here waits for or cancels an earlier one.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onQuestionEvent(event: QuestionFragment.QuestionStateChangeEvent) {
        viewModelScope.launch(Dispatchers.Default) {
            with(ComputeJob(this@TestNavigationViewModel, false)) { run() }
        }
    }

    /** Recomputes the groups now; with [force] the question rows are rebuilt from the test. */
    suspend fun refresh(force: Boolean) = kotlinx.coroutines.coroutineScope {
        // coroutineScope returns only after every child launched in it completes; unlike
        // onQuestionEvent, this keeps the caller's dispatcher.
        with(ComputeJob(this@TestNavigationViewModel, force)) { run() }
    }

    /**
     * A group compares, hashes and prints its state holders, not the values inside them.
     */
    class QuestionGroup(
        val title: String
    ) {
        /**
         * Each counter is a string starting at "0"; with structural equality, writing an equal
         * string doesn't count as a change.
         */
        val seen: q0_2<String> = androidx.compose.runtime.mutableStateOf("0", androidx.compose.runtime.structuralEqualityPolicy())
        val marked: q0_2<String> = androidx.compose.runtime.mutableStateOf("0", androidx.compose.runtime.structuralEqualityPolicy())
        val attempted: q0_2<String> = androidx.compose.runtime.mutableStateOf("0", androidx.compose.runtime.structuralEqualityPolicy())
        val attemptedMarked: q0_2<String> = androidx.compose.runtime.mutableStateOf("0", androidx.compose.runtime.structuralEqualityPolicy())
        val none: q0_2<String> = androidx.compose.runtime.mutableStateOf("0", androidx.compose.runtime.structuralEqualityPolicy())
        /**
         * Starts empty; GroupContentVisibility and GroupQuestionsContent iterate its value.
         */
        val questions: q0_2<List<QuestionItem>> = androidx.compose.runtime.mutableStateOf(listOf<QuestionItem>(), androidx.compose.runtime.structuralEqualityPolicy())

        val isExpanded: q0_2<Boolean> = androidx.compose.runtime.mutableStateOf(false, androidx.compose.runtime.structuralEqualityPolicy())

        class QuestionItem(
            val position: String,
            val excerpt: String,
            val state: QuestionState,
            // A field, as the palette's Java actions read it.
            @JvmField
            val question: TestQuestion
        ) {

            // Compares position, excerpt, state and question in that order and stops at the first
            // difference.
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is QuestionItem) return false
                return if (position != other.position) {
                    false
                }
                else if (excerpt != other.excerpt) {
                    false
                }
                else if (state != other.state) {
                    false
                }
                else if (question != other.question) {
                    false
                } else {
                    true
                }
            }

            // Uses the same four fields that equals compares: position and excerpt go through
            // MultiRoleReader.hashString, then the state and question hashes are added.
            override fun hashCode(): Int {
                return MultiRoleReader.hashString(
                    position.hashCode() * 31, 31,
                    excerpt
                ) * 31 + state.hashCode() * 31 + question.hashCode()
            }

            override fun toString(): String {
                return "Question(position=$position, excerpt=$excerpt, state=$state, q=$question)"
            }
        }

        /**
         * The title and the seven holders are compared with the holders' own equals; the values
         * inside the holders are never read here.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is QuestionGroup) return false
            return if (title != other.title) {
                false
            } else if (seen != other.seen) {
                false
            } else if (marked != other.marked) {
                false
            } else if (attempted != other.attempted) {
                false
            } else if (attemptedMarked != other.attemptedMarked) {
                false
            } else if (none != other.none) {
                false
            } else if (questions != other.questions) {
                false
            } else if (isExpanded != other.isExpanded) {
                false
            } else {
                true
            }
        }

        /**
         * Folds the same eight fields equals uses: result starts at the title's hash, and each
         * next hash is added after multiplying the running result by 31.
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = result * 31 + seen.hashCode()
            result = result * 31 + marked.hashCode()
            result = result * 31 + attempted.hashCode()
            result = result * 31 + attemptedMarked.hashCode()
            result = result * 31 + none.hashCode()
            result = result * 31 + questions.hashCode()
            result = result * 31 + isExpanded.hashCode()
            return result
        }

        /**
         * The holders are formatted directly, without reading .value.
         */
        override fun toString(): String {
            return "Group(title=$title, seen=$seen, marked=$marked, attempted=$attempted, attemptedMarked=$attemptedMarked, none=$none, questions=$questions, isExpanded=$isExpanded)"
        }
    }
}
