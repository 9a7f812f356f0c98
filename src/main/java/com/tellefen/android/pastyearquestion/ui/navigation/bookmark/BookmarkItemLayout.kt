package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import androidx.compose.foundation.layout.A0_2
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.material.A1_2
import androidx.compose.material.L_2
import androidx.compose.material.R3_2
import androidx.compose.material.g0_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.d_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.r0_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.b_2
import androidx.compose.ui.g_2
import androidx.compose.ui.h_2
import app.callbacks.MultiCallback
import com.tellefen.android.design.compose.SlotContentLambda
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion
import com.tellefen.android.pastyearquestion.ui.components.DispatchLambda
import com.tellefen.android.pastyearquestion.ui.dialogs.StateUpdateAction
import com.google.android.gms.internal.measurement.Z_2
import styles.ButtonStyles

/**
 * Builds three nested layout nodes: an outer column, a row, and an inner column inside that row.
 * Each composer.J() later closes the most recently opened node, so the opens and closes must stay
 * in the same order.
 */
class BookmarkItemLayout(
  private val fragment: ChapterBookmarkQuestionsFragment,
  private val bookmark: BookmarkedQuestion,
  private val isVisible: q0_2<Boolean>
) : Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val composer = p1 as j_2
    if (((p2 as Number).toInt() and 0x3) != 0x2 || !composer.s()) {
      val modifier = p0_2.f(
        B0_2.d(h_2.a_2.a, 1F), 16F)
      val columnPolicy = r_2.a(e_2.g(8F), b_2.a_2.m, composer, 0x6)
      val hash1 = composer.F()
      val localMap = composer.A()
      val materialized = g_2.c(composer, modifier)
      androidx.compose.ui.node.g_2.k.javaClass
      val nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_4
      // If u() is not a d_2, this calls r0_2.q() and throws before any node is emitted.
      if (composer.u() !is d_2) {
        r0_2.q()
        throw NullPointerException()
      }
      composer.r()
      if (composer.l()) {
        composer.t(nodeConstructor)
      } else {
        composer.B()
      }
      val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f
      Z0_2.b(setMeasurePolicy, composer, columnPolicy)
      val setLocalMap = androidx.compose.ui.node.g_2.a_2.e_4
      Z0_2.b(setLocalMap, composer, localMap)
      val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
      // startKeyedGroup runs only when l() is true or the stored value differs from hash1.
      if (composer.l() || composer.f() != hash1) {
        MultiCallback.startKeyedGroup(hash1, composer, hash1, setCompositeKeyHash)
      }
      val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
      Z0_2.b(setModifier, composer, materialized)

      val rowModifier = B0_2.d(h_2.a_2.a, 1F)
      val rowPolicy = w0_2.b(e_2.a, b_2.a_2.j, composer, 0x0)
      val hash2 = composer.F()
      val localMap2 = composer.A()
      val materialized2 = g_2.c(composer, rowModifier)
      if (composer.u() !is d_2) {
        r0_2.q()
        throw NullPointerException()
      }
      composer.r()
      if (composer.l()) {
        composer.t(nodeConstructor)
      } else {
        composer.B()
      }
      Z0_2.b(setMeasurePolicy, composer, rowPolicy)
      Z0_2.b(setLocalMap, composer, localMap2)
      if (composer.l() || composer.f() != hash2) {
        MultiCallback.startKeyedGroup(hash2, composer, hash2, setCompositeKeyHash)
      }
      Z0_2.b(setModifier, composer, materialized2)

      val textWeight = A0_2.a.a(h_2.a_2.a, 1F, true)
      val columnPolicy2 = r_2.a(e_2.g(8F), b_2.a_2.m, composer, 0x6)
      val hash3 = composer.F()
      val localMap3 = composer.A()
      val materialized3 = g_2.c(composer, textWeight)
      if (composer.u() !is d_2) {
        r0_2.q()
        throw NullPointerException()
      }
      composer.r()
      if (composer.l()) {
        composer.t(nodeConstructor)
      } else {
        composer.B()
      }
      Z0_2.b(setMeasurePolicy, composer, columnPolicy2)
      Z0_2.b(setLocalMap, composer, localMap3)
      if (composer.l() || composer.f() != hash3) {
        MultiCallback.startKeyedGroup(hash3, composer, hash3, setCompositeKeyHash)
      }
      Z0_2.b(setModifier, composer, materialized3)

      // The title and the BookmarkTextContent case 0 subtitle both go into the inner column.
      R3_2.b(
        bookmark.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
        composer, 0, 0, 131070
      )

      y_2.a(
        ContentLocals.providedValue(composer, g0_2.a_5),
        androidx.compose.runtime.internal.b_2.c(-1806968253, 
          BookmarkTextContent(0, bookmark),
          composer),
        composer,
        0x38
      )

      // Closes the inner column, so the dismiss control below goes into the row.
      composer.J()

      val dismissAction = BookmarkComposables.dismissContent

      // Every L(key) here is matched by a D() once the cached handler is read or stored. Keep each
      // pair balanced.
      composer.L(310598927)
      var dismissHandler = composer.f()
      // The handler is built only when the slot holds j_2.a_2.a. It depends on nothing here, so
      // the first isVisible stays captured even if a different one is passed later.
      if (dismissHandler == j_2.a_2.a) {
        dismissHandler = StateUpdateAction(isVisible, 9)
        composer.E(dismissHandler)
      }
      val onDismiss = dismissHandler as Function0<Any?>
      composer.D()

      A1_2.a(onDismiss, null, false, null, dismissAction, composer, 0x6006, 0xE)

      // Closes the row. The following content and the button go into the outer column.
      composer.J()

      y_2.a(
        g0_2.a_5.b(Z_2.m(composer)),
        androidx.compose.runtime.internal.b_2.c(-87266851, 
          SlotContentLambda(2, bookmark),
          composer),
        composer,
        0x38
      )

      composer.L(771555771)

      val clickAction = BookmarkComposables.clickContent
      // Both k calls run on every pass, in this order, before the cached value is read.
      val changedFragment = composer.k(fragment)
      val changedBookmark = composer.k(bookmark)
      var clickHandler = composer.f()
      // A new DispatchLambda replaces the cached one when fragment or bookmark changed, or when
      // nothing is cached yet.
      if (changedFragment or changedBookmark || clickHandler == j_2.a_2.a) {
        clickHandler = DispatchLambda(fragment, 6, bookmark)
        composer.E(clickHandler)
      }
      val onClick = clickHandler as Function0<Any?>
      composer.D()

      L_2.b(
        onClick,
        B0_2.d(h_2.a_2.a, 1F),
        false,
        ButtonStyles.standard,
        null,
        clickAction,
        composer,
        805306416,
        0x1DC
      )

      // Closes the outer column opened at the top.
      composer.J()
    } else {
      composer.w()
    }
    return Unit
  }
}
