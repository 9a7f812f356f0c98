/*
 * Lays out one bookmark as a padded column: a top row with the title and subtitle beside a dismiss
 * icon, then a medium-alpha section, then a full-width button. Three layout nodes nest here (outer
 * column, row and inner text column). Each is opened with startReusableNode and set up with its
 * measure policy, composition locals, key hash and modifier before its children run. The dismiss
 * and click handlers are stored in the slot table so recomposition reuses them; the click handler
 * is rebuilt when the fragment or bookmark changes.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.d_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import androidx.compose.ui.b_2
import androidx.compose.ui.h_2
import app.callbacks.MultiCallback
import com.tellefen.android.design.compose.SlotContentLambda
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion
import com.tellefen.android.pastyearquestion.ui.components.DispatchLambda
import com.tellefen.android.pastyearquestion.ui.dialogs.StateUpdateAction

class BookmarkItemLayout(
  private val fragment: ChapterBookmarkQuestionsFragment,
  private val bookmark: BookmarkedQuestion,
  private val isVisible: q0_2<Boolean>
) : Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val composer = p1 as j_2
    // Redraws unless the low two bits of p2 are 2 and the composer can skip; p2 = 2 with skipping
    // enabled goes straight to skipToGroupEnd.
    if (((p2 as Number).toInt() and 0x3) != 0x2 || !composer.skipping) {
      val modifier = ((androidx.compose.ui.Modifier).fillMaxWidth(1F)).padding(androidx.compose.ui.unit.Dp(16F))
      val columnPolicy = composehelpers.ComposerCalls.columnMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(8F)), androidx.compose.ui.Alignment.Start)
      val hash1 = composehelpers.ComposerCalls.compoundKeyHash(composer)
      val localMap = composer.currentCompositionLocalMap
      val materialized = (composer).materialize(modifier)
      composehelpers.ComposerCalls.Constructor.javaClass
      val nodeConstructor = composehelpers.ComposerCalls.Constructor
      // Every node emitted here requires an applier of type d_2; any other applier triggers
      // invalidApplier and the throw.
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
      val setMeasurePolicy = composehelpers.ComposerCalls.SetMeasurePolicy
      composehelpers.ComposerCalls.set(composer, columnPolicy, setMeasurePolicy)
      val setLocalMap = composehelpers.ComposerCalls.SetResolvedCompositionLocals
      composehelpers.ComposerCalls.set(composer, localMap, setLocalMap)
      val setCompositeKeyHash = composehelpers.ComposerCalls.SetCompositeKeyHash
      // The key hash is pushed to the node only on insertion, or when it differs from the
      // remembered value.
      if (composer.inserting || composer.rememberedValue() != hash1) {
        composehelpers.ComposerOutlines.updateCompositeKeyHash(hash1, composer, hash1, setCompositeKeyHash)
      }
      val setModifier = composehelpers.ComposerCalls.SetModifier
      composehelpers.ComposerCalls.set(composer, materialized, setModifier)

      // The row spans the full width and packs children from the start, so the weighted text
      // column and the icon sit side by side.
      val rowModifier = (androidx.compose.ui.Modifier).fillMaxWidth(1F)
      val rowPolicy = composehelpers.ComposerCalls.rowMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.Top)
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

      // A weight of 1 with fill true makes the text column take all the row width left after the
      // icon button is measured, so long text cannot push the icon out of the row.
      val textWeight = composehelpers.LayoutScopes.weight(androidx.compose.ui.Modifier, 1F, true)
      val columnPolicy2 = composehelpers.ComposerCalls.columnMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(8F)), androidx.compose.ui.Alignment.Start)
      val hash3 = composehelpers.ComposerCalls.compoundKeyHash(composer)
      val localMap3 = composer.currentCompositionLocalMap
      val materialized3 = (composer).materialize(textWeight)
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
      composehelpers.ComposerCalls.set(composer, columnPolicy2, setMeasurePolicy)
      composehelpers.ComposerCalls.set(composer, localMap3, setLocalMap)
      if (composer.inserting || composer.rememberedValue() != hash3) {
        composehelpers.ComposerOutlines.updateCompositeKeyHash(hash3, composer, hash3, setCompositeKeyHash)
      }
      composehelpers.ComposerCalls.set(composer, materialized3, setModifier)

      composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = bookmark.title) }

      // The subtitle is drawn by BookmarkTextContent case 0, which reads subTitle from this
      // bookmark and applies the caption style under the provided content alpha.
      composehelpers.ComposerCalls.run(composer) { androidx.compose.runtime.CompositionLocalProvider(ContentLocals.providedValue(composer, androidx.compose.material.LocalContentAlpha), content = composehelpers.ComposerCalls.slot(composehelpers.ComposerCalls.lambda(composer, -1806968253, BookmarkTextContent(0, bookmark)))) }

      // Closes the inner text column; the icon button below is emitted as the row's second child.
      composer.endNode()

      val dismissAction = BookmarkComposables.dismissContent

      composer.startReplaceGroup(310598927)
      // The dismiss handler captures only isVisible and is created once, when its slot is empty;
      // it is not rebuilt on later passes.
      var dismissHandler = composer.rememberedValue()
      if (dismissHandler == androidx.compose.runtime.Composer.Empty) {
        dismissHandler = StateUpdateAction(isVisible, 9)
        composer.updateRememberedValue(dismissHandler)
      }
      val onDismiss = dismissHandler as Function0<Any?>
      composer.endReplaceGroup()

      composehelpers.ComposerCalls.run(composer) { androidx.compose.material.IconButton(onClick = { (onDismiss).invoke() }, content = composehelpers.ComposerCalls.slot(dismissAction)) }

      // Closes the row, so the next content is placed in the outer column below it.
      composer.endNode()

      // Children of this provider read ContentAlpha.medium as their content alpha, which dims
      // whatever SlotContentLambda draws with 2 and the bookmark.
      composehelpers.ComposerCalls.run(composer) { androidx.compose.runtime.CompositionLocalProvider(androidx.compose.material.LocalContentAlpha.provides(composehelpers.ComposerCalls.value(composer) { androidx.compose.material.ContentAlpha.medium }), content = composehelpers.ComposerCalls.slot(composehelpers.ComposerCalls.lambda(composer, -87266851, SlotContentLambda(2, bookmark)))) }

      composer.startReplaceGroup(771555771)

      val clickAction = BookmarkComposables.clickContent
      // Both changed calls run on every pass so their slots stay aligned. The DispatchLambda is
      // recreated if either value differs or nothing is stored yet.
      val changedFragment = composer.changed(fragment)
      val changedBookmark = composer.changed(bookmark)
      var clickHandler = composer.rememberedValue()
      if (changedFragment or changedBookmark || clickHandler == androidx.compose.runtime.Composer.Empty) {
        clickHandler = DispatchLambda(fragment, 6, bookmark)
        composer.updateRememberedValue(clickHandler)
      }
      val onClick = clickHandler as Function0<Any?>
      composer.endReplaceGroup()

      composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Button(onClick = { (onClick).invoke() }, modifier = (androidx.compose.ui.Modifier).fillMaxWidth(1F), content = composehelpers.ComposerCalls.slot(clickAction)) }

      // Closes the outer column, pairing with the first startReusableNode.
      composer.endNode()
    } else {
      composer.skipToGroupEnd()
    }
    return Unit
  }
}
