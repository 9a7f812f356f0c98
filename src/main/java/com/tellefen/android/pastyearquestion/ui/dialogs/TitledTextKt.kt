/*
 * Draws a clickable Material card with the title in uppercase button typography above the body
 * text, which sits in ThemedContainer. Only the border colour varies: the highlight colour when
 * isHighlighted, otherwise a day or night button colour chosen by DeviceUtils' dark-mode check.
 * The card's own background keeps the Material default.
 */
@file:JvmName("TitledTextKt")
package com.tellefen.android.pastyearquestion.ui.dialogs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.tellefen.android.design.compose.ThemedContainer
import com.tellefen.android.pastyearquestion.R
import utils.DeviceUtils

/**
 * The Card overload that takes onClick is marked experimental in Material, hence the opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TitledText(
    title: String,
    text: String,
    isHighlighted: Boolean,
    onClick: () -> Unit
) {
    val borderWidth = 2.5.dp
    // This is a colour resource id, and despite its name it is used only for the border. Dark mode
    // is read while composing, not taken from the Compose theme.
    val backgroundColor = if (isHighlighted) {
        R.color.highlighted_confirm_button_background
    } else {
        val isDarkMode = DeviceUtils.isDarkModeActive()
        if (isDarkMode) {
            R.color.night_mode_button_background
        } else {
            R.color.day_mode_button_background
        }
    }

    Card(
        onClick = onClick,
        shape = MaterialTheme.shapes.small,
        border = BorderStroke(
            borderWidth,
            colorResource(id = backgroundColor)
        )
    ) {
        // 16dp padding sits inside the border, with 8dp between the title and the text.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            MaterialTheme.typography.button.let {
                Text(
                    text = title.uppercase(),
                    style = it,
                )
            }

            ThemedContainer {
                Text(text = text)
            }
        }
    }
}
