/*
 * Holds fixed composable lambdas for a screen: a title, a back-arrow navigation icon, header,
 * description and body items for a lazy list, and content for the continue and skip buttons. Each
 * lambda is stored once on the object, so passing it as a slot gives the same instance on every
 * recomposition.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.tellefen.android.design.compose.ContentWrapper
import com.tellefen.android.pastyearquestion.R

internal object ScreenComposableSingletons {
    val titleText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.title_analysis))
    }

    val navigateUpIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Navigate Up")
    }

    /**
     * The LazyItemScope receiver lets these lambdas be passed straight in as lazy-list item
     * content. The description and body texts are centred at full width, while the header uses the
     * h6 style.
     */
    val descriptionItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.promo_admob_description),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
    }

    val headerItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.promo_admob_header),
            style = MaterialTheme.typography.h6,
        )
    }

    /**
     * The RowScope receiver matches the content slot of Material buttons.
     */
    val continueButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.promo_admob_continue))
    }

    val bodyText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.promo_admob_body),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
    }

    /**
     * Passes bodyText as the slot to ContentWrapper instead of repeating the Text.
     */
    val bodyItem: @Composable LazyItemScope.() -> Unit = {
        ContentWrapper(bodyText)
    }

    val skipButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.promo_mastery_skip))
    }
}
