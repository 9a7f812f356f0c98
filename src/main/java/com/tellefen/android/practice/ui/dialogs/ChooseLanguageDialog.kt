/*
 * Bottom sheet for picking the question language, built in Compose inside a ComposeView. It shares
 * PracticeFragment's ViewModel through the parent fragment and reads both the questions state and
 * the current language from it. It lists every known language key and puts a check mark on the
 * selected one. Tapping a row writes the choice to the ViewModel and then dismisses the sheet.
 */
package com.tellefen.android.practice.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import com.tellefen.android.core.extensions.languageName
import com.tellefen.android.core.extensions.resolveThemeColor
import com.tellefen.android.design.dialogs.EGBottomSheetDialogFragment
import com.tellefen.android.practice.ui.navigation.PracticeFragment
import com.google.accompanist.themeadapter.material.MdcTheme
import uistate.isSuccess
import theme.isDarkTheme

class ChooseLanguageDialog : EGBottomSheetDialogFragment() {

    /**
     * Scoped to the parent fragment, so the dialog uses the same ViewModel instance as its host.
     * requireParentFragment throws if the dialog is not a child fragment.
     */
    internal val viewModel: PracticeFragment.ViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The background colour comes from a theme attribute, and the !! throws if the resolver
        // returns null.
        setBackgroundColor(requireContext().resolveThemeColor(2130968891)!!)
        // Disposes the composition when the view tree's lifecycle is destroyed, not when the view
        // detaches.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            MdcTheme {
                val questionsState by viewModel.questions.flow.collectAsState()
                // Until the questions have loaded successfully with data, nothing is composed
                // except the view background. Content appears once the flow emits a success.
                if (!questionsState.isSuccess() || questionsState.data == null) return@MdcTheme

                // This is null until the LiveData holds a value, and then no row shows the check
                // mark.
                val language by viewModel.language.observeAsState()
                Column(Modifier.fillMaxWidth().padding(bottom = 8.dp)) {
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .background(
                                colorResource(2131100453).copy(alpha = if (isDarkTheme()) 0.12f else 1f),
                            )
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        val titleColor =
                            if (isDarkTheme()) colorResource(2131100453) else MaterialTheme.colors.primary
                        Text(
                            "Change Language",
                            Modifier.weight(1f),
                            color = titleColor,
                            style = MaterialTheme.typography.h6,
                        )
                        IconButton(
                            onClick = { dismiss() },
                            content = DialogComposables.closeButtonContent,
                        )
                    }
                    for (lang in viewModel.knownKeys) {
                        // Keying on the selected language as well gives every row a new identity
                        // each time the selection changes.
                        key(lang, language) {
                            Row(
                                Modifier
                                    .fillMaxWidth()
                                    .clickable { onLangSelected(lang) }
                                    .padding(16.dp),
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The icon is always laid out and hidden only through zero alpha,
                                // so the names stay aligned. Only the chosen row gets the
                                // "Selected" description.
                                Icon(
                                    Icons.Default.Check,
                                    if (language == lang) "Selected" else null,
                                    Modifier.alpha(if (language == lang) 1f else 0f),
                                )
                                Text(lang.languageName(), Modifier.weight(1f))
                            }
                        }
                    }
                    // The notice under the list is drawn at medium content alpha.
                    CompositionLocalProvider(
                        LocalContentAlpha provides ContentAlpha.medium,
                        content = DialogComposables.languageNoticeContent,
                    )
                }
            }
        }
    }

    private fun onLangSelected(key: String) {
        // The choice is stored before dismiss, so it stays in the shared ViewModel after this
        // dialog closes.
        viewModel.setUserLanguage(key)
        dismiss()
    }
}
