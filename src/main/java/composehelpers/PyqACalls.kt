package composehelpers

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

/** Typography's body2 style under its minified name (constructor order: a = h1 ... j = body2). */
val Typography.j: TextStyle get() = body2

/** A bookmark group's name is its title (the dialogs read it as name). */
val com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionBookmarkGroup.name: String get() = title

/** A transition state's current state as the decompiled code reads it: b.getValue(). */
val <S> androidx.compose.animation.core.MutableTransitionState<S>.b: TransitionCurrentState<S>
    get() = TransitionCurrentState(this)

/** Reads [transition]'s current state (snapshot state, so a composable reading it recomposes). */
class TransitionCurrentState<S>(private val transition: androidx.compose.animation.core.MutableTransitionState<S>) {
    fun getValue(): S = transition.currentState
}
