package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import android.content.Context
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizNavLambda
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.NavigationActions
import com.tellefen.android.tests.models.TestInfo
import com.tellefen.android.tools.reminder.Reminder
import com.tellefen.android.tools.ui.ToolsUiDefaults
import com.tellefen.app.common.HomeActivity
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.ComponentBase
import exam.content.Chapter
import nav.applyDefaults
import app.store.Product
import styling.TextStyling
import java.util.Date

/**
 * This works like TestAnalysisRouteLambda: each kind casts p1 to a different type. Kind 4 is the
 * popUpTo block used by TestAnalysisRouteLambda kind 5. Kinds 15 and 16 supply the nav options for
 * kinds 14 and 18.
 */
class TestAnalysisChartLambda(val kind: Int) : Function1<Any?, Any?> {
	@Suppress("unchecked_cast")
	override operator fun invoke(p1: Any?): Any? {
		when (kind) {
			// This returns the same String. A null or a non-String throws.
			0 -> return p1 as String
			1 -> {
				val navOptions = p1 as NavOptionsBuilder
				navOptions.applyDefaults()
				return Unit
			}

			2 -> return (p1 as Product).productId
			3 -> {
				val navOptions = p1 as NavOptionsBuilder
				navOptions.applyDefaults()
				return Unit
			}

			4 -> {
				val popUpTo = p1 as PopUpToBuilder
				popUpTo.inclusive = true
				return Unit
			}

			5 -> {
				val navOptions = p1 as NavOptionsBuilder
				navOptions.applyDefaults()
				return Unit
			}

			6 -> {
				val context = p1 as Context
				val chart = PieChart(context)
				chart.setDrawEntryLabels(false)
				val description: ComponentBase? = chart.description
				// chart.description is treated as nullable, so it is disabled only when present.
				if (description != null) {
					description.isEnabled = false
				}
				// Colour int 0 is fully transparent, so whatever is behind the chart shows through
				// the hole.
				chart.setHoleColor(0)
				chart.legend.isEnabled = false
				return chart
			}

			7 -> {
				val navOptions = p1 as NavOptionsBuilder
				navOptions.applyDefaults()
				return Unit
			}

			8 -> return (p1 as TestInfo).testId
			9 -> {
				val context = p1 as Context
				val appCompatTextView =
					AppCompatTextView(
						context,
						null
					)
				TextStyling.setTextAppearance(
					appCompatTextView,
					2132017722
				)
				return appCompatTextView
			}

			10 -> {
				val animatedContentTransitionScope = p1 as AnimatedContentTransitionScope<*>
				// p1 is read twice through the same cast. Only a Date from d() strictly later than
				// the one from b() selects the first pair of transitions. Equal dates take the
				// second pair.
				val d = p1.targetState as Date
				val b = p1.initialState as Date
				return composehelpers.AnimationCalls.using(animatedContentTransitionScope,
					if (d.compareTo(
							b
						) > 0
					) ContentTransform(
						composehelpers.AnimationCalls.slideInHorizontally(
							NavigationActions(16)
						).plus(
							composehelpers.AnimationCalls.fadeIn(
								null,
								3
							)
						), composehelpers.AnimationCalls.slideOutHorizontally(
							QuizNavLambda(23)
						).plus(
							composehelpers.AnimationCalls.fadeOut(
								null,
								3
							)
						)
					)
					else ContentTransform(
						composehelpers.AnimationCalls.slideInHorizontally(
							NavigationActions(21)
						).plus(
							composehelpers.AnimationCalls.fadeIn(
								null,
								3
							)
						), composehelpers.AnimationCalls.slideOutHorizontally(
							NavigationActions(16)
						).plus(
							composehelpers.AnimationCalls.fadeOut(
								null,
								3
							)
						)
					), SizeTransform(false)
				)
			}

			11 -> return (p1 as Reminder).id
			12 -> return (p1 as Chapter).metaId
			13 -> {
				val navOptions = p1 as NavOptionsBuilder
				// Reads HomeActivity's static state; the value itself is not used.
				@Suppress("UNUSED_VARIABLE")
				val stateCode = HomeActivity.stateCode
				// Here b is set before applyDefaults, while kinds 22 and 23 set it after. If
				// applyDefaults also sets b, this order decides which value remains.
				navOptions.launchSingleTop = true
				navOptions.applyDefaults()
				// popUpTo runs last, so it is applied after the defaults.
				navOptions.popUpTo(
					"home", {})
				return Unit
			}

			14 -> {
				val controller = p1 as androidx.navigation.NavController
				val uri = Uri.parse("tellefen://syllabus")
				controller.navigate(
					uri, androidx.navigation.navOptions { (TestAnalysisChartLambda(15)).invoke(this) }
				)
				return Unit
			}

			15 -> {
				val navOptions = p1 as NavOptionsBuilder
				navOptions.applyDefaults()
				return Unit
			}

			16 -> {
				val navOptions = p1 as NavOptionsBuilder
				navOptions.applyDefaults()
				return Unit
			}

			17 -> {
				val navOptions = p1 as NavOptionsBuilder
				navOptions.applyDefaults()
				return Unit
			}

			18 -> {
				val controller = p1 as androidx.navigation.NavController
				// The value is cast without a check, so a non-String in loginProvider fails here
				// before parsing.
				val uri = Uri.parse(ToolsUiDefaults.loginProvider.value as String)
				controller.navigate(
					uri, androidx.navigation.navOptions { (TestAnalysisChartLambda(16)).invoke(this) }
				)
				return Unit
			}

			19 -> {
				val controller = p1 as androidx.navigation.NavController
				val uri = Uri.parse("tellefen://practice")
				controller.navigate(
					uri, androidx.navigation.navOptions { (NavigationActions(27)).invoke(this) }
				)
				return Unit
			}

			20 -> {
				val lazyGridItemSpanScope = p1 as LazyGridItemSpanScope
				return GridItemSpan(
					lazyGridItemSpanScope.maxLineSpan
				)
			}

			21 -> {
				val lazyGridItemSpanScope = p1 as LazyGridItemSpanScope
				return GridItemSpan(
					lazyGridItemSpanScope.maxLineSpan
				)
			}

			22 -> {
				val navOptions = p1 as NavOptionsBuilder
				navOptions.applyDefaults()
				navOptions.launchSingleTop = true
				return Unit
			}

			23 -> {
				val navOptions = p1 as NavOptionsBuilder
				navOptions.applyDefaults()
				navOptions.launchSingleTop = true
				return Unit
			}

			else -> {
				// Every kind without its own branch ends here, and p1 must then be an
				// AppCompatTextView.
				val appCompatTextView: TextView = p1 as AppCompatTextView
				appCompatTextView.setText(2131952177)
				return Unit
			}
		}
	}
}
