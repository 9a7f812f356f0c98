/*
 * Draws the quiz card's action button: a row clipped to a 4f rounded shape and given a click
 * handler, holding a label, a spacer and a 15f forward-arrow icon. The label comes from state
 * built by the header. A true showAnalysis always gives "View Analysis"; otherwise a null stored
 * attempt gives "Start Quiz" and a non-null one gives "Resume Quiz". The click handler is a
 * NavigationActionLambda of kind 2 over the fragment, quiz and showAnalysis. It is kept across
 * passes and rebuilt when any of the three changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.material.B1_2
import androidx.compose.material.R3_2
import androidx.compose.material.h0_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.r0_2
import androidx.compose.runtime.u1_2
import attempts.QuizAttempt
import com.tellefen.android.metadata.ui.common.NavigationActionLambda
import com.tellefen.android.pastyearquestion.models.UpcomingQuiz
import icons.ArrowForwardIcon
import shapes.CornerShapes
import shared.ComposeHelpers
import utils.DeviceUtils
import utils.spacer
import composehelpers.A
import composehelpers.B
import composehelpers.D
import composehelpers.E
import composehelpers.F
import composehelpers.J
import composehelpers.K
import composehelpers.L
import composehelpers.a
import composehelpers.a_2
import composehelpers.b
import composehelpers.f
import composehelpers.k
import composehelpers.l
import composehelpers.r
import composehelpers.s
import composehelpers.t
import composehelpers.u
import composehelpers.w
import composehelpers.y
import composehelpers.o

/**
 * sessionState's value must be a QuizAttempt or null, because the label code casts it;
 * showAnalysis.value is read on every pass that is not skipped.
 */
class QuizStartButtonContent(private val showAnalysis: u1_2<Boolean>, private val fragment: QuizHomeFragment, private val quiz: UpcomingQuiz, private val sessionState: q0_2<*>) : Function2<Any?, Any?, Any?> {
  /** The form the quiz list's header builds it in: the stored attempt observed as a State (observeAsState's MutableState). */
  constructor(showAnalysis: u1_2<Boolean>, fragment: QuizHomeFragment, quiz: UpcomingQuiz, sessionState: androidx.compose.runtime.State<*>) :
    this(showAnalysis, fragment, quiz, sessionState as q0_2<*>)

  override fun invoke(p1: Any?, p2: Any?): Any? {
    val composer = p1 as j_2
    // This is the same skip test the header uses: only when the low two bits of p2 equal 2 and
    // composer.s() is true does composer.w() run alone.
    if (((p2 as Number).toInt() and 3) == 2 && composer.s()) {
      composer.w()
    } else {
      val modifier = androidx.compose.ui.h_2.a_2.a
      val clipped = androidx.compose.material.pullrefresh.q_2.k(modifier, CornerShapes.rounded(4f))
      composer.L(986880731)
      // composer.K checks showAnalysis and composer.k checks the fragment and the quiz. Bitwise or
      // makes all three checks run, and any change rebuilds the handler.
      val changed: Boolean = composer.K(showAnalysis) or composer.k(fragment) or composer.k(quiz)
      var rememberedValue: Any? = composer.f()
      if (changed || rememberedValue === j_2.a_2.a) {
        rememberedValue = NavigationActionLambda(fragment, quiz, showAnalysis, 2)
        composer.E(rememberedValue)
      }
      val function0: Function0<Unit> = rememberedValue as Function0<Unit>
      composer.D()
      // Chain order: rounded clip, then z_2.b with the handler, then 8f padding through p0_2.f,
      // then HorizontalAlignElement with alignment o.
      val clickable = androidx.compose.foundation.z_2.b(clipped, false, null, function0, 7)
      val padding = 8f
      val padded = p0_2.f(clickable, padding)
      val aligned = padded.b(HorizontalAlignElement(androidx.compose.ui.b_2.a_2.o))
      val rowPolicy = w0_2.b(androidx.compose.foundation.layout.e_2.a, androidx.compose.ui.b_2.a_2.k, composer, 48)
      val compositeKeyHash = composer.F()
      val localMap = composer.A()
      val materialized = androidx.compose.ui.g_2.c(composer, aligned)
      val constructor = androidx.compose.ui.node.g_2.a_2.b_4
      if (composer.u() !is androidx.compose.runtime.d_2) {
        r0_2.q()
        throw NullPointerException()
      }
      composer.r()
      if (composer.l()) {
        composer.t(constructor)
      } else {
        composer.B()
      }
      Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, composer, rowPolicy)
      Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, composer, localMap)
      val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
      if (composer.l() || composer.f() != compositeKeyHash) {
        ComposeHelpers.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
      }
      Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, materialized)
      // A stored value that is neither null nor a QuizAttempt would throw ClassCastException here.
      // The session is not consulted at all when showAnalysis is true.
      R3_2.b(if (showAnalysis.value) "View Analysis" else if ((sessionState.value as QuizAttempt?) == null) "Start Quiz" else "Resume Quiz", null, 0L, 0L, null, null, null, 0L,
        null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
      // The gap between label and icon reuses the 8f padding value.
      DeviceUtils.spacer(composer, B0_2.p(modifier, padding))
      val icon = ArrowForwardIcon.imageVector()
      val tint: Long = (composer.y(h0_2.a_5) as androidx.compose.ui.graphics.x_2).a
      // The content description is "Start Quiz" whichever label is shown. The tint is read from
      // h0_2.a_5, which the header sets to the theme's e() colour for this button.
      B1_2.b(icon, "Start Quiz", B0_2.l(modifier, 15f), tint, composer, 432, 0)
      composer.J()
    }
    return Unit
  }
}
