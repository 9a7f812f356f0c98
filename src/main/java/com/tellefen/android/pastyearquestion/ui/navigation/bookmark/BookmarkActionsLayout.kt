/*
 * Emits a full-width column, padded 16 dp with 8 dp between children, that holds a
 * DropdownMenuItem and, below it, a row that pushes a TextButton to its end. The composer arrives
 * as p1 and the change flags as p2. Each layout node is opened with startReusableNode, then given
 * its measure policy, composition locals, key hash and modifier, then filled, and finally closed
 * with endNode in reverse order. Both click handlers are kept in the slot table, so later passes
 * reuse them instead of allocating new ones.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.d_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import androidx.compose.ui.b_2
import androidx.compose.ui.h_2
import app.callbacks.MultiCallback
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginEventHandler
import com.tellefen.android.auth.ui.navigation.loginSignup.StateActionLambda
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion

class BookmarkActionsLayout(
  private val fragment: ChapterBookmarkQuestionsFragment,
  private val bookmark: BookmarkedQuestion,
  private val isVisible: q0_2<Boolean>
) : Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val composer = p1 as j_2
    // The pass is skipped when the low two bits of p2 equal 2 and the composer allows skipping.
    // For example, p2 = 6 gives 6 and 3 = 2, so an unchanged pass jumps to the group end, while p2
    // = 7 gives 3 and redraws.
    if (((p2 as Number).toInt() and 0x3) != 0x2 || !composer.skipping) {
      val outerModifier = ((androidx.compose.ui.Modifier).fillMaxWidth(1F)).padding(androidx.compose.ui.unit.Dp(16F))
      val columnPolicy = composehelpers.ComposerCalls.columnMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(8F)), androidx.compose.ui.Alignment.Start)
      val hash1 = composehelpers.ComposerCalls.compoundKeyHash(composer)
      val localMap = composer.currentCompositionLocalMap
      val materialized = (composer).materialize(outerModifier)
      composehelpers.ComposerCalls.Constructor.javaClass
      val nodeConstructor = composehelpers.ComposerCalls.Constructor
      // Nodes may only be emitted under an applier of type d_2; otherwise invalidApplier is called
      // and the throw ends the pass before any node is opened.
      if (composer.applier !is d_2) {
        composehelpers.ComposerCalls.invalidApplier()
        throw NullPointerException()
      }
      composer.startReusableNode()
      // On first insertion a node is created; on recomposition the existing node at this position
      // is reused.
      if (composer.inserting) {
        composer.createNode(nodeConstructor)
      } else {
        composer.useNode()
      }
      val setMeasurePolicy = composehelpers.ComposerCalls.SetMeasurePolicy
      composehelpers.ComposerCalls.set(composer, columnPolicy, setMeasurePolicy)
      val setLocalMap = composehelpers.ComposerCalls.SetResolvedCompositionLocals
      composehelpers.ComposerCalls.set(composer, localMap, setLocalMap)
      val setCompositeKeyHash = composehelpers.ComposerCalls.SetCompositeKeyHash
      // The key hash is written only when the node is new or the remembered value differs, so
      // steady passes make no write.
      if (composer.inserting || composer.rememberedValue() != hash1) {
        composehelpers.ComposerOutlines.updateCompositeKeyHash(hash1, composer, hash1, setCompositeKeyHash)
      }
      val setModifier = composehelpers.ComposerCalls.SetModifier
      composehelpers.ComposerCalls.set(composer, materialized, setModifier)

      composer.startReplaceGroup(310654253)
      val content = BookmarkComposables.actionContent
      // Both changed calls run on every pass, before the test, so each keeps its own slot. The
      // handler is rebuilt when either the fragment or the bookmark differs from the last pass, or
      // when nothing is remembered yet.
      val changedFragment = composer.changed(fragment)
      val changedBookmark = composer.changed(bookmark)
      var clickHandler = composer.rememberedValue()
      if (changedFragment or changedBookmark || clickHandler == androidx.compose.runtime.Composer.Empty) {
        clickHandler = LoginEventHandler(fragment, bookmark, isVisible, 4)
        composer.updateRememberedValue(clickHandler)
      }
      val onClick = clickHandler as Function0<Any?>
      composer.endReplaceGroup()

      composehelpers.ComposerCalls.run(composer) { androidx.compose.material.DropdownMenuItem(onClick = { (onClick).invoke() }, content = composehelpers.ComposerCalls.slot(content)) }

      val rowModifier = (androidx.compose.ui.Modifier).fillMaxWidth(1F)
      val rowArrangement = androidx.compose.foundation.layout.Arrangement.End
      val rowPolicy = composehelpers.ComposerCalls.rowMeasurePolicy(composer, rowArrangement, androidx.compose.ui.Alignment.Top)
      val hash2 = composehelpers.ComposerCalls.compoundKeyHash(composer)
      val localMap2 = composer.currentCompositionLocalMap
      val materialized2 = (composer).materialize(rowModifier)
      if (composer.applier !is d_2) {
        composehelpers.ComposerCalls.invalidApplier()
        throw NullPointerException()
      }
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(nodeConstructor)
      } else {
        composer.useNode()
      }
      composehelpers.ComposerCalls.set(composer, rowPolicy, setMeasurePolicy)
      composehelpers.ComposerCalls.set(composer, localMap2, setLocalMap)
      if (composer.inserting || composer.rememberedValue() != hash2) {
        composehelpers.ComposerOutlines.updateCompositeKeyHash(hash2, composer, hash2, setCompositeKeyHash)
      }
      composehelpers.ComposerCalls.set(composer, materialized2, setModifier)

      composer.startReplaceGroup(1216990991)
      val cancelContent = BookmarkComposables.cancelContent
      // This handler depends only on isVisible and is built once, while the slot is still empty;
      // later passes reuse it.
      var cancelHandler = composer.rememberedValue()
      if (cancelHandler == androidx.compose.runtime.Composer.Empty) {
        cancelHandler = StateActionLambda(isVisible as q0_2<Any?>, 6)
        composer.updateRememberedValue(cancelHandler)
      }
      val onCancel = cancelHandler as Function0<Any?>
      composer.endReplaceGroup()

      composehelpers.ComposerCalls.run(composer) { androidx.compose.material.TextButton(onClick = { (onCancel).invoke() }, content = composehelpers.ComposerCalls.slot(cancelContent)) }

      // The first endNode closes the row and the second closes the column; they must mirror the
      // two startReusableNode calls.
      composer.endNode()
      composer.endNode()
    } else {
      composer.skipToGroupEnd()
    }
    return Unit
  }
}
