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
