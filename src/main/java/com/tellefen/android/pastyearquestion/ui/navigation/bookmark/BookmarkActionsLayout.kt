package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.material.L_2
import androidx.compose.material.z_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.d_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.r0_2
import androidx.compose.ui.b_2
import androidx.compose.ui.g_2
import androidx.compose.ui.h_2
import app.callbacks.MultiCallback
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginEventHandler
import com.tellefen.android.auth.ui.navigation.loginSignup.StateActionLambda
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion

/**
 * An outer column holds a confirm control and then a row with the cancel button. The two J() calls
 * at the end close the row first and then the column.
 */
class BookmarkActionsLayout(
  private val fragment: ChapterBookmarkQuestionsFragment,
  private val bookmark: BookmarkedQuestion,
  private val isVisible: q0_2<Boolean>
) : Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val composer = p1 as j_2
    if (((p2 as Number).toInt() and 0x3) != 0x2 || !composer.s()) {
      val outerModifier = p0_2.f(
        B0_2.d(h_2.a_2.a, 1F), 16F)
      val columnPolicy = r_2.a(e_2.g(8F), b_2.a_2.m, composer, 0x6)
      val hash1 = composer.F()
      val localMap = composer.A()
      val materialized = g_2.c(composer, outerModifier)
      androidx.compose.ui.node.g_2.k.javaClass
      val nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_4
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
      if (composer.l() || composer.f() != hash1) {
        MultiCallback.startKeyedGroup(hash1, composer, hash1, setCompositeKeyHash)
      }
      val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
      Z0_2.b(setModifier, composer, materialized)

      composer.L(310654253)
      val content = BookmarkComposables.actionContent
      // Only fragment and bookmark are checked. If the same pair arrives with a different
      // isVisible, the cached LoginEventHandler keeps the old one.
      val changedFragment = composer.k(fragment)
      val changedBookmark = composer.k(bookmark)
      var clickHandler = composer.f()
      if (changedFragment or changedBookmark || clickHandler == j_2.a_2.a) {
        clickHandler = LoginEventHandler(fragment, bookmark, isVisible, 4)
        composer.E(clickHandler)
      }
      val onClick = clickHandler as Function0<Any?>
      composer.D()

      z_2.b(onClick, null, false, null, null, content, composer, 0x30000, 0x1E)

      val rowModifier = B0_2.d(h_2.a_2.a, 1F)
      val rowArrangement = e_2.b
      val rowPolicy = w0_2.b(rowArrangement, b_2.a_2.j, composer, 0x6)
      val hash2 = composer.F()
      val localMap2 = composer.A()
      val materialized2 = g_2.c(composer, rowModifier)
      // If u() is not a d_2, this throws before the row node is emitted.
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

      composer.L(1216990991)
      val cancelContent = BookmarkComposables.cancelContent
      // Created once and never rebuilt, so it always acts on the first isVisible it saw.
      var cancelHandler = composer.f()
      if (cancelHandler == j_2.a_2.a) {
        cancelHandler = StateActionLambda(isVisible, 6)
        composer.E(cancelHandler)
      }
      val onCancel = cancelHandler as Function0<Any?>
      composer.D()

      L_2.c(onCancel, null, false, null, null, null, cancelContent, composer, 805306374, 0x1FE)

      // The first J() closes the row and the second closes the outer column. Swapping the order or
      // dropping one unbalances the tree.
      composer.J()
      composer.J()
    } else {
      composer.w()
    }
    return Unit
  }
}
