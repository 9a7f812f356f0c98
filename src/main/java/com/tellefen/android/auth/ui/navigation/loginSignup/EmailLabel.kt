/*
 * Builds, without drawing it, a composable lambda that shows a ChartData2's text in a small
 * fixed-size padded box.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import authmodels.ChartData2
import com.tellefen.android.auth.text

/**
 * Callers must invoke the returned lambda inside a composition, and a null message shows an empty
 * string.
 */
internal fun EmailLabel(
    message: ChartData2?
): @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .height(50.dp)
            .width(40.dp)
            .padding(8.dp)
    ) {
        Text(
            text = message?.text.orEmpty(),
            modifier = Modifier.fillMaxSize()
        )
    }
}
