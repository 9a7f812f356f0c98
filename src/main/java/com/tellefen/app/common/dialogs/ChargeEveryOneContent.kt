/*
 * Lays out the body of the WhyChargeEveryOne dialog as a scrolling Compose column. The shared
 * DialogContent block sits on top, followed by a full-width, round-ended button that closes the
 * dialog. The dialog instance is passed in only so that the button can dismiss it.
 */
package com.tellefen.app.common.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ChargeEveryOneContent(dialog: WhyChargeEveryOne) {
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .verticalScroll(rememberScrollState())
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        DialogContent()

        Button(
            onClick = { dialog.dismissAllowingStateLoss() },
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(1f),
            shape = CircleShape,
            content = RedeemDialogLambdas.buttonContentLambda
        )
    }
}
