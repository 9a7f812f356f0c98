/*
 * Draws a quiz card's header as a Compose content lambda: a padded column holding, in order, an
 * optional animated badge, the quiz title with " - Quiz" appended, a subtitle drawn by
 * QuizSubtitleContent under a reduced content alpha, and an optional action button. The
 * showShimmer flag controls both the badge and the button, so when it is false only the title and
 * subtitle are emitted. The button section reads the fragment's viewModel.quizResults and the
 * stored session for quiz.quizId. It keeps both across passes and hands them to
 * QuizStartButtonContent, which picks the label and the click action.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.material.Z_2
import androidx.compose.material.a0_2
import androidx.compose.material.c2_2
import androidx.compose.material.g0_2
import androidx.compose.material.h0_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.r0_2
import androidx.compose.runtime.u1_2
import com.tellefen.android.auth.ui.navigation.loginSignup.UiActionLambda
import composehelpers.study.LoadingOverlayKt
import com.tellefen.android.pastyearquestion.database.PYQQuizSessionDatabase
import com.tellefen.android.pastyearquestion.models.UpcomingQuiz
import app.keys.NavigationHelper
import resources.ResourceColors
import shapes.CornerShapes
import shared.ComposeHelpers
import shared.NavigationHelperKt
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
import composehelpers.d
import composehelpers.e
import composehelpers.f
import composehelpers.g
import composehelpers.i
import composehelpers.k
import composehelpers.l
import composehelpers.r
import composehelpers.s
import composehelpers.t
import composehelpers.u
import composehelpers.w
import composehelpers.y
import composehelpers.m
import composehelpers.rippleTheme
import androidx.compose.animation.core.a
import androidx.compose.animation.core.e
import androidx.compose.animation.core.d
import androidx.compose.material.a_5
import androidx.compose.runtime.b

/**
 * Implements Function2 so it can be passed where a two-argument content lambda is expected. p1
 * must be a j_2 and p2 a Number, or the casts below throw ClassCastException.
 */
class QuizHeaderContent(private val showShimmer: Boolean, private val quiz: UpcomingQuiz, private val fragment: QuizHomeFragment) : Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val composer = p1 as j_2
    // The body is skipped only when the low two bits of p2 are exactly 2 and composer.s() returns
    // true; then only composer.w() runs. For example, p2 = 6 gives 6 and 3 = 2, while p2 = 0 or 7
    // always falls through and emits the header.
    if (((p2 as Number).toInt() and 3) == 2 && composer.s()) {
      composer.w()
    } else {
      val modifier = androidx.compose.ui.h_2.a_2.a
      val padded = p0_2.f(B0_2.d(modifier, 1f), 16f)
      // The same 8f is used twice: as the column arrangement gap passed to e_2.g, and as the first
      // padding value of the badge row.
      val spacing = 8f
      val columnPolicy = androidx.compose.foundation.layout.r_2.a(androidx.compose.foundation.layout.e_2.g(spacing),
        androidx.compose.ui.b_2.a_2.m, composer, 6)
      val compositeKeyHash = composer.F()
      val localMap = composer.A()
      val materialized = androidx.compose.ui.g_2.c(composer, padded)
      val constructor = androidx.compose.ui.node.g_2.a_2.b_4
      // If composer.u() is not a d_2, r0_2.q() runs and a NullPointerException is thrown before
      // any node work starts; the badge row and the button file repeat this check.
      if (composer.u() !is androidx.compose.runtime.d_2) {
        r0_2.q()
        throw NullPointerException()
      }
      composer.r()
      // composer.l() chooses between composer.t with the constructor reference and composer.B().
      // The same test forces the key hash to be written below.
      if (composer.l()) {
        composer.t(constructor)
      } else {
        composer.B()
      }
      val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f
      // Steps run in a fixed order: measure policy, locals, key hash and then the materialized
      // modifier. The badge row repeats this order.
      Z0_2.b(setMeasurePolicy, composer, columnPolicy)
      val setLocals = androidx.compose.ui.node.g_2.a_2.e_4
      Z0_2.b(setLocals, composer, localMap)
      val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
      // The key hash is written when composer.l() is true or when composer.f() differs from the
      // compositeKeyHash read at the start, so an unchanged value is not rewritten.
      if (composer.l() || composer.f() != compositeKeyHash) {
        ComposeHelpers.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
      }
      val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
      Z0_2.b(setModifier, composer, materialized)
      // Paired with the composer.D() after the badge block, so this group is opened and closed
      // whether or not showShimmer is true.
      composer.L(-1394773466)
      // empty is the sentinel that composer.f() results are compared with to decide whether a
      // value must be built and stored with composer.E.
      val empty = j_2.a_2.a
      if (showShimmer) {
        val transition = androidx.compose.animation.core.O_2.c(0, composer)
        val startColor: Long = ResourceColors.get(2131100575, composer)
        val endColor: Long = ResourceColors.get(2131100577, composer)
        // The first argument to m_2.e is 1000 and the repeat mode is Reverse. The colour therefore
        // swings back and forth between startColor and endColor instead of restarting from
        // startColor.
        val animationSpec = androidx.compose.animation.core.m_2.a(androidx.compose.animation.core.m_2.e(1000,
          0, androidx.compose.animation.core.C_2.d, 2), androidx.compose.animation.core.X_2.Reverse, 0L, 4)
        var converter: Any? = composer.f()
        if (converter === empty) {
          // Built from endColor and passed to composer.E only when composer.f() returns the empty
          // sentinel; otherwise whatever composer.f() returned is reused as the converter.
          converter = androidx.compose.animation.A_2.a_5.invoke(androidx.compose.ui.graphics.x_2.g(endColor)) as androidx.compose.animation.core.D0_2
          composer.E(converter)
        }
        val colorConverter = converter as androidx.compose.animation.core.D0_2
        // colorValue is read from .d.value of the object O_2.b returns, then unwrapped from x_2
        // through .a into the Long used as the badge background.
        val colorValue: Long = (androidx.compose.animation.core.O_2.b(transition,
          androidx.compose.ui.graphics.x_2(startColor), androidx.compose.ui.graphics.x_2(endColor), colorConverter, animationSpec,
          "", composer, 229384, 0).d.value as androidx.compose.ui.graphics.x_2).a
        val cornerRadius = 4f
        // The background and the clip share one 4f rounded shape; the badge padding is spacing
        // (8f) and then cornerRadius (4f).
        val badgeModifier = p0_2.g(androidx.compose.material.pullrefresh.q_2.k(androidx.compose.foundation.h_2.b(modifier,
          colorValue, CornerShapes.rounded(cornerRadius)), CornerShapes.rounded(cornerRadius)), spacing, cornerRadius)
        val rowPolicy = w0_2.b(androidx.compose.foundation.layout.e_2.a, androidx.compose.ui.b_2.a_2.k, composer, 48)
        val rowKeyHash = composer.F()
        val rowLocalMap = composer.A()
        val rowMaterialized = androidx.compose.ui.g_2.c(composer, badgeModifier)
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
        Z0_2.b(setMeasurePolicy, composer, rowPolicy)
        Z0_2.b(setLocals, composer, rowLocalMap)
        if (composer.l() || composer.f() != rowKeyHash) {
          ComposeHelpers.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
        }
        Z0_2.b(setModifier, composer, rowMaterialized)
        val localTextStyle = R3_2.a_5
        val labelStyle = (composer.y(T3_2.b) as S3_2).l
        val bold = androidx.compose.ui.text.font.C_2.I
        val white: Long = androidx.compose.ui.graphics.x_2.d
        // Badge text uses typography style l with white colour and bold weight, and the content
        // colour is also set to white while QuizComposableSingletons.badgeContent is drawn.
        androidx.compose.runtime.y_2.b(arrayOf(localTextStyle.b(androidx.compose.ui.text.F_2.a(labelStyle, white, 0L, bold, null, 0L,
          0L, null, null, 16777210)), h0_2.a_5.b(androidx.compose.ui.graphics.x_2(white))), QuizComposableSingletons.badgeContent, composer,
          56)
        composer.J()
      }
      composer.D()
      // For a quiz titled "Algebra" this yields "Algebra - Quiz", drawn with typography style i
      // and font weight C_2.H.
      val quizTitle: String = NavigationHelperKt.concat(quiz.title, " - Quiz")
      val typography = T3_2.b
      val titleStyle = (composer.y(typography) as S3_2).i
      R3_2.b(quizTitle, null, 0L, 0L, null, androidx.compose.ui.text.font.C_2.H, null, 0L, null, null, 0L, 0, false, 0, 0,
        null, titleStyle, composer, 196608, 0, 65502)
      val localContentAlpha = g0_2.a_5
      val localContentColor = h0_2.a_5
      val contentColor: Long = (composer.y(localContentColor) as androidx.compose.ui.graphics.x_2).a
      val localColors = a0_2.a_5
      // Higher alpha when the content color contrasts with the theme (light theme with light content or dark with dark).
      val highContrast = if ((composer.y(localColors) as Z_2).i()) NavigationHelper.luminance(contentColor) > 0.5 else NavigationHelper.luminance(contentColor) < 0.5
      // Worked example: in a theme where i() is true, a content colour with luminance 0.9 gives
      // highContrast true and alpha 0.74; luminance 0.3 gives 0.6. The subtitle lambda receives
      // the same showShimmer and quiz.
      androidx.compose.runtime.y_2.a(localContentAlpha.b(if (highContrast) 0.74f else 0.6f),
        androidx.compose.runtime.internal.b_2.c(-1852967098, QuizSubtitleContent(showShimmer, quiz), composer), composer,
        56)
      composer.L(-1394683595)
      if (showShimmer) {
        val resultsState = androidx.compose.runtime.v_2.b(fragment.viewModel.quizResults, composer)
        val results = resultsState.value
        val quizId: String = quiz.quizId
        composer.L(-1394681859)
        // Uses bitwise or rather than || so composer.K runs for both results and quizId; if either
        // changed, the stored flag is rebuilt.
        val resultsChanged: Boolean = composer.K(results) or composer.K(quizId)
        var rememberedValue: Any? = composer.f()
        if (resultsChanged || rememberedValue === empty) {
          // UiActionLambda gets the quiz, kind 11 and resultsState, and its value becomes
          // showAnalysis; when true, the button reads "View Analysis".
          rememberedValue = androidx.compose.runtime.v_2.d(UiActionLambda(quiz, 11, resultsState))
          composer.E(rememberedValue)
        }
        val showAnalysis = rememberedValue as u1_2<Boolean>
        composer.D()
        val sessionQuizId: String = quiz.quizId
        composer.L(-1394675684)
        val idChanged: Boolean = composer.K(sessionQuizId)
        var rememberedValue2: Any? = composer.f()
        // The session is looked up in PYQQuizSessionDatabase only when quizId changes or nothing
        // is stored yet, so the same quiz does not trigger a new observeSession call on each pass.
        if (idChanged || rememberedValue2 === empty) {
          rememberedValue2 = PYQQuizSessionDatabase.getInstance().quizSessionDao().observeSession(quiz.quizId)
          composer.E(rememberedValue2)
        }
        val sessionLiveData = rememberedValue2 as androidx.lifecycle.F_2<*>
        composer.D()
        // sessionState is later cast to QuizAttempt? by the button, which chooses between "Start
        // Quiz" and "Resume Quiz".
        val sessionState = androidx.work.impl.D_2.q(sessionLiveData, composer)
        val surfaceColor: Long = (composer.y(localColors) as Z_2).e()
        // Inside the button, the content colour is the theme's e() colour, the ripple comes from
        // LoadingOverlayKt.rippleTheme, and the text style is typography style k.
        androidx.compose.runtime.y_2.b(arrayOf(localContentColor.b(androidx.compose.ui.graphics.x_2(surfaceColor)),
          c2_2.b_4.b(LoadingOverlayKt.rippleTheme(composer)), R3_2.a_5.b((composer.y(typography) as S3_2).k)),
          androidx.compose.runtime.internal.b_2.c(423925016, QuizStartButtonContent(showAnalysis, fragment, quiz, sessionState), composer), composer, 56)
      }
      // Pairs with the composer.L call that opens the button section, and runs whether or not the
      // button was emitted.
      composer.D()
      composer.J()
    }
    return Unit
  }
}
