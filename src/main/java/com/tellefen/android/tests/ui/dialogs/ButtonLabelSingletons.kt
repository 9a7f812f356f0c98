/*
 * Holds two composable button labels as object properties, so each lambda is created once; they
 * show the reset and resume string resources inside a button row.
 */
package com.tellefen.android.tests.ui.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.tellefen.android.core.ui.ResourceText
import com.tellefen.android.tests.R

internal object ButtonLabelSingletons {
    val firstButtonLabelLambda: @Composable RowScope.() -> Unit = {
        Text(text = ResourceText.get(R.string.reset))
    }
    val secondButtonLabelLambda: @Composable RowScope.() -> Unit = {
        Text(text = ResourceText.get(R.string.resume))
    }
}
