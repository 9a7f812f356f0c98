/*
 * Holds fixed Compose lambdas for a section-analysis screen: a bold full-width list header, text
 * labels for row-scoped button content, and icons for an analysis action and a close action. Each
 * lambda is created once when the object initialises, so every use passes the same instance.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import icons.CloseIcons
import icons.ArrowForwardIcon

internal object AnalysisSectionComposables {
	/**
	 * The LazyItemScope receiver means this can only be invoked inside a lazy list item block.
	 */
	val sectionTitle: @Composable LazyItemScope.() -> Unit = {
		Text(
			"Section Analysis",
			modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
			fontWeight = FontWeight.Bold,
		)
	}
	/**
	 * RowScope receivers match the content slot of Material buttons, which lay their content out
	 * in a Row.
	 */
	val viewAllQuestionsButton: @Composable RowScope.() -> Unit = { Text("View All Questions") }
	val viewMarkedQuestionsButton: @Composable RowScope.() -> Unit = { Text("View Marked Questions") }
	/**
	 * There is no receiver here, unlike the text labels, so this fits slots typed as a plain
	 * composable lambda.
	 */
	val viewAnalysisButton: @Composable () -> Unit = {
		Icon(ArrowForwardIcon.imageVector(), "View Analysis")
	}
	val viewQuestionMapButton: @Composable RowScope.() -> Unit = { Text("View Question Map") }
	val viewQuestionsButton: @Composable RowScope.() -> Unit = { Text("View Questions") }
	val closeButton: @Composable () -> Unit = {
		Icon(CloseIcons.icon(), "Close")
	}
}
