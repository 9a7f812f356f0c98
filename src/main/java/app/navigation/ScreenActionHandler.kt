/*
 * Gathers many small one-argument callbacks into one Function1, whose branch is fixed by caseIndex
 * when the object is built. Every branch casts its argument to the type it expects, so a wrong
 * argument throws ClassCastException. Each branch then either sets up the object in place and
 * returns Unit, or returns a derived value or a new view. The navigation branches apply
 * NavigationHelper defaults and sometimes pass a route pattern together with a NavRouteLambda. The
 * other branches read ids from models, title-case words, or build views, grid spans and Compose
 * modifiers.
 */
package app.navigation

import android.content.Context
import androidx.compose.foundation.layout.padding
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import androidx.appcompat.widget.AppCompatTextView
import composehelpers.GridSpans as M_2
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope as v_2
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import composehelpers.a
import composehelpers.b
import composehelpers.PopUpToDefaults as n_2
import androidx.viewbinding.ViewBinding as BindingScope
import authmodels.ChartData2
import app.keys.NavigationHelper
import app.question.Question
import com.tellefen.android.core.extensions.STOP_WORDS
import com.tellefen.android.design.views.DesignDialog
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionBookmarkGroup
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.github.mikephil.charting.charts.PieChart
import exam.content.Chapter
import java.util.Date
import java.util.Locale

/**
 * Shared one-argument function whose behaviour is selected by [caseIndex].
 */
class ScreenActionHandler(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Case 0
                val it = p as NavOptionsBuilder
                return Unit
            }
            1 -> {
                // Case 1
                val navGraphBuilder = p as NavOptionsBuilder
                // The email-verification route goes in before the defaults here, while cases 6 and
                // 7 apply the defaults first and then pass their routes.
                navGraphBuilder.b("auth-email-verification", NavRouteLambda(1))
                NavigationHelper.applyDefaults(navGraphBuilder)
                return Unit
            }
            2 -> {
                // Case 2
                val popUpToBuilder = p as PopUpToBuilder
                popUpToBuilder.a = true
                return Unit
            }
            3 -> {
                // Case 3
                val navGraphBuilder2 = p as NavOptionsBuilder
                NavigationHelper.applyDefaults(navGraphBuilder2)
                return Unit
            }
            4 -> {
                // Case 4
                val binding = p as BindingScope
                // LinkMovementMethod lets links in the text respond to taps. The binding's root
                // must be a TextView, or the cast throws ClassCastException.
                val movementMethod: MovementMethod = LinkMovementMethod.getInstance()
                (binding.root as android.widget.TextView).setMovementMethod(movementMethod)
                return Unit
            }
            5 -> {
                // Case 5
                val chartData = p as ChartData2
                // Returns the chart data's code as the result. Cases 14, 18, 25 and 27 reduce
                // their models to an id in the same way.
                return chartData.code
            }
            6 -> {
                // Case 6
                val navGraphBuilder3 = p as NavOptionsBuilder
                NavigationHelper.applyDefaults(navGraphBuilder3)
                navGraphBuilder3.b("auth-signup-email", NavRouteLambda(4))
                return Unit
            }
            7 -> {
                // Case 7
                val navOptions = p as NavOptionsBuilder
                NavigationHelper.applyDefaults(navOptions)
                navOptions.b("auth-verify-email", NavRouteLambda(5))
                return Unit
            }
            8 -> {
                // Case 8
                val navOptions2 = p as NavOptionsBuilder
                navOptions2.b = true
                return Unit
            }
            9 -> {
                // Case 9
                val it = p as String
                // A word found in STOP_WORDS comes back unchanged. Any other word gets its first
                // character title-cased and keeps the rest as it is, so "physics" becomes
                // "Physics". An empty string is returned untouched.
                if (STOP_WORDS.contains(it)) {
                    return it
                }
                // Title-cases the first character, as Char.titlecase(Locale.ROOT) does
                return (if (it.length > 0) StringBuilder().append(it[0].let { first ->
                    if (first.isLowerCase()) {
                        val locale = Locale.ROOT
                        val s = first.toString().uppercase(locale)
                        // When uppercasing gives more than one character, the first stays upper
                        // and the rest is lowercased. One specific character is the exception and
                        // keeps its full uppercase form.
                        if (s.length > 1) {
                            if (first != '\u0149') (s[0] + s.substring(1).lowercase(locale)) else s
                        } else {
                            // A single-character uppercase result gives way to
                            // Character.toTitleCase, which can differ from uppercase for letters
                            // that have a distinct titlecase form.
                            if (s == first.toString()
                                    .uppercase(locale)
                            ) Character.toTitleCase(first).toString() else s
                        }
                    } else {
                        first.toString()
                    }
                }
                ).append(it.substring(1)).toString() else it)
            }
            10 -> {
                // Case 10
                val ctx = p as Context
                // Returns a new AppCompatTextView built with a null attribute set.
                val inflater = AppCompatTextView(ctx, null)
                return inflater
            }
            11 -> {
                // Case 11
                val date = p as Date
                return Unit
            }
            12 -> {
                // Case 12
                val it = p as Question
                return Unit
            }
            13 -> {
                // Case 13
                val it = p as DesignDialog
                return Unit
            }
            14 -> {
                // Case 14
                val it = p as Chapter
                return it.metaId
            }
            15 -> {
                // Case 15
                val it = p as PastYearQuestion
                return true
            }
            16 -> {
                // Case 16
                val navOptions3 = p as NavOptionsBuilder
                NavigationHelper.applyDefaults(navOptions3)
                return Unit
            }
            17 -> {
                // Case 17
                val context = p as Context
                val pieChart = PieChart(context)
                // Builds a PieChart with entry labels, description and legend all hidden, so only
                // the slices are drawn. A hole colour of 0 is a fully transparent ARGB value.
                pieChart.setDrawEntryLabels(false)
                val description = pieChart.getDescription()
                if (description != null) {
                    description.setEnabled(false)
                }
                pieChart.setHoleColor(0)
                val legend = pieChart.getLegend()
                legend.setEnabled(false)
                return pieChart
            }
            18 -> {
                // Case 18
                val it = p as PastYearQuestionBookmarkGroup
                // Cases 18 and 25 both reduce a bookmark group to its groupId.
                return it.groupId
            }
            19 -> {
                // Case 19
                val navOptions4 = p as NavOptionsBuilder
                NavigationHelper.applyDefaults(navOptions4)
                return Unit
            }
            20 -> {
                // Case 20
                val popUpToBuilder2 = p as PopUpToBuilder
                popUpToBuilder2.a = true
                return Unit
            }
            21 -> {
                // Case 21
                val composableOptions = p as NavOptionsBuilder
                NavigationHelper.applyDefaults(composableOptions)
                // Once the defaults are applied, this passes the past-question prepare route
                // pattern with NavRouteLambda(20). The pattern carries seven {name} placeholders:
                // country, examGroup, exam, subject, title, chapterId and paperId.
                composableOptions.b(
                    "past-question-prepare?country={country}&examGroup={examGroup}&exam={exam}&subject={subject}&title={title}&chapterId={chapterId}&paperId={paperId}",
                    NavRouteLambda(20)
                )
                return Unit
            }
            22 -> {
                // Case 22
                val navOptions5 = p as NavOptionsBuilder
                NavigationHelper.applyDefaults(navOptions5)
                return Unit
            }
            23 -> {
                // Case 23
                val spanScope = p as v_2
                // Wraps M_2.a(2) in a GridItemSpan. The argument here is the fixed 2, where
                // ScreenConfigurator's span cases pass a value read from the scope.
                return M_2.a(2).let {
                    androidx.compose.foundation.lazy.grid.GridItemSpan(it)
                }
            }
            24 -> {
                // Case 24
                val bookmarksOptions = p as NavOptionsBuilder
                NavigationHelper.applyDefaults(bookmarksOptions)
                return Unit
            }
            25 -> {
                // Case 25
                val it = p as PastYearQuestionBookmarkGroup
                return it.groupId
            }
            26 -> {
                // Case 26
                val startOptions = p as NavOptionsBuilder
                startOptions.b = true
                // The flag is set first, then "home" is passed with n_2.d, and the defaults are
                // applied last.
                startOptions.b("home", n_2.d)
                NavigationHelper.applyDefaults(startOptions)
                return Unit
            }
            27 -> {
                // Case 27
                val it = p as PastYearQuestion
                return it.questionId
            }
            else -> {
                val itemScope = p as androidx.compose.foundation.lazy.c_2
                // Pads the modifier returned by itemScope.a() by 16 dp on every side. Any
                // caseIndex above 27, or a negative one, lands in this branch.
                return (itemScope.a()).padding(androidx.compose.ui.unit.Dp(16f))
            }
        }
    }
}
