/*
 * Provides a function object that, depending on the integer given at construction, either performs
 * a side effect on its argument or extracts a value from it. Each case casts the argument to the
 * type it expects, so passing the wrong type throws ClassCastException. Case 0 handles a change of
 * signed-in user: it starts the post-login subscription and updates analytics, messaging topics,
 * crash reporting, token sync and the event bus. Other cases adjust navigation options, build grid
 * spans or views, or pull ids, titles and keys from content objects. Results are returned as Any,
 * with Unit for pure side effects.
 */
package com.tellefen.android.auth

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.core.os.bundleOf
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import api.ApiClient
import com.tellefen.android.core.extensions.toSlug
import com.tellefen.android.core.services.notification.workers.SyncFCMTokenWorker
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.models.QuizSummary
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import exam.content.PyqEntry
import exam.content.Subject
import kotlinx.coroutines.launch
import navigation.applyDefaultOptions
import org.greenrobot.eventbus.EventBus
import user.UserChangedEvent
import model.UserData

class AuthSideEffectHandler(private val selector: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any = when (selector) {
        0 -> {
            // A null user means the app is now signed out, and every step below branches or
            // reports on that.
            val user = value as UserData?

            ProcessLifecycleOwner.get().lifecycleScope.launch {
                EGAuth.subscribeAfterLogin()
            }

            Firebase.analytics.setUserId(user?.id)
            Firebase.analytics.setUserProperty("isLoggedIn", (user != null).toString())

            // Subscribes to the topic matching the current state and leaves the opposite one.
            if (user != null) {
                Firebase.messaging.unsubscribeFromTopic("user-signed-out")
                Firebase.messaging.subscribeToTopic("user-signed-in")
            } else {
                Firebase.messaging.unsubscribeFromTopic("user-signed-in")
                Firebase.messaging.subscribeToTopic("user-signed-out")
            }
            if (user != null) {
                val workManager = WorkManager.getInstance(ApiClient.getAppContext())
                // The worker runs only once a network connection is available; plain enqueue
                // rather than unique work means each signed-in call adds another request.
                val request = OneTimeWorkRequest.Builder(SyncFCMTokenWorker::class.java)
                    .setConstraints(
                        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                    )
                    .build()
                workManager.enqueue(request)

                Firebase.crashlytics.setUserId(user.id)
            }
            // Posted after the Firebase updates, carrying null when signed out.
            EventBus.getDefault().post(UserChangedEvent(user))

            // The handler's return type is Any, so side-effect cases return Unit explicitly.
            Unit
        }
        1 -> {
            (value as PopUpToBuilder).inclusive = true
            Unit
        }
        2 -> (value as NavOptionsBuilder).applyDefaultOptions()
        3 -> {
            val navOptions = value as NavOptionsBuilder
            navOptions.applyDefaultOptions()
            // Pops the back stack up to and including the auth-verify-email route.
            navOptions.popUpTo("auth-verify-email") { inclusive = true }
            Unit
        }
        4 -> {
            (value as NavOptionsBuilder).launchSingleTop = true
            Unit
        }
        5 -> Unit
        6 -> FirebaseAnalytics.getInstance(value as Context)
            .logEvent("open_play_store", bundleOf("screen" to "Update Status Activity"))

        7 -> (value as NavOptionsBuilder).applyDefaultOptions()
        8 -> (value as NavOptionsBuilder).applyDefaultOptions()
        // Builds a key from the pair's second item, e.g. Pair(1, "math") gives "group-math".
        9 -> "group-${(value as Pair<*, *>).second}"
        // Makes the item span the full width of its grid line.
        10 -> GridItemSpan((value as LazyGridItemSpanScope).maxLineSpan)
        11 -> {
            val view = AppCompatTextView(value as Context, null)
            // Applies the text appearance style resource.
            TextViewCompat.setTextAppearance(view, 2132017722)
            view
        }
        12 -> {
            (value as PopUpToBuilder).inclusive = true
            Unit
        }
        13 -> (value as NavOptionsBuilder).applyDefaultOptions()
        14 -> {
            val navOptions = value as NavOptionsBuilder
            navOptions.applyDefaultOptions()
            // Same pattern as case 3, popping through the past-question-personalize route.
            navOptions.popUpTo("past-question-personalize") { inclusive = true }
            Unit
        }
        15 -> (value as PyqEntry).title
        // Fixed span of two cells, unlike case 10, which uses the full line width.
        16 -> GridItemSpan(2)
        17 -> (value as PastYearQuestionTest).testId
        18 -> (value as BookmarkedQuestion).questionId
        // Accepts either a ready-made id string or a QuizSummary whose quizId is returned.
        19 -> if (value is String) value else (value as QuizSummary).quizId
        20 -> (value as NavOptionsBuilder).applyDefaultOptions()
        21 -> {
            (value as PopUpToBuilder).inclusive = true
            Unit
        }
        22 -> (value as PastYearQuestionTest).testId
        23 -> (value as NavOptionsBuilder).applyDefaultOptions()
        24 -> (value as Subject).id
        25 -> (value as Subject).title
        26 -> (value as NavOptionsBuilder).applyDefaultOptions()
        27 -> (value as PastYearQuestion).questionId
        // Case 28 and every unmatched selector slugify the argument string.
        28 -> (value as String).toSlug()
        else -> (value as String).toSlug()
    }
}
