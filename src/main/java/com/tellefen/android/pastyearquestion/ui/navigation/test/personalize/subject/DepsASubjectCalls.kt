package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import com.tellefen.android.design.views.DesignDialog.ErrorControllerBuilder

/** The error panel's button action (its retry) under the name the subject screen sets it. */
var ErrorControllerBuilder.action: () -> Any?
    get() = onRetry
    set(value) {
        onRetry = { value() }
    }

/** The test title the user types (at most 200 characters, see SubjectTextHandler). */
val MultipleSubjectsFragment.ViewModel.textInput: MutableState<String>
    get() = title

/** The out-of-syllabus switch's state, as the switch handler writes it. */
val MultipleSubjectsFragment.ViewModel.checkedState: MutableState<Boolean>
    get() = outOfSyllabus

/** The out-of-syllabus switch's state, as the switch row reads it. */
val MultipleSubjectsFragment.ViewModel.includeOutOfSyllabus: MutableState<Boolean>
    get() = outOfSyllabus

/** The test's time limit in minutes, as the duration field writes it. */
val MultipleSubjectsFragment.ViewModel.duration: MutableLongState
    get() = timeLimit

/** Sets the time limit (minutes). */
fun MutableLongState.update(minutes: Long) {
    longValue = minutes
}

/** A snapshot state read in composition is already observed: it is its own collected state. */
@Composable
fun <T> State<T>.collectAsState(): State<T> = this

/** Whether the option is among the selected ones. */
operator fun <T> State<Set<T>>.contains(element: T): Boolean = element in value

/** Runs the decompiled total-questions line in the calling composition. */
@Composable
operator fun TotalQuestionsText.invoke() = this(currentComposer, 0)
