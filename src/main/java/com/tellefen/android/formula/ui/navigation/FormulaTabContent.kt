/*
 * Builds a composable tab label in the theme's button style. It is black when selected and
 * disabled-coloured otherwise, with alpha read from LocalContentAlpha when the lambda composes.
 */
package com.tellefen.android.formula.ui.navigation

import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.tellefen.android.formula.R

internal fun FormulaTabContent(
	text: String,
	selected: Boolean
): @Composable () -> Unit = {
	Text(
		text = text,
		style = MaterialTheme.typography.button.copy(
			color = colorResource(
				if (selected) R.color.colorBlack else R.color.colorDisabled
			).copy(alpha = LocalContentAlpha.current)
		)
	)
}
