/*
 * Shows a one-based question number centred in its space, shrinking the font while the text
 * overflows its width and drawing it only once a layout fits. The style and a drawn flag live in
 * MutableState passed in by the caller, so each shrink writes state and triggers another layout
 * with the smaller size.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * index is zero-based, so index 0 shows the label 1.
 */
internal class QuestionNumberLabel(
	private val index: Int,
	private val useCustomColor: Boolean,
	private val customColor: Color,
	private val textState: MutableState<TextStyle>,
	private val checkedState: MutableState<Boolean>,
) {
	@Composable
	operator fun invoke() {
		Column(
			modifier = Modifier.fillMaxSize(),
			verticalArrangement = Arrangement.Center,
			horizontalAlignment = Alignment.CenterHorizontally,
		) {
			Text(
				text = (index + 1).toString(),
				color = if (useCustomColor) customColor else MaterialTheme.colors.onSurface,
				style = textState.value,
				modifier = Modifier.drawWithContent {
					// Drawing stays off until a fitting layout sets checkedState, so the oversized
					// intermediate sizes are never shown.
					if (checkedState.value) drawContent()
				},
				textAlign = TextAlign.Center,
				overflow = TextOverflow.Clip,
				// Shrinks the text while it overflows, and lets it draw once it fits
				onTextLayout = { result ->
					if (result.didOverflowWidth) {
						// Each overflow cuts the size by 10%, for example 20sp, then 18sp, then
						// 16.2sp, until the width fits.
						textState.value = textState.value.copy(fontSize = textState.value.fontSize * 0.9f)
					} else {
						// The flag is never reset to false here, so later overflows still shrink
						// the text but it stays visible.
						checkedState.value = true
					}
				},
			)
		}
	}
}
