/*
 * Supplies fixed composable lambdas for the payment-method dialog: a section title, a brand
 * header, a tinted top-bar label and two button labels. The brand header reuses
 * PaymentsTitleLambda as the content of a CompositionLocalProvider rather than declaring the title
 * again, so both places share one definition. The title color depends on isDarkTheme: it takes a
 * color resource in dark theme and a Color constant otherwise. The top-bar label uses one color
 * resource twice, fully opaque for the text and at 0.12 alpha for its background. Because
 * background comes before padding in the chain, that tint also covers the 8 dp by 4 dp padding.
 */
package com.tellefen.android.subscription.ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import util.isDarkTheme
import util.resourceString

/**
 * Holder for the fixed composable lambdas of ChoosePaymentMethodDialog.
 */
internal object ChoosePaymentMethodComposables {

    /**
     * Title text for the "Payments" section.
     */
    val PaymentsTitleLambda: @Composable () -> Unit = {
        val typography = MaterialTheme.typography.body2
        val textColor = if (isDarkTheme())
            colorResource(2131100453)
        else
            Color.i
        Text(
            "Payments",
            color = textColor,
            style = typography
        )
    }

    /**
     * Brand name above the "Payments" title, which is shown with medium content alpha.
     */
    val BrandHeaderLambda: @Composable () -> Unit = {
        // Column with 4 dp spacing
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Typography is read from MaterialTheme inside the lambda, so it follows whichever
            // theme encloses the header.
            val typography = MaterialTheme.typography.h6
            // copy changes only the weight; size and the other h6 settings carry over to the brand
            // text.
            val emphasizedTypography = typography.copy(fontWeight = FontWeight.I)

            Text(
                "Brightwise",
                style = emphasizedTypography
            )

            // Only the nested title sits inside this provider, so the brand text above keeps the
            // enclosing alpha; the 4 dp spacing separates the two.
            CompositionLocalProvider(
                LocalContentAlpha provides ContentAlpha.medium,
                content = PaymentsTitleLambda
            )
        }
    }

    /**
     * Top app bar action: string resource label on a tinted background.
     */
    val TopAppBarTitleLambda: @Composable RowScope.() -> Unit = {
        val invoiceText = resourceString(2131952168)
        val typography = MaterialTheme.typography.body1
        val primaryColor = colorResource(2131100453)
        val emphasizedType = FontWeight.I

        val backgroundColor = colorResource(2131100453).copy(alpha = 0.12f)

        val groupedModifier = Modifier.background(
            backgroundColor,
            w.i.a(8.dp)
        )
        val paddedModifier = groupedModifier.padding(horizontal = 8.dp, vertical = 4.dp)

        Text(
            invoiceText,
            modifier = paddedModifier,
            color = primaryColor,
            fontWeight = emphasizedType,
            style = typography
        )
    }

    /**
     * Proceed to Pay button label.
     */
    val ProceedToPayButtonLambda: @Composable RowScope.() -> Unit = {
        Text("Proceed to pay")
    }

    /**
     * Share Payment Link button label.
     */
    val SharePaymentLinkButtonLambda: @Composable RowScope.() -> Unit = {
        Text("Share Payment Link")
    }
}
