/*
 * Specializes the shared subjects screen for formulas: each subject is drawn with FormulaScreen
 * using the given modifier and NavController, and getFrom reports "formula".
 */
package com.tellefen.android.formula.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.tellefen.android.metadata.ui.common.SubjectsFragment as CommonSubjectsFragment
import exam.content.Subject

class SubjectsFragment : CommonSubjectsFragment() {
	@Composable
	override fun renderSubject(
		modifier: Modifier,
		subject: Subject,
		navController: NavController
	) {
		FormulaScreen(
			modifier = modifier,
			it = subject,
			navController = navController
		)
	}

	override fun getFrom(): String
		= "formula"
}
