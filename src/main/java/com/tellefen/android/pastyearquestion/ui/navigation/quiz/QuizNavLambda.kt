/*
 * Dispatches on kind to one of many small one-argument lambdas used by navigation and list code.
 * Most kinds apply NavigationHelper defaults to a NavOptionsBuilder, and some also pop up to a
 * named route. Others pull a key or label out of a model, set up a WebView, rewrite a string,
 * negate a number or navigate by deep link. kind is fixed at construction and is the only state,
 * and each branch casts p1 to the type that kind expects, so a mismatched argument throws
 * ClassCastException.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import android.graphics.Color
import androidx.compose.foundation.layout.padding
import android.net.Uri
import android.webkit.WebView
import com.tellefen.android.core.models.QuestionType
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.NavigationActions
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisRouteLambda
import com.tellefen.android.tests.models.TestAnalysisSummary
import com.tellefen.android.tests.models.TestInfo
import com.tellefen.android.tools.ui.navigation.tracking.TrackingChapterFragment
import com.google.android.gms.internal.measurement.a2_2
import app.keys.NavigationHelper
import app.question.toDisplayName
import app.store.Product
import exam.content.Subject
import model.Syllabus

// One class backs many small lambdas; kind selects which body runs.
class QuizNavLambda(private val kind: Int) : Function1<Any?, Any?> {
    /**
     * Result types differ by branch: Unit for builders, the WebView and deep links, a field value
     * for extractors, a Modifier for kind 2 and a GridItemSpan for the fallback.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // Kinds 0, 1, 4, 8, 12, 14, 15, 19, 20, 26 and 27 share this body and only apply
            // NavigationHelper.applyDefaults.
            NavigationHelper.applyDefaults(p1 as androidx.navigation.NavOptionsBuilder)
            Unit
        }

        1 -> {
            NavigationHelper.applyDefaults(p1 as androidx.navigation.NavOptionsBuilder)
            Unit
        }

        2 -> {
            val scope = p1 as androidx.compose.foundation.lazy.LazyItemScope
            // Kind 2 returns a new Modifier built in the LazyItemScope: full parent width, then 16
            // dp of padding on every side.
            with(scope) { androidx.compose.ui.Modifier.fillParentMaxWidth(1f) }.padding(androidx.compose.ui.unit.Dp(16f))
        }

        // Kinds 3, 6, 9, 10, 11, 13, 16, 21 and 24 each return a single field or display label
        // from the cast model.
        3 -> { (p1 as TestAnalysisSummary).analysisId }

        4 -> {
            NavigationHelper.applyDefaults(p1 as androidx.navigation.NavOptionsBuilder)
            Unit
        }

        5 -> {
            val builder = p1 as androidx.navigation.NavOptionsBuilder
            NavigationHelper.applyDefaults(builder)
            // The route pattern string, placeholders included, is what popUpTo looks for, so it
            // must match the registered destination exactly.
            builder.popUpTo(
                "past-question-personalized-subject-test-chapters?country={country}&examGroup={examGroup}&exam={exam}&subject={subject}",
                { NavigationActions(1)(this) }
            )
            Unit
        }

        6 -> { (p1 as Subject).title }

        7 -> {
            val builder = p1 as androidx.navigation.NavOptionsBuilder
            NavigationHelper.applyDefaults(builder)
            builder.popUpTo("past-question-pesonalized-multiple-subject-test") { NavigationActions(5)(this) }
            Unit
        }

        8 -> {
            NavigationHelper.applyDefaults(p1 as androidx.navigation.NavOptionsBuilder)
            Unit
        }

        9 -> { (p1 as PastYearQuestion).year }

        10 -> { (p1 as QuestionType).toDisplayName() }

        11 -> { (p1 as PastYearQuestion).paperId }

        12 -> {
            NavigationHelper.applyDefaults(p1 as androidx.navigation.NavOptionsBuilder)
            Unit
        }

        13 -> { (p1 as Product).productId }

        14 -> {
            NavigationHelper.applyDefaults(p1 as androidx.navigation.NavOptionsBuilder)
            Unit
        }

        15 -> {
            NavigationHelper.applyDefaults(p1 as androidx.navigation.NavOptionsBuilder)
            Unit
        }

        16 -> { (p1 as Syllabus).title }

        17 -> {
            val builder = p1 as androidx.navigation.NavOptionsBuilder
            NavigationHelper.applyDefaults(builder)
            // Kind 17 differs from kind 5 and kind 7 by also setting launchSingleTop before
            // popping up to "test-layout".
            builder.launchSingleTop = true
            builder.popUpTo("test-layout") { NavigationActions(14)(this) }
            Unit
        }

        18 -> { (p1 as WebView).apply { settings.defaultFontSize = 16; setBackgroundColor(Color.TRANSPARENT); settings.javaScriptEnabled = true; settings.setSupportZoom(false) }; Unit }

        19 -> {
            NavigationHelper.applyDefaults(p1 as androidx.navigation.NavOptionsBuilder)
            Unit
        }

        20 -> {
            NavigationHelper.applyDefaults(p1 as androidx.navigation.NavOptionsBuilder)
            Unit
        }

        21 -> { (p1 as TestInfo).testId }

        // The split is literal, not a regex. For example, "A[ad_space]B" becomes "A\nB", text
        // without the marker comes back unchanged, and two adjacent markers leave an empty line.
        22 -> { (p1 as String).split("[ad_space]").joinToString("\n") }

        // Example: 5 becomes -5. Int.MIN_VALUE stays Int.MIN_VALUE because its negation overflows.
        23 -> { -(p1 as Int) }

        24 -> {
            val item = p1 as TrackingChapterFragment.TrackingViewModel.TopicItem
            item.topic.title
        }

        25 -> {
            (p1 as androidx.navigation.NavController).navigate(Uri.parse("tellefen://past-questions/tests-history"), a2_2.s(QuizNavLambda(26)))
            Unit
        }

        26 -> {
            NavigationHelper.applyDefaults(p1 as androidx.navigation.NavOptionsBuilder)
            Unit
        }

        27 -> {
            NavigationHelper.applyDefaults(p1 as androidx.navigation.NavOptionsBuilder)
            Unit
        }

        28 -> {
            (p1 as androidx.navigation.NavController).navigate(Uri.parse("tellefen://past-questions/quiz"), a2_2.s(TestAnalysisRouteLambda(18)))
            Unit
        }

        else -> {
            // Every kind not listed above, including negative values, reaches this branch. The
            // item spans maxLineSpan, the full width of the grid line.
            val span = (p1 as androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope).maxLineSpan
            androidx.compose.foundation.lazy.grid.GridItemSpan(span)
        }
    }
}
