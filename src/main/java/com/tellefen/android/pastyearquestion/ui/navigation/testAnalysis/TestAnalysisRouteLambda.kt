package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import android.content.Context
import android.net.Uri
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.tellefen.android.core.extensions.toSlug
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizNavLambda
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.NavigationActions
import com.tellefen.android.theory.ui.ViewNotesFragment
import com.tellefen.android.tools.ui.ToolsUiDefaults
import com.tellefen.app.common.HomeActivity
import com.tellefen.app.common.navigation.LocalStorageModeScreens
import compat.ResourceCompat
import exam.content.Book
import exam.content.Chapter
import exam.content.Subject
import models.Goal
import nav.applyDefaults
import shared.SharedHelpers
import app.store.GiftCard
import app.store.Product
import styling.TextStyling

/**
 * Each kind casts p1 to its own type, so a caller must pass the argument that its kind expects. A
 * wrong type, or null for a non-null cast, throws ClassCastException.
 */
class TestAnalysisRouteLambda(val kind: Int) : Function1<Any?, Any?> {
	@Suppress("unchecked_cast")
	override operator fun invoke(p1: Any?): Any? {
		when (kind) {
			// Kinds 0 and 1 give the same result for the same String.
			0 -> return (p1 as String).toSlug()
			1 -> return (p1 as String).toSlug()
			2 -> {
				val navOptions = p1 as NavOptionsBuilder
				navOptions.applyDefaults()
				return Unit
			}

			3 -> return (p1 as GiftCard).code
			4 -> return (p1 as Product).productId
			5 -> {
				val navOptions = p1 as NavOptionsBuilder
				navOptions.applyDefaults()
				// This runs after applyDefaults, so this popUpTo is set on top of the defaults.
				// The route must match the registered pattern character for character,
				// placeholders included. The builder passed here is TestAnalysisChartLambda kind
				// 4.
				navOptions.popUpTo(
					"test-prepare/{id}/{title}?resume={resume}",
					TestAnalysisChartLambda(4) as (PopUpToBuilder) -> Unit
				)
				return Unit
			}

			6 -> {
				val navOptions = p1 as NavOptionsBuilder
				navOptions.applyDefaults()
				return Unit
			}

			7 -> {
				val navOptions = p1 as NavOptionsBuilder
				navOptions.applyDefaults()
				return Unit
			}

			8 -> {
				val lazyGridItemSpanScope = p1 as LazyGridItemSpanScope
				return GridItemSpan(
					lazyGridItemSpanScope.maxLineSpan
				)
			}

			9 -> {
				val navOptions = p1 as NavOptionsBuilder
				navOptions.applyDefaults()
				return Unit
			}

			10 -> return (p1 as Chapter).metaId
			11 -> return (p1 as Subject).metaId
			12 -> {
				val navItem = p1 as ViewNotesFragment.NavItem
				// When noteId is null the title becomes the key. Two notes without an id that
				// share a title therefore get equal keys.
				return navItem.model.noteId ?: navItem.model.title
			}

			13 -> return (p1 as Book).metaId
			14 -> {
				val goal = p1 as Goal
				return SharedHelpers.concat(goal.id, "-update")
			}

			15 -> {
				val navOptions = p1 as NavOptionsBuilder
				navOptions.applyDefaults()
				return Unit
			}

			16 -> {
				val navOptions = p1 as NavOptionsBuilder
				// Reads HomeActivity's static state; the value itself is not used.
				@Suppress("UNUSED_VARIABLE")
				val stateCode = HomeActivity.stateCode
				navOptions.applyDefaults()
				return Unit
			}

			17 -> {
				val controller = p1 as androidx.navigation.NavController
				val uri = Uri.parse("tellefen://formula")
				controller.navigate(
					uri, androidx.navigation.navOptions { (QuizNavLambda(27)).invoke(this) }
				)
				return Unit
			}

			18 -> {
				val navOptions = p1 as NavOptionsBuilder
				navOptions.applyDefaults()
				return Unit
			}

			19 -> {
				val navOptions = p1 as NavOptionsBuilder
				navOptions.applyDefaults()
				return Unit
			}

			20 -> {
				val navOptions = p1 as NavOptionsBuilder
				navOptions.applyDefaults()
				return Unit
			}

			21 -> {
				val controller = p1 as androidx.navigation.NavController
				// The value is cast without a check, so a non-String in authProvider fails here
				// before any parsing.
				val uri = Uri.parse(ToolsUiDefaults.authProvider.value as String)
				controller.navigate(
					uri, androidx.navigation.navOptions { (NavigationActions(28)).invoke(this) }
				)
				return Unit
			}

			22 -> {
				val controller = p1 as androidx.navigation.NavController
				// The nav options for this link come from this class's own kind 19.
				controller.navigate(
					Uri.parse("tellefen://theory"), androidx.navigation.navOptions { (TestAnalysisRouteLambda(19)).invoke(this) }
				)
				return Unit
			}

			23 -> {
				val lazyGridItemSpanScope = p1 as LazyGridItemSpanScope
				return GridItemSpan(
					lazyGridItemSpanScope.maxLineSpan
				)
			}

			24 -> {
				val lazyGridItemSpanScope = p1 as LazyGridItemSpanScope
				return GridItemSpan(
					lazyGridItemSpanScope.maxLineSpan
				)
			}

			25 -> {
				val navOptions = p1 as NavOptionsBuilder
				navOptions.applyDefaults()
				return Unit
			}

			26 -> {
				val navOptions = p1 as NavOptionsBuilder
				navOptions.applyDefaults()
				return Unit
			}

			27 -> {
				val view = p1 as AppCompatTextView
				view.setText(2131952180)
				view.setTextColor(
					ResourceCompat.getColor(view.context, 2131100454))
				return Unit
			}

			28 -> {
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

			else -> {
				// Every kind without its own branch ends here, including negative values and
				// values above 28. All of them must be given a LazyListScope. The seven calls run
				// in this fixed order, each with the same scope, null and 3.
				val lazyListScope = p1 as LazyListScope
				SharedHelpers.callWithOptionalArg(
					lazyListScope,
					null,
					LocalStorageModeScreens.introItemLambda,
					3
				)
				SharedHelpers.callWithOptionalArg(
					lazyListScope,
					null,
					LocalStorageModeScreens.loginStorageTextLambda,
					3
				)
				SharedHelpers.callWithOptionalArg(
					lazyListScope,
					null,
					LocalStorageModeScreens.storageDividerLambda,
					3
				)
				SharedHelpers.callWithOptionalArg(
					lazyListScope,
					null,
					LocalStorageModeScreens.storageWarningLambda,
					3
				)
				SharedHelpers.callWithOptionalArg(
					lazyListScope,
					null,
					LocalStorageModeScreens.enableStepsLambda,
					3
				)
				SharedHelpers.callWithOptionalArg(
					lazyListScope,
					null,
					LocalStorageModeScreens.howToEnableLocalStorageLambda,
					3
				)
				SharedHelpers.callWithOptionalArg(
					lazyListScope,
					null,
					LocalStorageModeScreens.localStorageEnabledLambda,
					3
				)
				return Unit
			}
		}
	}
}
