package com.tellefen.android.auth.ui.navigation.loginSignup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/*
 * The retake form's remembered choices (shrunk into this package with the sign-up screens' state
 * helpers): initial values by kind, and the radio buttons' actions by kind.
 */

/** Initial state by kind. Kind 11: the retake time choice, "same" as before. */
class DefaultStateFactory(private val kind: Int) : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = when (kind) {
        11 -> mutableStateOf("same")
        else -> throw IllegalArgumentException("No default state of kind $kind")
    }
}

/** Initial state by kind. Kind 15: the retake question filter, the questions not attempted. */
class InitialStateFactory(private val kind: Int) : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = when (kind) {
        15 -> mutableStateOf("unattempted")
        else -> throw IllegalArgumentException("No initial state of kind $kind")
    }
}

/** A radio choice by kind. Kind 7: retake the questions not attempted. */
class SelectOptionAction(private val state: MutableState<String>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            7 -> state.value = "unattempted"
            else -> throw IllegalArgumentException("No option of kind $kind")
        }
    }
}

/** A radio choice by kind. Kind 9: a custom time for the retake. */
class ChooseOptionAction(private val state: MutableState<String>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            9 -> state.value = "custom"
            else -> throw IllegalArgumentException("No option of kind $kind")
        }
    }
}
