package com.tellefen.android.auth.ui.navigation.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.google.accompanist.themeadapter.material.MdcTheme
import androidx.compose.runtime.Composer
import composehelpers.ComposerCalls

class UserProfileFragment : Fragment() {

    val composeLazy = lazy(ProfileInitActions(this, 0))

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun LabeledField(
        label: String,
        value: String,
        icon: @Composable () -> Unit,
        trailing: @Composable () -> Unit = {},
        onClick: () -> Unit = {}
    ) {
        Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                icon()
                // The weight gives the text column all remaining width, keeping trailing at the
                // end edge.
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = label)
                    Text(text = value)
                }
                trailing()
            }
        }
    }

    /**
     * A profile row in the decompiled rows' call form (ProfileNameItem, ProfileEmailSection,
     * ProfilePhoneSection): [title] over [value] in a [LabeledField], [label] beside them,
     * [trailing] at the row's end and [onClick] for a tap on the row (nothing when null).
     */
    @Suppress("UNUSED_PARAMETER")
    fun ProfileField(
        title: String,
        value: String,
        label: Any?,
        trailing: Any?,
        onClick: (() -> Unit)?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = ComposerCalls.run(composer) {
        // (label and trailing are composable lambdas: built by rememberComposableLambda or held in ProfileComposables)
        LabeledField(title, value, icon = { label?.let { ComposerCalls.slot<@Composable () -> Unit>(it)() } },
            trailing = { trailing?.let { ComposerCalls.slot<@Composable () -> Unit>(it)() } }, onClick = { onClick?.invoke() })
    }

    /**
     * A profile detail row (ProfileDateOfBirthItem, ProfileNameItem2): [title] over [value] beside
     * [icon]; a tap runs [onClick] (a screen-opening action; what it returns is not used).
     */
    @Composable
    fun ProfileDetailItem(title: String, value: String, icon: @Composable () -> Unit, onClick: () -> Any?) =
        LabeledField(title, value, icon = icon, onClick = { onClick() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed with the fragment's view lifecycle rather than when the view
        // is detached from the window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            MdcTheme {
                ProfileScreenContent(this@UserProfileFragment)()
            }
        }
    }

    init {
        lazy(ProfileInitActions(this, 0))
    }
}
