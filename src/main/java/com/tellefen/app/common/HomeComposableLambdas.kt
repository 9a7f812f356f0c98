package com.tellefen.app.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tellefen.app.R

/** Composable lambdas of Home's notification card (PermissionRationaleContent): its two buttons' labels. */
object HomeComposableLambdas {
    /** The text button's label: it records the attempt so the card stays away for a while. */
    val textButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.notification_prompt_later))
    }

    /** The coloured button's label: it asks for the permission, or opens the app's settings. */
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.notification_prompt_allow))
    }
}
