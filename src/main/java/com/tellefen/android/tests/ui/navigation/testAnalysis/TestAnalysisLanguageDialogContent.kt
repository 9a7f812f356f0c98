/*
 * Draws the body of a change-language dialog from the analysis loader state held by the dialog's
 * view model. Nothing is drawn until that state's status counts as a success and its data is
 * non-null. Then a header with a title and close button appears, then one row per language in the
 * test info, then a notice at medium content alpha. The current language comes from the view
 * model's language LiveData and marks the selected row. Tapping a row hands its language to the
 * dialog's onChange, and the close button calls dismiss.
 */
package com.tellefen.android.tests.ui.navigation.testAnalysis

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.pullrefresh.isSuccess
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.tellefen.android.core.extensions.languageName
import theme.isDarkTheme
import composehelpers.IconButton
import composehelpers.CompositionLocalProvider
import com.tellefen.android.tests.models.info

class TestAnalysisLanguageDialogContent(
    val changeLanguageDialog: TestAnalysisPreviewFragment.ChangeLanguageDialog
) {
    @Composable
    operator fun invoke() {
        // Reading value resolves the dialog's lazy view model, so the first composition creates it
        // if needed.
        val viewModel = changeLanguageDialog.viewModelLazy.value
        val analysisState = viewModel.analysisLoader.uiState.collectAsState()
        val analysisData = analysisState.value.data
        // Any other status, such as loading or failure, leaves the dialog empty, as does a success
        // with null data.
        val isSuccess = isSuccess(analysisState.value.status)
        if (isSuccess){
            analysisData?.let { test->
                val language = viewModel.language.observeAsState()
                Column(
                    modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp)
                ) {
                    // The header background uses full alpha in light theme but only 0.12 in dark
                    // theme. The title below switches to that same color in dark theme instead of
                    // onPrimary.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                colorResource(2131100453).copy(alpha = if (isDarkTheme()) 0.12f else 1.0f)
                            )
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "Change Language",
                            modifier = Modifier.weight(1.0f),
                            color = if (isDarkTheme()) colorResource(2131100453)
                            else MaterialTheme.colors.onPrimary,
                            style = MaterialTheme.typography.h6
                        )
                        // Closing only dismisses the dialog and leaves the language unchanged.
                        IconButton(
                            onClick = { changeLanguageDialog.dismiss() },
                            content = TestAnalysisComposables2.closeIconContent
                        )
                    }

                    // Rows follow the order of the test info's languages list, and a language
                    // listed twice gives two rows.
                    test.info.languages.forEach {
                        // The key includes the current selection, so a change of language makes
                        // every row a new group rather than an update of the old one.
                        key(it, language.value) {
                            Row(verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { changeLanguageDialog.onChange(it) }
                                    .padding(16.dp)
                                ,
                                horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                // The check mark keeps its space and is only shown for the current language
                                Icon(
                                    imageVector = Icons.Filled.CheckCircle,
                                    contentDescription = if (language.value == it) "Selected" else null,
                                    modifier = Modifier.alpha(if (language.value == it) 1f else 0f)
                                )

                                // Shows the language's display name and takes the remaining width,
                                // pushing nothing after it.
                                Text(
                                    text = it.languageName,
                                    modifier = Modifier.weight(1.0f)
                                )
                            }
                        }
                    }

                    // Medium alpha makes the notice text dimmer than the language rows above it.
                    CompositionLocalProvider(
                        LocalContentAlpha provides ContentAlpha.medium,
                        content = TestAnalysisComposables2.noticeContent
                    )
                }
            }
        }
    }
}
