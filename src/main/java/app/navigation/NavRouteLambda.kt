/*
 * Uses one integer kind to select among several small function bodies, so one class can act as a
 * navigation-option builder, a pop-up configurator, a key or span provider, a modifier factory, a
 * view factory, a stylesheet tag builder or a subscription updater. The kind is fixed at
 * construction. invoke casts its single argument to the type the chosen body expects. It returns
 * Unit for bodies run for their side effects and a computed value for the others.
 */
package app.navigation

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import uistate.isSuccess
import androidx.compose.ui.Modifier
import com.google.firebase.messaging.FirebaseMessaging
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import analytics.AnalyticsProvider
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionBookmarkGroup
import app.question.Question
import com.tellefen.android.tests.models.TestInfo
import exam.content.ChapterTopic
import app.keys.NavigationHelper as NavOptionsDefaults

// Each kind selects one lambda body.
class NavRouteLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // An unlisted kind falls to the else branch, which casts p1 to LazyItemScope and
        // throws ClassCastException for any other argument.
        return when (kind) {
            0, 7, 10 -> Unit
            1, 4, 5, 17, 20, 25 -> {
                (p1 as PopUpToBuilder).inclusive = true
                Unit
            }
            2 -> {
                val builder = p1 as NavOptionsBuilder
                // Shared defaults are applied first so the single-top flag and pop-up set next
                // take precedence. NavConfigLambda kind 2 configures the pop-up to the
                // forgot-password route.
                NavOptionsDefaults.applyDefaults(builder)
                builder.launchSingleTop = true
                builder.popUpTo(
                    "auth-forgot-password?email={email}&token={token}",
                    NavConfigLambda(2) as PopUpToBuilder.() -> Unit
                )
                Unit
            }
            3, 11, 14, 15, 16, 19 -> {
                NavOptionsDefaults.applyDefaults(p1 as NavOptionsBuilder)
                Unit
            }
            6 -> {
                (p1 as NavOptionsBuilder).launchSingleTop = true
                Unit
            }
            8 -> {
                val s = p1 as String
                "<link rel=\"stylesheet\" type=\"text/css\" href=\"" + s + "\">"
            }
            9 -> {
                val state = p1 as UiState<*, *>
                // A loading or failed state, or a success without data, counts as not premium.
                val isPremium = state.isSuccess() && state.data != null
                // The two calls move the device between the two topics in opposite directions, so
                // it ends in the topic that matches the current state.
                FirebaseMessaging.getInstance().unsubscribeFromTopic(if (isPremium) "user-not-subscribed" else "user-subscribed")
                FirebaseMessaging.getInstance().subscribeToTopic(if (!isPremium) "user-not-subscribed" else "user-subscribed")
                // Stored as the string "true" or "false".
                AnalyticsProvider.get().setUserProperty("isPremiumUser", isPremium.toString())
                Unit
            }
            // Identifier bodies return the item's id unchanged.
            12 -> (p1 as ChapterTopic).id
            // Spans the full row whatever the grid's column count is.
            13 -> GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)
            18 -> GridItemSpan(2)
            21 -> (p1 as TestInfo).testId
            22 -> AppCompatTextView(p1 as Context, null)
            23 -> (p1 as PastYearQuestionBookmarkGroup).groupId
            // Same result as the else branch, because fillParentMaxWidth defaults to a fraction of
            // 1.
            24 -> with(p1 as androidx.compose.foundation.lazy.LazyItemScope) { Modifier.fillParentMaxWidth() }.padding(16.dp)
            26, 28 -> Modifier.padding(16.dp)
            27 -> (p1 as Question).questionId
            else -> with(p1 as androidx.compose.foundation.lazy.LazyItemScope) { Modifier.fillParentMaxWidth(1.0f) }.padding(16.dp)
        }
    }
}
