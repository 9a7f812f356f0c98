package app.navigation

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.lazy.grid.M_2
import androidx.compose.foundation.lazy.grid.v_2
import androidx.compose.material.pullrefresh.q_2
import androidx.compose.ui.h_2
import androidx.compose.ui.text.E_2
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import analytics.AnalyticsProvider
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionBookmarkGroup
import app.question.Question
import com.tellefen.android.tests.models.TestInfo
import exam.content.ChapterTopic
import nav.NavOptionsDefaults

// Each kind selects one lambda body.
class NavRouteLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // An unlisted kind falls to the else branch, which casts p1 to the lazy c_2 type and
        // throws ClassCastException for any other argument.
        return when (kind) {
            // These kinds ignore p1 and return Unit, serving as empty option blocks.
            0, 7, 10 -> Unit
            1, 4, 5, 17, 20, 25 -> {
                (p1 as PopUpToBuilder).inclusive = true
                Unit
            }
            2 -> {
                val builder = p1 as NavOptionsBuilder
                // Defaults are applied first so the settings below replace any value applyDefaults
                // gave them.
                NavOptionsDefaults.applyDefaults(builder)
                builder.launchSingleTop = true
                // The route must match the registered pattern text exactly, placeholders included.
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
                val state = p1 as UiState
                // Premium needs both the status check and a non-null subscription.
                val isPremium = q_2.E(state.subscriptionStatus) && state.subscription != null
                E_2.x().l(if (isPremium) "user-not-subscribed" else "user-subscribed")
                E_2.x().i(if (!isPremium) "user-not-subscribed" else "user-subscribed")
                // The property value is the string "true" or "false".
                AnalyticsProvider.get().setUserProperty("isPremiumUser", isPremium.toString())
                Unit
            }
            12 -> (p1 as ChapterTopic).key
            13 -> androidx.compose.foundation.lazy.grid.c_2(M_2.a((p1 as v_2).a()))
            18 -> androidx.compose.foundation.lazy.grid.c_2(M_2.a(2))
            21 -> (p1 as TestInfo).key
            22 -> AppCompatTextView(p1 as Context, null)
            23 -> (p1 as PastYearQuestionBookmarkGroup).key
            24 -> p0_2.f((p1 as androidx.compose.foundation.lazy.c_2).a(), 16f)
            26, 28 -> p0_2.f(h_2.a_2.a, 16f)
            27 -> (p1 as Question).key
            else -> p0_2.f((p1 as androidx.compose.foundation.lazy.c_2).b(1.0f), 16f)
        }
    }
}
