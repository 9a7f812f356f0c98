/*
 * Holds composable content reused by the navigation screens as fixed lambdas. They cover a
 * more-options icon, two stats rows that each pair a 24 dp network image with a label, and the
 * labels for two outlined buttons. Each lambda is stored once as an object property, so callers
 * pass the same instance each time.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.tellefen.android.pastyearquestion.R

// Shared composable lambdas used by the navigation screens
internal object NavigationComposableSingletons {
    /**
     * Tinted with the onSurface colour at 0.8 alpha, and "More" is the content description given
     * to accessibility services.
     */
    val moreButtonLambda: @Composable () -> Unit = {
        Icon(Icons.Default.MoreVert, "More", tint = MaterialTheme.colors.onSurface.copy(0.8f))
    }

    /**
     * Runs in the caller's RowScope, so image, spacer and text are laid out in a row. One size
     * value feeds both the URL builder and the image modifier, so changing it changes both.
     */
    val monitoringItemLambda: @Composable (RowScope.() -> Unit) = {
        val size = 24.dp
        NetworkImage(
            sizedImageUrl("https://assets.cdn.example/fly/@width/image/monitoring.png", size),
            Modifier.size(size)
        )
        Spacer(Modifier.width(8.dp))
        Text(text = stringResource(R.string.stats_monitoring))
    }

    /**
     * Same layout as the monitoring row, differing only in image URL and label.
     */
    val performanceItemLambda: @Composable (RowScope.() -> Unit) = {
        val size = 24.dp
        NetworkImage(
            sizedImageUrl("https://assets.cdn.example/fly/@width/image/performance.png", size),
            Modifier.size(size)
        )
        Spacer(Modifier.width(8.dp))
        Text(text = stringResource(R.string.stats_performance))
    }

    /**
     * Supplies only the label text, and the surrounding button comes from the caller.
     */
    val outlinedButtonLambda: @Composable (RowScope.() -> Unit) = {
        Text(text = stringResource(R.string.attempt_test))
    }

    val secondOutlinedButtonLambda: @Composable (RowScope.() -> Unit) = {
        Text(text = stringResource(R.string.view_solutions))
    }
}
