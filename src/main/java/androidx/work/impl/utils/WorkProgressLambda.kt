/*
 * Holds three captured values and a kind, and invoke runs the action that kind selects. Kind 0
 * writes progress for WorkProgressUpdater: inside one database transaction it stores the progress
 * only while the WorkSpec is RUNNING. Kinds 1 and 2 pass values into a ChapterViewModel, kind 3
 * returns a Boolean that compares positions in a product list, and any other kind launches a gift
 * card redeem load.
 */
package androidx.work.impl.utils

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.n0_2
import androidx.compose.runtime.o0_2
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.Logger
import androidx.work.WorkInfo
import androidx.work.impl.model.WorkProgress
import billing.Subscription
import exam.content.Subject
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterViewModel
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject.MultipleSubjectsFragment
import com.tellefen.android.subscription.ui.navigation.RedeemGiftCardFragment
import app.store.Product
import java.util.UUID
import composehelpers.a
import composehelpers.b
import composehelpers.c
import composehelpers.j

/**
 * Deferred actions selected by [kind], each working on the captured values.
 */
class WorkProgressLambda(
  val target: Any?,
  val first: Any?,
  val second: Any?,
  val kind: Int,
) : () -> Any? {

  override fun invoke(): Any? {
    return when (kind) {
      0 -> {
        val updater = target as WorkProgressUpdater
        val id = first as UUID
        val workSpecId = id.toString()
        val progress = second as Data
        val tag = WorkProgressUpdater.c
        Logger.get().debug(tag, "Updating progress for $id ($progress)")
        val database = updater.a
        // A missing WorkSpec throws before setTransactionSuccessful, so the transaction ends
        // without success; a WorkSpec in any state other than RUNNING only logs a warning and
        // still commits, writing nothing.
        database.beginTransaction()
        try {
          val workSpec = database.workSpecDao().getWorkSpec(workSpecId)
            ?: throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
          if (workSpec.state == WorkInfo.State.RUNNING) {
            val workProgress = WorkProgress(workSpecId, progress)
            database.workProgressDao().insert(workProgress)
          } else {
            Logger.get().warning(
              tag,
              "Ignoring setProgressAsync(...). WorkSpec ($workSpecId) is not in a RUNNING state.",
            )
          }
          database.setTransactionSuccessful()
        } catch (e: Throwable) {
          // The error is logged and rethrown, so the caller still sees the failure, and
          // endTransaction still runs in finally.
          Logger.get().error(tag, "Error updating Worker progress", e)
          throw e
        } finally {
          database.endTransaction()
        }
        null
      }
      1 -> {
        val subject = first as Subject
        val id = subject.id
        val name = subject.name
        val code = subject.code
        val examId = subject.examId
        val selection = second as MultipleSubjectsFragment.SelectionState
        // Combined is true only when both the multi-select flag and the combined flag are true.
        val combined = selection.isMultiSelect.value as Boolean && selection.isCombined.value as Boolean
        (target as ChapterViewModel).selectSubject(id, name, code, examId, combined)
        Unit
      }
      2 -> {
        val longValue = (first as n0_2).j()
        val chapterViewModel = target as ChapterViewModel
        chapterViewModel.lastLongValue = longValue
        chapterViewModel.lastValue = (second as o0_2).b()
        Unit
      }
      3 -> {
        val products = target as List<*>
        // Index of the first product already covered by the current subscription, or -1.
        val ownedIndex = products.indexOfFirst { item ->
          val product = item as Product
          val subscriptionState = second as State<*>
          // Main plans match on the subscription's own id, while other products match when any
          // extra in the subscription carries their product id.
          if (product.isMainPlan()) {
            val value = subscriptionState.value as UiState?
            val subscription = value?.data as Subscription?
            product.productId == subscription?.subscriptionId
          } else {
            val value = subscriptionState.value as UiState?
            val subscription = value?.data as Subscription?
            val extra = subscription?.extras?.firstOrNull { extra ->
              extra.productId == product.productId
            }
            extra != null
          }
        }
        // Worked example: with products [A, B, C], B owned and first = C, this is 1 < 2, true;
        // with first = A it is 1 < 0, false. With nothing owned the left side is -1, which gives
        // true for any first in the list and false when first is not in it (-1 < -1).
        ownedIndex < products.indexOf(first as Product)
      }
      else -> {
        val fragment = target as RedeemGiftCardFragment
        val viewModel = fragment.viewModel
        val scope = fragment.viewModel.viewModelScope
        // The bundle carries the values the two states hold at the moment invoke runs, under
        // "code" and "pin".
        val bundle = bundleOf(
          "code" to (first as MutableState<*>).value,
          "pin" to (second as MutableState<*>).value,
        )
        ResultViewModel.launchLoad(viewModel.redeemResult, scope, bundle, 4)
        Unit
      }
    }
  }
}
