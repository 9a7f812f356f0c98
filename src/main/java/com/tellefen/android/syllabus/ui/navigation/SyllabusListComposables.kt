/*
 * Holds shared composable lambdas for the syllabus list. placeholderItemContent draws a Card
 * around headerContent, a loading copy of an item whose blank title and button sit under
 * placeholders. Two label lambdas render the same append-more string, one for real buttons and one
 * for placeholder buttons. Because these are vals in an object, callers get the same lambda
 * instances each time rather than new ones.
 */
package com.tellefen.android.syllabus.ui.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.tellefen.android.syllabus.R
import com.google.accompanist.placeholder.PlaceholderDefaults
import com.google.accompanist.placeholder.material.color
import com.google.accompanist.placeholder.material.placeholder

internal object SyllabusListComposables {

    // Placeholder version of a syllabus card: empty title and button drawn as placeholders.
    val headerContent: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier
                .padding(16.dp),
        ) {
            // The empty string still lays out one h6 line, so the placeholder shape has a title's
            // height.
            Text(
                text = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .placeholder(
                        visible = true,
                        color = PlaceholderDefaults.color(),
                    ),
                style = MaterialTheme.typography.h6,
            )

            // A remembered no-op, so the placeholder button does nothing when tapped and keeps the
            // same onClick across recompositions.
            val onClick = remember { {} }
            OutlinedButton(
                onClick = onClick,
                shape = CircleShape,
                modifier = Modifier
                    .fillMaxWidth()
                    .placeholder(
                        visible = true,
                        color = PlaceholderDefaults.color(),
                    ),
                content = outlinedButtonTextContent,
            )
        }
    }

    /**
     * The index is ignored, so every placeholder row looks the same.
     */
    val placeholderItemContent: @Composable LazyItemScope.(Int) -> Unit = { _ ->
        Card(
            modifier = Modifier.fillMaxWidth(),
            content = headerContent,
        )

    }

    val buttonLabelContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.text_append_more_content),
        )

    }
    /**
     * Used by the placeholder button in headerContent, while buttonLabelContent serves real items.
     */
    val outlinedButtonTextContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.text_append_more_content),
        )

    }
}
