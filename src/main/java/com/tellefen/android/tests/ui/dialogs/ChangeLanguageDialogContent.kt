/*
 * Renders the body of a ChangeLanguageDialog from its view model's current question and language
 * state flows. Nothing is drawn until the question state is loaded and its data is a non-null
 * TestStructure. A header row holds the title and a close button that calls dismiss(). Below it,
 * one clickable row per language calls setLanguage, and rows recompose when languageFlow emits. A
 * caption note ends the column, with its content alpha chosen from the luminance of the current
 * content color.
 */
package com.tellefen.android.tests.ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.dp
import com.tellefen.android.core.extensions.getName
import com.tellefen.android.core.ui.SelectedIcons
import com.tellefen.android.tests.models.TestStructure
import com.tellefen.android.core.ui.isLoaded
import theme.isDarkTheme

/**
 * Wraps the dialog so that invoke() can reach its viewModel and dismiss() through the with block;
 * callers invoke the instance like a composable function.
 */
internal class ChangeLanguageDialogContent(
    private val dialog: ChangeLanguageDialog,
) {
    @Composable
    operator fun invoke() {
        with(dialog) {
            // The flow is collected for as long as this composable stays in composition, and each
            // new emission recomposes the block.
            val currentQuestionState by viewModel.value.currentQuestion.collectAsState()
            if (currentQuestionState.state.isLoaded) {
                // The cast is nullable, so a null payload draws nothing; a loaded payload of any
                // other type would throw ClassCastException here.
                val data = currentQuestionState.data as TestStructure?
                if (data != null) {
                    // The language flow is collected only after the data check, so it is observed
                    // just while the list is shown.
                    val currentLanguage by viewModel.value.languageFlow.collectAsState()
                    Column(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(bottom = 8.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Header band: in dark theme the background color is drawn at 12% alpha,
                        // in light theme at full opacity.
                        Row(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .background(
                                        color =
                                            ResourceColor
                                                .get(2131100453)
                                                .copy(alpha = if (isDarkTheme()) 0.12f else 1.0f),
                                        shape = RectangleShape,
                                    ).padding(horizontal = 16.dp, vertical = 8.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Weight 1f gives the title all the width the close button leaves,
                            // which pushes the button to the row's end.
                            Text(
                                text = "Change Language",
                                style = MaterialTheme.typography.h6,
                                modifier =
                                    Modifier
                                        .weight(1f),
                                color =
                                    if (isDarkTheme()) {
                                        // In dark theme the title uses the same resource color as
                                        // the header background, here at full alpha so it stands
                                        // out against the 12% tint.
                                        ResourceColor.get(2131100453)
                                    } else {
                                        MaterialTheme.colors.onSurface
                                    },
                            )

                            // The icon content is an object property, so the same lambda instance
                            // is passed on every recomposition; the click only dismisses and
                            // leaves the language unchanged.
                            IconButton(
                                onClick = {
                                    dismiss()
                                },
                                content = ChangeLanguageDialogSingletons.closeIconLambda,
                            )
                        }
                        // Keying on both language and currentLanguage means a change of selection
                        // gives every row a new identity, so all rows are recreated rather than
                        // reused.
                        data.languages.forEach { language ->
                            key(language, currentLanguage) {
                                Row(
                                    modifier =
                                        Modifier
                                            .fillMaxWidth()
                                            .clickable {
                                                // The click only asks the view model to switch; the
                                                // check mark moves only after languageFlow emits the
                                                // new value.
                                                viewModel.value.setLanguage(language)
                                            }.padding(16.dp),
                                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // The check icon is always laid out but is fully transparent
                                    // on unselected rows, so all names share the same indent; only
                                    // the selected row gets a content description.
                                    Icon(
                                        imageVector = SelectedIcons.get(),
                                        contentDescription = if (currentLanguage == language) "Selected" else null,
                                        modifier = Modifier.alpha(if (currentLanguage == language) 1.0f else 0.0f),
                                    )
                                    Text(
                                        text = language.getName(),
                                        modifier = Modifier.weight(1f),
                                    )
                                }
                            }
                        }

                        val contentColor = LocalContentColor.current
                        // Medium content alpha: stronger when the content color contrasts with the theme.
                        val highContrast =
                            if (MaterialTheme.colors.isLight) {
                                // Light theme: a light content color (luminance above 0.5) counts
                                // as high contrast. For example, black content has luminance 0, so
                                // highContrast is false and the alpha is 0.6.
                                contentColor.luminance() > 0.5f
                            } else {
                                // Dark theme: the reverse, a dark content color counts as high
                                // contrast.
                                contentColor.luminance() < 0.5f
                            }
                        // The chosen alpha applies only to the note text, which picks it up
                        // through LocalContentAlpha.
                        CompositionLocalProvider(
                            LocalContentAlpha provides if (highContrast) 0.74f else 0.6f,
                            content = ChangeLanguageDialogSingletons.noteTextLambda,
                        )
                    }
                }
            }
        }
    }
}
