/*
 * Holds four captured values and a kind, and invoke runs the action that kind selects, casting the
 * captured values to the types it needs. Kind 0 does the work behind
 * WorkForegroundUpdater.setForegroundAsync: it checks the WorkSpec, promotes its worker under the
 * processor's lock, then sends a notify intent. Kinds 1 and 2 launch coroutine tasks, and any
 * other kind either opens a payment dialog or navigates to login.
 */
package androidx.work.impl.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import androidx.work.ForegroundInfo
import androidx.work.Logger
import androidx.work.impl.Processor
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.foreground.SystemForegroundDispatcher
import androidx.work.impl.foreground.SystemForegroundService
import androidx.work.impl.model.generationalId
import billing.Subscription
import com.tellefen.android.auth.AuthSession
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizLambda
import com.tellefen.android.pastyearquestion.ui.navigation.test.TestsHistoryFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.TestsHistoryTask
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisFragment
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisTask
import com.tellefen.android.subscription.ui.dialogs.ChoosePaymentMethodDialog
import com.google.android.gms.internal.measurement.a2_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.store.Product
import java.util.UUID

/**
 * Deferred actions selected by [kind], each working on the captured values.
 */
class WorkForegroundLambda(
  val target: Any?,
  val first: Any?,
  val second: Any?,
  val third: Any?,
  val kind: Int,
) : () -> Any? {

  override fun invoke(): Any? {
    // Every branch casts by position, so values passed in another order or with a different kind
    // fail with ClassCastException; kind 0 returns null and the rest return Unit.
    return when (kind) {
      0 -> {
        val updater = target as WorkForegroundUpdater
        val id = first as UUID
        val foregroundInfo = second as ForegroundInfo
        val context = third as Context
        val workSpecId = id.toString()
        val workSpec = updater.workSpecDao.getWorkSpec(workSpecId)
        // Fails before touching the processor when the WorkSpec row is gone or already finished;
        // WorkForegroundUpdater turns this exception into the failure of its future.
        if (workSpec == null || workSpec.state.isFinished) {
          throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
        }
        val processor = updater.processor
        // All reads and writes of processor.g, processor.f and processor.a below happen while
        // holding processor.k.
        synchronized(processor.k) {
          Logger.get().info(Processor.l, "Moving WorkSpec ($workSpecId) to the foreground")
          // If the id is no longer in processor.g, this block is skipped, yet the notify intent
          // below is still sent; otherwise the wrapper moves into processor.f under the same key.
          val wrapper = processor.g.remove(workSpecId) as WorkerWrapper?
          if (wrapper != null) {
            // The wake lock is created and acquired only while processor.a is null, so later
            // promotions keep the existing lock.
            if (processor.a == null) {
              val wakeLock = newWakeLock(processor.b, "ProcessorForegroundLck")
              processor.a = wakeLock
              wakeLock.acquire()
            }
            processor.f.put(workSpecId, wrapper)
            val startIntent = SystemForegroundDispatcher.createStartForegroundIntent(
              processor.b,
              wrapper.workSpec.generationalId(),
              foregroundInfo,
            )
            val appContext = processor.b
            // From API 26, a service started from the background has to be started with
            // startForegroundService.
            if (Build.VERSION.SDK_INT >= 26) {
              appContext.startForegroundService(startIntent)
            } else {
              appContext.startService(startIntent)
            }
          }
        }
        // Runs outside the lock and uses the caller's context rather than processor.b, handing
        // SystemForegroundService the notification, its id and service type, plus the WorkSpec's
        // id and generation.
        val generationalId = workSpec.generationalId()
        val intent = Intent(context, SystemForegroundService::class.java)
        intent.action = "ACTION_NOTIFY"
        intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.notificationId)
        intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.foregroundServiceType)
        intent.putExtra("KEY_NOTIFICATION", foregroundInfo.notification)
        intent.putExtra("KEY_WORKSPEC_ID", generationalId.workSpecId)
        intent.putExtra("KEY_GENERATION", generationalId.generation)
        context.startService(intent)
        null
      }
      1 -> {
        @Suppress("UNCHECKED_CAST")
        (third as MutableState<Boolean>).value = false
        val fragment = target as TestsHistoryFragment
        val context = fragment.requireContext()
        // The launched task is cancelled when the fragment's view is destroyed; requireContext
        // throws if the fragment is not attached.
        val scope = fragment.viewLifecycleOwner.lifecycleScope
        val test = second as PastYearQuestionTest
        val pagingItems = first as LazyPagingItems<*>
        scope.launch(block = TestsHistoryTask(test, pagingItems, context, null))
        Unit
      }
      2 -> {
        val items = third as List<*>
        val navController = first as NavController
        val state = second as TestAnalysisFragment.AnalysisState
        val task = TestAnalysisTask(navController, state, items, null)
        (target as CoroutineScope).launch(block = task)
        Unit
      }
      else -> {
        // Signed-in users get the payment dialog for the product in first, shown on the
        // FragmentManager in second; everyone else is sent to the login URI.
        if (AuthSession.isLoggedIn()) {
          val dialog = ChoosePaymentMethodDialog()
          dialog.product = first as Product
          val value = (third as MutableState<*>).value as UiState?
          if (value != null) {
            value.data as Subscription?
          }
          dialog.show(second as FragmentManager, "choose_payment_method")
        } else {
          val uri = Uri.parse("tellefen://auth/login")
          val navOptions = a2_2.s(QuizLambda(15))
          (target as NavController).navigate(uri, navOptions)
        }
        Unit
      }
    }
  }
}
