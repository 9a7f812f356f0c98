/*
 * Draws one gift card from its GiftCard fields and keeps no state of its own. The fragment serves
 * only to start the share chooser, and the NavController only to follow the redeem deep link.
 */
package com.tellefen.android.subscription.ui.navigation

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.store.GiftCard
import java.text.DateFormat
import java.util.Date

/**
 * One gift card of the user's gift-card list (PurchaseGiftCardsFragment.GiftCardItemContent): its
 * plan, status, expiry, code and pin, and while it is not redeemed the Redeem and Share actions.
 * The status and redeem rules are the gift cards page's.
 */
@Composable
internal fun GiftCardRow(fragment: PurchaseGiftCardsFragment, giftCard: GiftCard, navController: NavController) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = giftCard.product?.title ?: "Gift Card", modifier = Modifier.weight(1f))
                // The first match wins: a card with status "created" shows Active even past its
                // expiry. Any other status shows Expired once expireAt, compared as epoch
                // milliseconds with currentTimeMillis, is at or before now, and Consumed
                // otherwise.
                Text(
                    text = when {
                        giftCard.status == "created" -> "Active"
                        giftCard.expireAt <= System.currentTimeMillis() -> "Expired"
                        else -> "Consumed"
                    },
                    style = MaterialTheme.typography.caption
                )
            }
            // The expiry date in the device locale's default date style, with the time of day
            // dropped.
            Text(text = DateFormat.getDateInstance().format(Date(giftCard.expireAt)))
            // SelectionContainer lets the user select and copy the code.
            SelectionContainer {
                Text(text = giftCard.code, fontWeight = FontWeight.Bold)
            }
            Row {
                Text(text = "Pin", modifier = Modifier.weight(1f))
                Text(text = giftCard.pin, fontWeight = FontWeight.Bold)
            }
            // A negative redeemedAt means the card is not yet redeemed; zero or any positive value
            // hides both actions.
            if (giftCard.redeemedAt < 0L) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Redeem navigates by deep-link URI with the code and pin as path segments, so
                    // the destination must declare a matching deep link.
                    Button(
                        onClick = {
                            navController.navigate(Uri.parse("tellefen://subscription/gift-card/redeem/${giftCard.code}/${giftCard.pin}"))
                        },
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(text = "Redeem")
                    }
                    // Share sends only the code, not the pin, as plain text through the system
                    // chooser with no title.
                    IconButton(
                        onClick = {
                            val intent = Intent(Intent.ACTION_SEND)
                                .setType("text/plain")
                                .putExtra(Intent.EXTRA_TEXT, giftCard.code)
                            fragment.startActivity(Intent.createChooser(intent, null))
                        }
                    ) {
                        Icon(Icons.Default.Share, contentDescription = null)
                    }
                }
            }
        }
    }
}
