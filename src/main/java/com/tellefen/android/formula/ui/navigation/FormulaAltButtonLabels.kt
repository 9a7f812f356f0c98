/*
 * Holds a composable label lambda for row-scoped slots such as button content, which shows the
 * see_formulas_alt string resource.
 */
package com.tellefen.android.formula.ui.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tellefen.android.formula.R

internal object FormulaAltButtonLabels {
	val altButtonLabelLambda: @Composable RowScope.() -> Unit = {
		Text(text = stringResource(R.string.see_formulas_alt))
	}
}
